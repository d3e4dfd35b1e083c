/*
 * Creates an overlay view for a parent group and wires it to insets and insets-animation
 * callbacks. It then inserts the overlay at once, or leaves insertion to a listener on a child
 * whose attach state differs from the parent's. The current and target insets both start at zero,
 * and the background color is taken from the parent.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class OverlayController {
    public final ArrayList items;
    public int backgroundColor;
    public InsetsValue currentState;
    public final OverlayView overlayView;
    public InsetsValue targetState;

    public OverlayController(ViewGroup parent) {
        this.items = new ArrayList();
        InsetsValue state = InsetsValue.ZERO;
        this.currentState = state;
        this.targetState = state;
        Drawable background = parent.getBackground();
        // Only a ColorDrawable yields a color; any other background, or none, gives 0.
        this.backgroundColor = (background instanceof ColorDrawable) ? ((ColorDrawable) background).getColor() : 0;
        OverlayView overlay = new OverlayView(this, parent.getContext(), parent);
        this.overlayView = overlay;
        // The value 8 is View.GONE, so the overlay starts hidden and does not draw.
        overlay.setVisibility(8);
        OverlayView view2 = this.overlayView;
        view2.setWillNotDraw(true);
        OverlayInsetsListener insetsListener = new OverlayInsetsListener(this);
        WeakHashMap animators = ViewCompatHelper.animators;
        InsetsCompat.setOnApplyWindowInsetsListener(view2, insetsListener);
        InsetsAnimationCompat.setCallback(view2, new OverlayInsetsAnimationCallback(this));
        // Scans from the last child down; with no children the loop exits at once and the overlay
        // is added.
        int count = parent.getChildCount();
        View view = null;
        // Find the topmost child whose attach state differs from the parent's.
        while (true) {
            count--;
            if (count < 0) {
                break;
            }
            View child = parent.getChildAt(count);
            if (child.isAttachedToWindow() != parent.isAttachedToWindow()) {
                view = child;
                break;
            }
        }
        if (view == null) {
            // Index 0 places the overlay behind all existing children.
            parent.addView(this.overlayView, 0);
        } else {
            // In this case insertion is left to the attach listener on the child that was found.
            view.addOnAttachStateChangeListener(new OverlayAttachListener(parent, this.overlayView));
        }
    }
}
