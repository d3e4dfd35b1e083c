/*
 * Returns whether the queue can accept a send while the seek job is active, and the channel's
 * current state otherwise.
 */
package unnamed;

public final class ConditionalStateSupplier implements Supplier {
    public final ChannelOwner owner;

    public ConditionalStateSupplier(ChannelOwner owner) {
        this.owner = owner;
    }

    @Override
    public final Object get() {
        final var channel = owner;
        final var seek = channel.seek;
        return seek.isActive() ? channel.queue.canSend() : channel.currentState();
    }
}
