/*
 * Five-int predicate that ignores all its arguments and answers false.
 */
package unnamed;

public final class NoOpCallback implements Int5Predicate {
    @Override
    public final boolean test(int first, int second, int third, int fourth, int fifth) {
        return false;
    }
}
