/*
 * Holds one pending smooth-scroll request for a RecyclerView and applies it only when changed is
 * set, or passes a pending targetPosition to O instead of scrolling.
 */
package unnamed;

import android.util.Log;
import android.view.animation.BaseInterpolator;

import androidx.recyclerview.widget.RecyclerView;

public final class SmoothScrollAction {
    public int dx;
    public int dy;
    public int duration;
    public BaseInterpolator interpolator;
    public boolean changed;
    public int consecutiveUpdates;
    public int targetPosition;

    public final void applyTo(RecyclerView recyclerView) {
        int position = this.targetPosition;
        // A non-negative targetPosition takes priority: it is consumed by resetting to -1, and
        // changed is cleared without scrolling.
        if (position >= 0) {
            this.targetPosition = -1;
            recyclerView.O(position);
            this.changed = false;
            return;
        }
        // With nothing changed the consecutive-update counter resets, so only back-to-back changed
        // calls count.
        if (!this.changed) {
            this.consecutiveUpdates = 0;
            return;
        }
        BaseInterpolator baseInterpolator = this.interpolator;
        // Invalid durations go to gx1.a and leave changed set, so the next call checks again.
        if (baseInterpolator != null && this.duration < 1) {
            gx1.a("If you provide an interpolator, you must set a positive duration");
        } else if (this.duration < 1) {
            gx1.a("Scroll duration must be a positive number");
        } else {
            recyclerView.h0.c(this.dx, this.dy, this.duration, baseInterpolator);
            int updates = this.consecutiveUpdates + 1;
            this.consecutiveUpdates = updates;
            // An eleventh consecutive changed application only logs an error; the scroll was
            // already started above.
            if (updates > 10) {
                Log.e("RecyclerView", "Smooth Scroll action is being updated too frequently. Make sure you are not changing it unless necessary");
            }
            this.changed = false;
        }
    }
}
