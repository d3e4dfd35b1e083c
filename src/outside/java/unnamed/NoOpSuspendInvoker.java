/*
 * Takes a cancellation signal and, apart from the cast, does nothing with it; it returns the unit
 * value without suspending.
 */
package unnamed;

public final class NoOpSuspendInvoker implements SuspendTransform {
    public static final NoOpSuspendInvoker INSTANCE = new NoOpSuspendInvoker();

    @Override
    public final Object invoke(Object value, SuspendContinuation continuation) {
        CancelSignal cancellationInfo = (CancelSignal)value;
        return UnitValue.INSTANCE;
    }
}
