/*
 * Binds a queued item to a handler, so that running this later passes that exact item to the
 * handler's handle method.
 */
package unnamed;

public final class CallbackRunnable implements Runnable {
    public final QueuedItem item;
    public final ItemHandler handler;

    public CallbackRunnable(QueuedItem item, ItemHandler handler) {
        this.item = item;
        this.handler = handler;
    }

    @Override
    public final void run() {
        this.handler.handle(this.item);
    }
}
