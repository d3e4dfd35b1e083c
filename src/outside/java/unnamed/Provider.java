package unnamed;

/**
 * Single-method source from which callers obtain a Session.
 */
public interface Provider {
    public Session getSession();
}
