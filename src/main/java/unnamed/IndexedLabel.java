/*
 * Immutable triple of an index, a count and a label string, set once in the constructor.
 */
package unnamed;

public final class IndexedLabel {
    public final int index;
    public final int count;
    public final String label;

    public IndexedLabel(int index, int count, String label) {
        this.index = index;
        this.count = count;
        this.label = label;
    }
}
