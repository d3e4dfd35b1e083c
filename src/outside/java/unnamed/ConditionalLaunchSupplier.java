/*
 * Starts a pending-launch coroutine in the given scope only when the launch condition allows it,
 * and reports whether it did.
 */
package unnamed;

public final class ConditionalLaunchSupplier implements Supplier {

    public final LaunchCondition source;
    public final LaunchScope scope;

    public ConditionalLaunchSupplier(LaunchCondition source, LaunchScope scope) {
        this.source = source;
        this.scope = scope;
    }

    @Override
    public final Object get() {
        final var request = source;
        boolean launched;
        // The coroutine is started without waiting for it, so true means it was launched, not that
        // it finished.
        if (request.canLaunch()) {
            CoroutineBuilders.launch(
                    scope,
                    null,
                    new PendingLaunchBlock(request, null),
                    3
            );
            launched = true;
        } else {
            launched = false;
        }
        // The result is returned boxed as a Boolean because get returns Object.
        return launched;
    }
}
