/*
 * Reports a fixed state code to the host's listeners when the session state changes; the source
 * argument is ignored.
 */
package unnamed;

public final class SessionStateListener implements SessionCallback {

    public final SessionHolder owner;
    public final int state;

    public SessionStateListener(SessionHolder owner, int state) {
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final void onStateChanged(StartRequest source) {
        final var host = owner.host;

        // The thread check runs before any listener is notified.
        host.verifyThread();
        host.listeners.dispatch(StateCodes.wrap(state));
    }
}
