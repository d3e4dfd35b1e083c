/*
 * Continuation for a suspending StateLoader.load. It keeps the source, entry and last result
 * between suspensions, and a resume re-enters load with this object.
 */
package unnamed;

public final class ResultContinuation extends ContinuationBase {
    public StateSource source;
    public StateEntry entry;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label before re-entering load, with this continuation standing in
        // for the other arguments.
        this.label |= Integer.MIN_VALUE;
        return StateLoader.load(null, null, this);
    }

    public ResultContinuation(Continuation completion) {
        super(completion);
    }
}
