package unnamed;

/** The recorder service's silence-warning state. */
public final class RecordingState {
    /** When the last no-signal warning alerted (elapsed realtime, ms). */
    public long lastTimestamp;
    /** A no-signal warning is showing. */
    public volatile boolean active;
    public volatile boolean stopRequested;
}
