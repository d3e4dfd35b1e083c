/*
 * Coroutine continuation that stores the resume value, sets the top bit of label, dispatches
 * itself and reports suspension.
 */
package unnamed;

public final class ResumableContinuation extends ContinuationBase {
    public Object result;
    public int label;

    public ResumableContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        result = o;
        // Setting bit 31 makes label negative, and because the bit is ORed in, the lower bits are
        // kept.
        label |= 0x80000000;
        CoroutineDispatcher.execute(null, null, this);
        return SuspendMarker.COROUTINE_SUSPENDED;
    }
}
