/*
 * When run, removes the owner's overlay view from its parent if the parent is a ViewGroup. With no
 * parent, or a parent of another kind, it does nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public final class ViewRemover implements Runnable {
    public final OverlayController owner;

    public ViewRemover(OverlayController overlayController) {
        this.owner = overlayController;
    }

    @Override
    public final void run() {
        View view = owner.overlayView;
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
