/*
 * Orders two numeric keys by the positions that the index lookup reports for them, so sorting
 * follows the lookup's order rather than the key values.
 */
package unnamed;

import java.util.Comparator;

public final class IndexComparator implements Comparator {
    public final IndexLookup index;

    public IndexComparator(IndexLookup index) {
        this.index = index;
    }

    @Override
    public final int compare(Object t1, Object t2) {
        final int i1 = this.index.indexOf(((Number) t1).longValue());
        final int i2 = this.index.indexOf(((Number) t2).longValue());

        // Example: keys at positions 3 and 1 compare as positive, so the second key sorts first.
        return ((Comparable) i1).compareTo(i2);
    }
}
