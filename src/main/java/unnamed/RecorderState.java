/*
 * Enumerates the eight recorder states, from IDLE through NO_SIGNAL; declaration order fixes their
 * ordinal values.
 */
package unnamed;

public enum RecorderState {
    IDLE,
    STARTING,
    CAPTURING,
    WARMING_UP,
    SKIPPING,
    PAUSED,
    FINALIZING,
    NO_SIGNAL
}
