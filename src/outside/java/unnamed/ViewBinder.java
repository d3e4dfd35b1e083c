/*
 * Event that forwards its stored payload to a PlayerListener given as the view.
 */
package unnamed;

public final class ViewBinder implements ListenerEvent {
    public final EventPayload listener;

    public ViewBinder(EventPayload listener) {
        this.listener = listener;
    }

    @Override // unnamed.ListenerEvent
    public final void invoke(Object view) {
        EventPayload payload = this.listener;
        // Throws ClassCastException for any other view type.
        PlayerListener playerListener = (PlayerListener) view;
        playerListener.onEvent(payload);
    }
}
