package unnamed;

/**
 * Holds the next id to hand out.
 */
public final class IdGenerator {
    public long next;

    public IdGenerator(long next) {
        this.next = next;
    }
}
