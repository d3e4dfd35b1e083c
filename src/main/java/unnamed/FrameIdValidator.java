/*
 * Compares a frame id, given as separate values, with one fixed id, and offers a helper that
 * always throws NoSuchElementException.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class FrameIdValidator
implements FramePredicate {
    public static void throwNoSuchElement(String message) {
        throw new NoSuchElementException(message);
    }

    @Override
    public boolean isValidFrame(int n, int n2, int n3, int n4, int n5) {
        // Returns true unless the id matches: when n is 2 only n2 to n4 are compared, otherwise n2
        // to n5.
        return n != 2 ? (n2 != 65 || n3 != 80 || n4 != 73 || n5 != 67) : (n2 != 80 || n3 != 73 || n4 != 67);
    }
}
