package unnamed;

public final class MapSizes {
    /** A hash map capacity that holds the expected number of entries without growing. */
    public static int capacity(int expectedSize) {
        return expectedSize < 3 ? expectedSize + 1 : expectedSize + expectedSize / 3;
    }
}
