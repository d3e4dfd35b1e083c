/*
 * Supplies a DrawCanvas that supports none of its operations. Every drawing, clipping, transform,
 * save and restore, flush and reset call throws UnsupportedOperationException before it reads any
 * argument. Because the class keeps no state, code can hold and pass this canvas around, but any
 * actual call on it fails at once.
 */
package unnamed;

public final class EmptyCanvas implements DrawCanvas {
    /**
     * One shared instance serves every caller, since the class has no fields to differ between
     * instances.
     */
    public static final EmptyCanvas INSTANCE = new EmptyCanvas();

    @Override
    public final void rotate(float p0) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void save() {
        throw new UnsupportedOperationException();
    }

    /**
     * The points are taken as long values but never read, because the call throws first.
     */
    @Override
    public final void drawLine(long p0, long p1, CanvasPaint p2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void translate(float p0, float p1) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void scale(float p0, float p1) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawImageRect(CanvasImage p0, long p1, long p2, long p3, CanvasPaint p4) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void restore() {
        // Like save, restore throws, so no save and restore nesting is tracked and no stack depth
        // is kept.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void flush() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawRoundRect(float p0, float p1, float p2, float p3, float p4,
                                    float p5, CanvasPaint p6) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clipPath(PathHandle p0) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawRect(float p0, float p1, float p2, float p3, CanvasPaint p4) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawTextRun(TextRun p0, CanvasPaint p1) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawImage(CanvasImage p0, CanvasPaint p1) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawCircle(float p0, long p1, CanvasPaint p2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawArc(float p0, float p1, float p2, float p3, float p4, float p5,
                              CanvasPaint p6) {
        throw new UnsupportedOperationException();
    }

    /**
     * The int argument of clipRect is not inspected either; this call fails the same way as the
     * others, whatever its inputs.
     */
    @Override
    public final void clipRect(float p0, float p1, float p2, float p3, int p4) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void concat(float[] p0) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void reset() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawPath(PathHandle p0, CanvasPaint p1) {
        throw new UnsupportedOperationException();
    }
}
