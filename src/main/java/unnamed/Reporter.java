package unnamed;

/**
 * Takes the outcome of the consent step (ResultCallback): the error's description, or null.
 */
public interface Reporter {
    void report(String description);
}
