/*
 * Compose lambda that receives a color and records in its flags whether that color changed. It
 * then either draws source.c with the color through ba2.b or lets the composer skip.
 */
package unnamed;

public final class StateContent implements gh3 {

    public final ao9 source;

    public StateContent(ao9 source) {
        this.source = source;
    }

    @Override
    public final Object e(Object alphaValue, Object compositionRef, Object dirtyFlags) {
        long color = ((ColorAlpha) alphaValue).a;
        ComposeScope composer = (ComposeScope) compositionRef;
        int flags = ((Number) dirtyFlags).intValue();

        if ((flags & 6) == 0) {
            int typeFlags;
            // When the first bit pair is zero, it is set to 4 if composer.e returns true and 2
            // otherwise.
            typeFlags = (composer.e(color)) ? 4 : 2;
            flags |= typeFlags;
        }

        boolean n = (flags & 19) != 18;
        if (composer.S(flags & 1, n)) {
            // Shifting left by 3 and masking with 112 moves bits 1 to 3 into bits 4 to 6; for
            // example, flags 4 gives 32.
            int sizeFlags = (flags & 14) << 3;
            var content = source.c;
            ba2.b(content, color, composer, sizeFlags & 112);
        } else {
            composer.V();
        }

        return x9a.a;
    }
}
