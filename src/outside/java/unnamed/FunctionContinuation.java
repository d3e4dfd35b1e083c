/*
 * Resumes a suspended call: invokeSuspend stores the result, sets the sign bit of label, and calls
 * the stored function again with a null first argument and this continuation.
 */
package unnamed;

public final class FunctionContinuation extends ContinuationBase {
    public SuspendOperation pendingOperation;
    public Object result;
    public int label;
    public final SuspendOperation function;

    public FunctionContinuation(SuspendOperation function, ContinuationBase frame) {
        super(frame);
        this.function = function;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 1 << 31;
        return this.function.execute(null, this);
    }
}
