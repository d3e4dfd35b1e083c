/*
 * An input attached to a dispatcher that can cancel itself. cancel requires an attached dispatcher
 * and sends a cancel unless one was already sent. If this input is the active one at edge -1, it
 * then clears the active state, notifies a pending or found handler, or else the owner's fallback
 * runnable, and emits IDLE.
 */
package unnamed;

public abstract class DispatcherInput {
    public InputDispatcher dispatcher;
    public boolean cancelled;

    public final void cancel() {
        InputDispatcher attached = this.dispatcher;
        if (attached != null) {
            if (!this.cancelled) {
                attached.dispatchCancel(this, null);
            }
            DispatchState state = attached.state;
            DispatcherOwner owner = attached.owner;
            if (equals(state.activeInput) && -1 == state.activeEdge) {
                // The pending handler is preferred, and all active state is cleared before any
                // handler is notified.
                BackHandler handler = state.pendingHandler;
                if (handler == null) {
                    handler = state.findHandler(-1);
                }
                state.pendingHandler = null;
                state.activeEdge = 0;
                state.activeInput = null;
                if (handler == null) {
                    ((RunnableHolder) owner.fallback).runnable.run();
                } else {
                    handler.handleCancel();
                }
                state.listeners.emit(null, DispatchStatus.IDLE);
            }
            // cancelled is reset to false after every attached cancel.
            this.cancelled = false;
            return;
        }
        CoroutineUtils.fail("This input is not added to any dispatcher.");
    }

    public void onEnabledChanged(boolean enabled) {
    }
}
