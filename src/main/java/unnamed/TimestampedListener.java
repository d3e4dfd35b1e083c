/*
 * Callback contract that receives a long timestamp together with a TimedItem.
 */
package unnamed;

public interface TimestampedListener {
    void onTimestamped(long timestamp, TimedItem item);
}
