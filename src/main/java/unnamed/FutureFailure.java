/*
 * Wraps a non-null Throwable as a failed future result, with FAILURE as a shared instance carrying
 * a generic message.
 */
package unnamed;

import java.util.Objects;

public final class FutureFailure
{
    public static final FutureFailure FAILURE;
    public final Throwable cause;
    
    public FutureFailure(final Throwable t) {
        this.cause = Objects.requireNonNull(t);
    }
    
    static {
        FAILURE = new FutureFailure(new Throwable("Failure occurred while trying to finish a future."));
    }
}
