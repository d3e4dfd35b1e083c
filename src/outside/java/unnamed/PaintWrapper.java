/*
 * Wraps an Android Paint and converts between integer style codes and Paint's cap, join, style and
 * filtering settings. Shader and color filter are kept alongside the paint so they can be read
 * back. The blend mode is cached to skip redundant updates.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;

public final class PaintWrapper {
    public Shader shader;
    public ColorFilterHolder colorFilter;
    public final Paint paint;
    /**
     * Starts at 3, so a first setBlendMode(3) leaves the paint untouched.
     */
    public int blendMode = 3;

    public PaintWrapper(Paint paint) {
        this.paint = paint;
    }

    /**
     * Returns 1 for ROUND, 2 for SQUARE and 0 otherwise, including BUTT and null. Example: ROUND
     * maps to 2 in the first step, then returns 1, which setStrokeCapCode maps back to ROUND.
     */
    public final int getStrokeCapCode() {
        int mapped;
        Paint.Cap strokeCap = this.paint.getStrokeCap();
        if (strokeCap == null) {
            mapped = -1;
        } else {
            mapped = strokeCap == Paint.Cap.ROUND ? 2 : strokeCap == Paint.Cap.SQUARE ? 3 : 1;
        }
        return mapped == 2 ? 1 : mapped == 3 ? 2 : 0;
    }

    /**
     * The Paint join's position in the switch-map table selects the code: entry 2 gives 2, entry 3
     * gives 1, and anything else, including null, gives 0.
     */
    public final int getStrokeJoinCode() {
        int mapped;
        Paint.Join strokeJoin = this.paint.getStrokeJoin();
        if (strokeJoin == null) {
            mapped = -1;
        } else {
            mapped = PaintMappings.$SwitchMap$android$graphics$Paint$Join[strokeJoin.ordinal()];
        }
        return mapped == 2 ? 2 : mapped == 3 ? 1 : 0;
    }

    public final void setAlphaFraction(float alpha) {
        // Scales a 0-1 fraction to 0-255 and rounds half to even. Example: 0.5 gives 127.5, which
        // becomes 128.
        this.paint.setAlpha((int) (float) Math.rint(alpha * 255.0f));
    }

    /**
     * Returns early when the mode is unchanged, so repeated calls with the same mode do not reach
     * PaintCompat.
     */
    public final void setBlendMode(int mode) {
        if (this.blendMode == mode) {
            return;
        }
        this.blendMode = mode;
        PaintCompat.INSTANCE.setBlendMode(this.paint, mode);
    }

    public final void setColor(long color) {
        PaintCompat.INSTANCE.setColor(this.paint, color);
    }

    public final void setColorFilter(ColorFilterHolder filter) {
        this.colorFilter = filter;
        // Keeps the holder and applies its native filter; null clears the filter on the paint.
        this.paint.setColorFilter(filter != null ? filter.nativeFilter : null);
    }

    public final void setBitmapFiltering(int quality) {
        // Any nonzero quality turns bitmap filtering on; 0 turns it off.
        this.paint.setFilterBitmap(quality != 0);
    }

    public final void setShader(Shader shader) {
        this.shader = shader;
        this.paint.setShader(shader);
    }

    public final void setStrokeCapCode(int code) {
        // Codes 2 and 1 select SQUARE and ROUND; every other code selects BUTT.
        this.paint.setStrokeCap(code == 2 ? Paint.Cap.SQUARE : code == 1 ? Paint.Cap.ROUND : code == 0 ? Paint.Cap.BUTT : Paint.Cap.BUTT);
    }

    public final void setStrokeJoinCode(int code) {
        // Codes 2 and 1 select BEVEL and ROUND; every other code selects MITER.
        this.paint.setStrokeJoin(code == 0 ? Paint.Join.MITER : code == 2 ? Paint.Join.BEVEL : code == 1 ? Paint.Join.ROUND : Paint.Join.MITER);
    }

    public final void setStrokeWidth(float width) {
        this.paint.setStrokeWidth(width);
    }

    public final void setStyleCode(int code) {
        // Code 1 selects STROKE; every other code selects FILL.
        this.paint.setStyle(code == 1 ? Paint.Style.STROKE : Paint.Style.FILL);
    }
}
