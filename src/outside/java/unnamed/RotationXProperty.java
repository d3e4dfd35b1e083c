/*
 * Reads and writes a View's rotationX for pn2, casting the oq8 object to View.
 */
package unnamed;

import android.view.View;

public final class RotationXProperty extends pn2 {
    @Override
    public final float a(oq8 object) {
        return ((View) object).getRotationX();
    }

    @Override
    public final void c(oq8 object, float value) {
        ((View) object).setRotationX(value);
    }
}
