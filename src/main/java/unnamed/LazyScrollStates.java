/*
 * Wraps the remembered lazy list state in a LazyScrollState and stores that wrapper in the
 * composer's current slot, so recompositions get back the same wrapper object.
 */
package unnamed;

/** rememberLazyListState, as a remembered LazyScrollState. */
public final class LazyScrollStates {
    public static LazyScrollState remember(ComposeScope composer) {
        androidx.compose.foundation.lazy.LazyListState state = LibraryScreenParts.lazyListState(composer.real, 0);
        Object last = composer.real.rememberedValue();
        // The stored wrapper is reused only while it holds this very state object; otherwise a new
        // wrapper replaces it.
        if (last instanceof LazyScrollState && ((LazyScrollState) last).real == state) return (LazyScrollState) last;
        LazyScrollState wrapper = new LazyScrollState(state);
        composer.real.updateRememberedValue(wrapper);
        return wrapper;
    }
}
