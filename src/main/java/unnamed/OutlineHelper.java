/*
 * Hands the caller-built path straight to the outline, so the outline takes that path's shape.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Path;

public abstract class OutlineHelper {

    public static void setOutlinePath(Outline outline, Path arcPath) {
        outline.setPath(arcPath);
    }
}
