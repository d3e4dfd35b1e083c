package unnamed;

/**
 * Listener that forwards accepted notifications to two other listeners.
 */
public final class ForwardingListener implements Listener {
  public final Listener first;
  public final Listener second;

  public ForwardingListener(Listener a, Listener b) {
    this.first = a;
    this.second = b;
  }

  /**
   * first always receives the event before second; if first throws, second is never called.
   */
  @Override
  public final void accept(Event event) {
    this.first.accept(event);
    this.second.accept(event);
  }
}
