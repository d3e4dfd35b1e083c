/*
 * RecordBase subclass adding one mutable long timestamp, 0 until set.
 */
package unnamed;

public final class TimestampedRecord extends RecordBase {
  public long timestamp;
}
