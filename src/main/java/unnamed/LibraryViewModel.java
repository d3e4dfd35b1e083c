package unnamed;

/**
 * The in-app player's state as the screens read it (RecordViewModel publishes it as a
 * RecordingPlaybackInfo): the recording that is open with its media id ("rec/" + id), and the
 * playback clock. While playing, the position runs on from positionMs, taken at updatedAtMs
 * (elapsed realtime); startedAtMs is when that run began.
 */
public abstract class LibraryViewModel {
    public final Recording currentRecording;
    public final String currentRoute;
    public final boolean isPlaying;
    public final long positionMs;
    public final long durationMs;
    public final long startedAtMs;
    public final long updatedAtMs;

    protected LibraryViewModel(Recording currentRecording, String currentRoute, boolean isPlaying, long positionMs,
            long durationMs, long startedAtMs, long updatedAtMs) {
        this.currentRecording = currentRecording;
        this.currentRoute = currentRoute;
        this.isPlaying = isPlaying;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
        this.startedAtMs = startedAtMs;
        this.updatedAtMs = updatedAtMs;
    }

    /** The position at the elapsed realtime nowMs, no further than the duration when it is known. */
    public final long positionAt(long nowMs) {
        if (!isPlaying) {
            return positionMs;
        }
        long position = positionMs + Math.max(0L, nowMs - updatedAtMs);
        return durationMs > 0 ? Math.min(position, durationMs) : position;
    }
}
