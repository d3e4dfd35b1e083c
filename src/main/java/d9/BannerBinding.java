/*
 * Inflates the banner layout and keeps typed references to its card root, icon, text and two
 * buttons. The constructor looks each one up once by id, so callers reach the views without
 * searching again.
 */
package d9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.telrodor.recorder.R;

/** The view binding of layout banner, as the build tools would generate it. */
public final class BannerBinding {
    public final MaterialCardView root;
    public final ImageView contentIcon;
    public final TextView contentText;
    public final Button buttonNegative;
    public final Button buttonPositive;

    private BannerBinding(View root) {
        // The cast requires the layout's top view to be a MaterialCardView; any other root type
        // throws ClassCastException here.
        this.root = (MaterialCardView) root;
        // findViewById returns null when the layout lacks the id, so a missing view leaves its
        // field null instead of failing here.
        contentIcon = root.findViewById(R.id.content_icon);
        contentText = root.findViewById(R.id.content_text);
        buttonNegative = root.findViewById(R.id.button_negative);
        buttonPositive = root.findViewById(R.id.button_positive);
    }

    public MaterialCardView getRoot() {
        return root;
    }

    public static BannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is false, parent only supplies the root's layout params and the card
        // is not added to it.
        return new BannerBinding(inflater.inflate(R.layout.banner, parent, attachToParent));
    }
}
