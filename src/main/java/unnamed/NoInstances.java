package unnamed;

public final class NoInstances {
    /**
     * Always throws UnsupportedOperationException.
     */
    public static void unsupported() {
        throw new UnsupportedOperationException();
    }
}
