/*
 * Callback interface with three hooks: release, start and stop.
 */
package unnamed;

public interface PlaybackCallbacks {
    void onRelease();

    void onStart();

    void onStop();
}
