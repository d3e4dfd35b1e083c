package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * The end of a DisposableEffect under the name the code gives it: dispose is evict.
 */
public interface Evictable extends DisposableEffectResult {
    void evict();

    @Override
    default void dispose() {
        evict();
    }
}
