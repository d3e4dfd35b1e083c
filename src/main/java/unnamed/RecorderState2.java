/*
 * Plain mutable holder of a counter and three boolean flags.
 */
package unnamed;

public final class RecorderState2 {
    public int count;
    public boolean active;
    public boolean enabled;
    public boolean paused;
}
