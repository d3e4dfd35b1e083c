package unnamed;

/**
 * Follows the recording thread: duration, state codes, silence and band levels; the host is told
 * the id of the saved recording.
 */
public abstract class RecordingListener {
    public final Host host;

    protected RecordingListener(Host host) {
        this.host = host;
    }

    public abstract void setDuration(int millis);

    public abstract void setState(short state);

    public abstract void setSilent(boolean silent);

    public abstract void setLevels(float[] bandLevels);

    /** The screen that attached the listener. */
    public interface Host {
        void unbindService();

        void seekTo(long recordingId);
    }
}
