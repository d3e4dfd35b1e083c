/*
 * A corner size that is one fixed float, returned unchanged whatever the bounds; equality, hashing
 * and the text form all come from that value, so two instances with the same size compare equal.
 */
package unnamed;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

public final class AbsoluteCornerSize
implements CornerSize {
    public final float size;

    public AbsoluteCornerSize(float size) {
        this.size = size;
    }

    /**
     * The rectangle is ignored, so the corner keeps the same size however large or small the shape
     * is.
     */
    @Override
    public final float getCornerSize(RectF rectF) {
        return this.size;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AbsoluteCornerSize)) {
            return false;
        }
        AbsoluteCornerSize absoluteCornerSize = (AbsoluteCornerSize)object;
        return this.size == absoluteCornerSize.size;
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.size)});
    }

    public final String toString() {
        return this.size + "px";
    }
}
