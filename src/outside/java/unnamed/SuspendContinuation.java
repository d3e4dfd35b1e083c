/*
 * Continuation that stores the resumed value and re-enters its owner's execute with itself as the
 * continuation.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationBase {
    public final SuspendingOperation owner;
    public int labelBits;
    public Object result;

    public SuspendContinuation(SuspendingOperation owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object resume(Object param) {
        result = param;
        // Setting the sign bit marks the continuation as resumed before execute runs.
        labelBits |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
