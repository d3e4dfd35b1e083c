/*
 * A cancellation exception that always carries the message that the coroutine scope left the
 * composition.
 */
package unnamed;

import androidx.compose.runtime.internal.PlatformOptimizedCancellationException;

public final class CompositionScopeLeftException extends PlatformOptimizedCancellationException {
    public CompositionScopeLeftException() {
        super("The coroutine scope left the composition");
    }
}
