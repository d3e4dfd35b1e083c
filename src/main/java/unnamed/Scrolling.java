/*
 * Wraps Compose's scroll state in a ScrollPosition and applies vertical scrolling to a modifier
 * with it. scroll hands both straight to RecorderCompose.verticalScroll.
 */
package unnamed;

/** rememberScrollState, and verticalScroll with it. */
public final class Scrolling {
    public static ScrollPosition remember(ComposeScope composer) {
        androidx.compose.foundation.ScrollState state = RecorderCompose.scrollState(composer.real, 0);
        Object last = composer.real.rememberedValue();
        // The stored wrapper is reused only while it wraps this same state; otherwise a fresh one
        // is stored.
        if (last instanceof ScrollPosition && ((ScrollPosition) last).real == state) return (ScrollPosition) last;
        ScrollPosition position = new ScrollPosition(state);
        composer.real.updateRememberedValue(position);
        return position;
    }

    public static EmptyModifier scroll(Clip modifier, ScrollPosition scroll) {
        return RecorderCompose.verticalScroll(modifier, scroll);
    }
}
