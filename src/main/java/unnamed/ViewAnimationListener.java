/*
 * Forwards animator lifecycle events to a PlaybackCallbacks. Start calls onRelease, end calls
 * onStart and cancel calls onStop.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ViewAnimationListener extends AnimatorListenerAdapter {
    public final PlaybackCallbacks listener;
    public final View view;

    public ViewAnimationListener(PlaybackCallbacks playbackCallbacks, View view) {
        this.listener = playbackCallbacks;
        this.view = view;
    }

    /**
     * Android calls onAnimationEnd after onAnimationCancel as well, so a cancelled animation calls
     * onStop and then onStart.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
        this.listener.onStop();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.listener.onStart();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.listener.onRelease();
    }
}
