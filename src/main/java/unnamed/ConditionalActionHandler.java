/*
 * Routes an action event. When the handler is enabled and the event equals the dismiss event, it
 * runs the onMatch supplier; every other event, and a dismiss while disabled, goes to the
 * dispatcher's handleAction.
 */
package unnamed;

public final class ConditionalActionHandler implements Transform {
    public final Supplier onMatch;
    public final RecorderViewModel2 dispatcher;
    public final boolean enabled;

    public ConditionalActionHandler(
        boolean enabled,
        Supplier onMatch,
        RecorderViewModel2 dispatcher
    ) {
        this.onMatch = onMatch;
        this.dispatcher = dispatcher;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p1) {
        final var value = (ActionEvent) p1;

        // The getClass calls act as null checks, throwing NullPointerException for a null event or
        // supplier before either branch runs.
        value.getClass();
        final var capsule = this.onMatch;
        capsule.getClass();
        final var match = this.enabled;
        if (value.equals(DismissEvent.INSTANCE) && match) {
            capsule.get();
        } else {
            final var call = dispatcher;
            call.handleAction(value);
        }
        // Returns unit in every case; the supplier's result is discarded.
        return UnitValue.INSTANCE;
    }
}
