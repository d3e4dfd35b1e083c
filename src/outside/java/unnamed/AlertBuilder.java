/*
 * Collects dialog settings in a params object through chained setters; create then copies them
 * into a new dialog and its controller. Each constructor wraps the context in a
 * ContextThemeWrapper themed with the id resolved by ab.h. The setters only record values, so
 * nothing reaches a dialog until create runs, and each create call builds a fresh dialog from the
 * current params.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;

public class AlertBuilder {
    public final va params;
    public final int themeResId;

    public AlertBuilder(Context context) {
        // The theme id handed on is already ab.h's result for 0. The two-argument constructor then
        // resolves it a second time and stores that resolved value in themeResId.
        this(context, ab.h(context, 0));
    }

    public AlertBuilder(Context context, int themeResId) {
        // The params context is themed with the resolved id, while themeResId keeps the id exactly
        // as passed in.
        params = new va(new ContextThemeWrapper(context, ab.h(context, themeResId)));
        this.themeResId = themeResId;
    }

    public Context getContext() {
        return params.a;
    }

    /**
     * When params.e is set, it becomes the controller's w field, and the title text and icon are
     * skipped entirely. They are applied only when no such view exists.
     */
    public ab create() {
        va params = this.params;
        ab dialog = new ab(params.a, themeResId);
        View view = params.e;
        ya mAlert = dialog.k;
        if (view != null) {
            mAlert.w = view;
        } else {
            CharSequence charSequence = params.d;
            if (charSequence != null) {
                mAlert.d = charSequence;
                TextView textView = mAlert.u;
                // The title and icon views may still be null here. In that case the value is only
                // stored in the controller fields.
                if (textView != null) {
                    textView.setText(charSequence);
                }
                // mAlert.c receives the title through setTitle whether or not the text view
                // exists.
                mAlert.c.setTitle(charSequence);
            }
            Drawable drawable = params.c;
            if (drawable != null) {
                mAlert.s = drawable;
                ImageView imageView = mAlert.t;
                if (imageView != null) {
                    // 0 is View.VISIBLE.
                    imageView.setVisibility(0);
                    mAlert.t.setImageDrawable(drawable);
                }
            }
        }
        CharSequence charSequence2 = params.f;
        if (charSequence2 != null) {
            mAlert.e = charSequence2;
            TextView textView2 = mAlert.v;
            if (textView2 != null) {
                textView2.setText(charSequence2);
            }
        }
        CharSequence positiveText = params.g;
        if (positiveText != null) {
            // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE, each paired with
            // the listener stored by its setter.
            mAlert.c(-1, positiveText, params.h);
        }
        CharSequence charSequence3 = params.i;
        if (charSequence3 != null) {
            mAlert.c(-2, charSequence3, params.j);
        }
        // A list view is inflated from layout mAlert.A only when params.l or params.m is set.
        // params.q selects the sa adapter; otherwise params.r picks layout C over D.
        if (params.l != null || params.m != null) {
            ContextThemeWrapper dialogContext = params.a;
            AlertController$RecycleListView listView = (AlertController$RecycleListView) params.b.inflate(mAlert.A, null);
            ListAdapter listAdapter;
            if (params.q) {
                listAdapter = new sa(params, dialogContext, mAlert.B, params.l, listView);
            } else {
                int layout = params.r ? mAlert.C : mAlert.D;
                listAdapter = params.m;
                // A ListAdapter in params.m wins. Only without one is an xa adapter built over
                // params.l, with android.R.id.text1 as its text view.
                if (listAdapter == null) {
                    listAdapter = new xa(dialogContext, layout, android.R.id.text1, params.l);
                }
            }
            mAlert.x = listAdapter;
            mAlert.y = params.s;
            if (params.n != null) {
                // params.n is checked before params.t, so at most one click listener is installed.
                listView.setOnItemClickListener(new ta(params, mAlert));
            } else if (params.t != null) {
                listView.setOnItemClickListener(new ua(params, listView, mAlert));
            }
            if (params.r) {
                // 1 and 2 are AbsListView.CHOICE_MODE_SINGLE and CHOICE_MODE_MULTIPLE. r is
                // checked before q, so r wins when both are set.
                listView.setChoiceMode(1);
            } else if (params.q) {
                listView.setChoiceMode(2);
            }
            mAlert.f = listView;
        }
        View view3 = params.o;
        if (view3 != null) {
            mAlert.g = view3;
            mAlert.h = false;
        }
        // These four values are fixed on every create rather than taken from params.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        oi5 oi5Var = params.k;
        if (oi5Var != null) {
            // The key listener is set only when params.k is present.
            dialog.setOnKeyListener(oi5Var);
        }
        return dialog;
    }

    public AlertBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        va p = params;
        // The text is resolved from the params context at call time, so it comes from that themed
        // context's resources.
        p.i = p.a.getText(textId);
        p.j = listener;
        return this;
    }

    public AlertBuilder setPositiveButton(int textId, final DialogInterface.OnClickListener listener) {
        va p = params;
        p.g = p.a.getText(textId);
        p.h = listener;
        return this;
    }

    public AlertBuilder setTitle(CharSequence title) {
        params.d = title;
        return this;
    }

    public AlertBuilder setView(View view) {
        // The view is only stored here; create moves it into the controller's g field.
        params.o = view;
        return this;
    }

}
