/*
 * Runnable that passes a pending item's type and payload to the target's deliver method when run.
 */
package unnamed;

public final class DeferredNotifier implements Runnable {
    public final PendingItem pending;
    public final NotifyTarget target;

    public DeferredNotifier(PendingItem pending, NotifyTarget target) {
        this.pending = pending;
        this.target = target;
    }

    @Override
    public final void run() {
        // The fields of pending are read at run time rather than at construction, so changes made
        // before run are delivered.
        PendingItem pending = this.pending;
        int type = pending.type;
        NotifyPayload payload = pending.payload;
        target.deliver(type, payload);
    }
}
