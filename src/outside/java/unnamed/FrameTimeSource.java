package unnamed;

/**
 * Single-method contract: reads from source at frameTime and returns an int.
 */
public interface FrameTimeSource {
    int readFrame(FrameSource source, long frameTime, int option);
}
