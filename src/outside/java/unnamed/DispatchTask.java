/*
 * Runnable that, when run, hands its one stored item to the owner's host dispatcher; the owner
 * chain is read at run time, not at construction.
 */
package unnamed;

public final class DispatchTask implements Runnable {
    public final TaskOwner owner;
    public final DispatchItem item;

    public DispatchTask(TaskOwner owner, DispatchItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void run() {
        owner.host.dispatcher.dispatch(item);
    }
}
