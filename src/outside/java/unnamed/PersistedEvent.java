/*
 * An immutable record of a stored event, holding its numeric id, the transport context and the
 * event data, with value equality over all three.
 */
package unnamed;

public final class PersistedEvent {

  public final long id;
  public final TransportContextData transportContext;
  public final EventData event;

  public PersistedEvent(long id, TransportContextData transportContext, EventData event) {
    this.id = id;
    this.transportContext = transportContext;
    this.event = event;
  }

  @Override
  public final boolean equals(Object o) {
    if (o != this) {
      if (o instanceof PersistedEvent) {
        PersistedEvent other = (PersistedEvent) o;
        // transportContext and event must be non-null, because equals and hashCode call methods on
        // them.
        if (id == other.id && transportContext.equals(other.transportContext) && event.equals(other.event)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    long id = this.id;
    // Folds the long id to 32 bits by xoring its two halves, xors it with 1000003 (0xf4243), then
    // in turn multiplies by 1000003 and xors in each following field's hash.
    int hash = (((int) (id >>> 32 ^ id) ^ 0xf4243) * 1000003 ^ transportContext.hashCode()) * 1000003;
    return event.hashCode() ^ hash;
  }

  @Override
  public final String toString() {
    return "PersistedEvent{id=" + id + ", transportContext=" + transportContext + ", event=" + event + "}";
  }
}
