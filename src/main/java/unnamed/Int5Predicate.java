/*
 * A test on five int values that gives a boolean answer.
 */
package unnamed;

public interface Int5Predicate {
    boolean test(int first, int second, int third, int fourth, int fifth);
}
