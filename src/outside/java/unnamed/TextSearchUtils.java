/*
 * Static text helpers: a binary search over ranges ordered by start index, and a punctuation test
 * on a code point.
 */
package unnamed;

public abstract class TextSearchUtils {
    /**
     * Expects ranges in startIndex order; returns the range whose start equals index or is the
     * last start below it, so with starts {0, 5, 10} index 7 gives 1 and index 12 gives 2. An
     * empty vector gives 0.
     */
    public static final int findInsertionIndex(int index, ItemVector ordered) {
        int size = ordered.size;
        int iter = 0;
        --size;
        while (iter < size) {
            int middle = iter + (size - iter) / 2;
            int msi = ((IndexRange) ordered.content[middle]).startIndex;
            if (msi == index) {
                return middle;
            }
            if (msi < index) {
                int msi2 = middle + 1;
                if (index < ((IndexRange) ordered.content[msi2]).startIndex) {
                    return middle;
                } else {
                    iter = msi2;
                }
            } else {
                size = middle - 1;
            }
        }
        return iter;
    }

    public static boolean isPunctuation(int type) {
        int type1 = Character.getType(type);
        // Accepts the seven Character punctuation categories: connector, dash, start, end, other,
        // initial quote and final quote.
        return (type1 == 23) || (type1 == 20) || (type1 == 22) || (type1 == 30) || (type1 == 29) || (type1 == 24) || (type1 == 21);
    }
}
