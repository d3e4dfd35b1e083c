package unnamed;

/**
 * Gives the position of an id.
 */
public interface IndexLookup {
    int indexOf(long id);
}
