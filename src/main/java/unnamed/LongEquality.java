/*
 * Compares two long values for exact equality with a plain static check.
 */
package unnamed;

public abstract class LongEquality implements Comparable {
    public static final boolean areEqual(long first, long second) {
        return first == second;
    }
}
