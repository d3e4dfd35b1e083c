package unnamed;

/**
 * A mutable int count, raised by its users.
 */
public final class IntCounter {
    public int count;
}
