/*
 * Static helper that returns the duration of a WindowInsetsAnimation in milliseconds.
 */
package unnamed;

import android.view.WindowInsetsAnimation;

public abstract class InsetsAnimationHelper {
    public static long durationOf(WindowInsetsAnimation windowInsetsAnimation) {
        return windowInsetsAnimation.getDurationMillis();
    }
}
