/*
 * A float property that reads and writes a View's rotation. The target is cast to View, so a
 * RotationTarget that is not a View throws ClassCastException.
 */
package unnamed;

import android.view.View;

public final class RotationProperty extends FloatPropertyBase {
    @Override
    public final float getValue(RotationTarget rotationTarget) {
        return ((View)((Object)rotationTarget)).getRotation();
    }

    @Override
    public final void setValue(RotationTarget rotationTarget, float f) {
        ((View)((Object)rotationTarget)).setRotation(f);
    }
}
