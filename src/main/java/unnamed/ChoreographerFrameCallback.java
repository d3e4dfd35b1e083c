/*
 * Adapts a Runnable to a Choreographer frame callback: each frame callback runs the wrapped
 * runnable and ignores the frame time.
 */
package unnamed;

import android.view.Choreographer;

public final class ChoreographerFrameCallback implements Choreographer.FrameCallback {
    public final Runnable runnable;
    public ChoreographerFrameCallback(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        runnable.run();
    }
}
