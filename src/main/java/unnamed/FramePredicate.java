package unnamed;

/**
 * Decides from the major version and the id bytes whether a frame is valid.
 */
public interface FramePredicate {
    boolean isValidFrame(int majorVersion, int id0, int id1, int id2, int id3);
}
