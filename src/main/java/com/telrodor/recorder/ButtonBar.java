/*
 * Builds buttons ahead of time, keeps them keyed by integer id, and shows any chosen subset in the
 * given order on demand; each id must be registered with addButton before showButtons names it.
 */
package com.telrodor.recorder;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class ButtonBar extends LinearLayout {
    
    private final Context context;
    private final SparseArray<Button> buttons;
    
    public ButtonBar(Context c, AttributeSet attrs) {
        super(c, attrs);
        context = c;
        buttons = new SparseArray<Button>();
    }
    
    public void addButton(int id, float weight, String label, View.OnClickListener handler, int iconId) {
        Button btn = new Button(context);
        // Zero width with a weight lets a horizontal bar share its width by weight, so weights 1
        // and 2 get one third and two thirds of the width.
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight);
        btn.setLayoutParams(params);
        btn.setGravity(Gravity.CENTER);
        btn.setSingleLine();
        btn.setOnClickListener(handler);
        btn.setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0);
        btn.setText(label + (iconId == 0 ? "" : "   "));
        buttons.put(id, btn);
    }
    
    public void showButtons(int[] ids) {
        removeAllViews();
        for (int id: ids) {
            Button btn = buttons.get(id);
            addView(btn);
        }
    }
    
}
