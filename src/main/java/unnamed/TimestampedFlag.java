/*
 * Immutable TimedEvent that carries a timestamp and a boolean active flag.
 */
package unnamed;

public final class TimestampedFlag extends TimedEvent {
   public final long timestamp;
   public final boolean active;

   public TimestampedFlag(long timestamp, boolean active) {
      this.timestamp = timestamp;
      this.active = active;
   }
}
