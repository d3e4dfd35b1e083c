package unnamed;

/**
 * The outcome of setting a recording location.
 */
public interface LocationResult {}
