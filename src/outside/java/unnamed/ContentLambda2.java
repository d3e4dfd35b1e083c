/*
 * Compose lambda that works out, per parameter, whether each of its three inputs changed. It then
 * either calls ba2.c with them or lets the composer skip.
 */
package unnamed;

public final class ContentLambda2 implements ih3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        int i;
        ko9 innerPadding = (ko9) obj;
        jn9 pagerState = (jn9) obj2;
        pg3 onClosePressed = (pg3) obj3;
        ComposeScope composer = (ComposeScope) obj4;
        int updatedFlags = ((Integer) obj5).intValue();
        // Each parameter owns a bit pair in the flags. When that pair is zero, the composer is
        // asked, and i gets 4 or 2 for the first, 32 or 16 for the second, and 256 or 128 for the
        // third.
        if ((updatedFlags & 6) == 0) {
            // Bit 8 chooses between composer.f and composer.h for innerPadding; bit 64 does the
            // same for pagerState.
            boolean updatedFlags2 = (updatedFlags & 8) == 0 ? composer.f(innerPadding) : composer.h(innerPadding);
            i = (updatedFlags2 ? 4 : 2) | updatedFlags;
        } else {
            i = updatedFlags;
        }
        if ((updatedFlags & 48) == 0) {
            boolean updatedFlags3 = (updatedFlags & 64) == 0 ? composer.f(pagerState) : composer.h(pagerState);
            i |= updatedFlags3 ? 32 : 16;
        }
        if ((updatedFlags & 384) == 0) {
            i |= composer.h(onClosePressed) ? 256 : 128;
        }
        // The result is false only when i & 1171 equals 1170, that is, bit 0 is clear and bits 2,
        // 16, 128 and 1024 are all set. For example, all three checks giving 2, 16 and 128, with
        // 1024 already in the incoming flags.
        boolean isSkippable = (i & 1171) != 1170;
        if (composer.S(i & 1, isSkippable)) {
            // i & 1022 drops bit 0 and keeps bits 1 through 9 for the callee.
            ba2.c((hg0) innerPadding, pagerState, onClosePressed, composer, i & 1022);
        } else {
            composer.V();
        }
        return x9a.a;
    }
}
