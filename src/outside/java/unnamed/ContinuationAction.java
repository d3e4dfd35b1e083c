/*
 * A suspend block that does no work. Invoking it creates a fresh instance for the given completion
 * and runs that instance's body, which only rethrows a failed result; then it returns unit.
 */
package unnamed;

public final class ContinuationAction extends SuspendBlock implements Lambda2 {
    public ContinuationAction(int $arity, ContinuationHandle $completion) {
        super($arity, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // create ignores the receiver scope and builds an instance with arity 2 every time.
        final var action = (ContinuationAction) create((ContinuationHandle) p2, (ReceiverScope) p1);
        final var unit = UnitValue.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final ContinuationHandle create(ContinuationHandle completion, Object value) {
        return new ContinuationAction(2, completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // A failure result passed in is rethrown here; any other result is ignored.
        Results.throwOnFailure($result);
        return UnitValue.INSTANCE;
    }
}
