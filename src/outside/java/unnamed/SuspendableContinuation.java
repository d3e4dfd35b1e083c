/*
 * Continuation frame holding a resumed value and a label for a suspending body; resuming it runs
 * the body again with this frame.
 */
package unnamed;

public final class SuspendableContinuation
extends ContinuationBase {
    public SuspendingCall caller;
    public CallState savedState;
    public boolean frame;
    public Object result;
    public int label;
    public final SuspendingCall body;

    public SuspendableContinuation(SuspendingCall body, ContinuationBase cb) {
        super(cb);
        this.body = body;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets the sign bit of label while keeping its lower bits, then passes this frame to
        // body.execute and returns whatever it gives back.
        this.label |= Integer.MIN_VALUE;
        object = this.body.execute(null, this);
        return object;
    }
}
