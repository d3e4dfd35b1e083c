/*
 * Singleton ordering that sorts Comparable values from largest to smallest. Its reverse is the
 * natural order.
 */
package unnamed;

import java.io.Serializable;

public final class NaturalReverseOrdering extends BaseOrdering implements Serializable {
    public static final NaturalReverseOrdering INSTANCE = new NaturalReverseOrdering();

    public NaturalReverseOrdering() {
        super(0);
    }

    @Override
    public final BaseOrdering reverse() {
        return NaturalOrder.INSTANCE;
    }

    @Override
    public final int compare(Object left, Object right) {
        Comparable leftComparable = (Comparable) left;
        Comparable rightComparable = (Comparable) right;
        // A null left value fails right away with NullPointerException.
        leftComparable.getClass();
        // The same reference returns 0 without calling compareTo.
        if (leftComparable == rightComparable) {
            return 0;
        }
        // Swapping the operands inverts the natural order; e.g. left 1, right 3 gives
        // 3.compareTo(1), which is positive, so 1 sorts after 3.
        return rightComparable.compareTo(leftComparable);
    }

    @Override
    public final String toString() {
        return "Ordering.natural().reverse()";
    }

}
