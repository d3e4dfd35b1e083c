/*
 * Holds a start index, a size and a source; the fields are assigned before the checks, which
 * reject a negative start and a size of zero or less, e.g. size 0 fails.
 */
package unnamed;

public final class IndexRange {
    public final int startIndex;
    public final int size;
    public final RangeSource source;

    public IndexRange(int startIndex, int size, RangeSource source) {
        this.startIndex = startIndex;
        this.size = size;
        this.source = source;

        if (startIndex < 0) {
            ArgumentChecks.fail("startIndex should be >= 0");
        }

        if (size <= 0) {
            ArgumentChecks.fail("size should be > 0");
        }
    }
}
