/*
 * Two equality aliases, both using Objects.equals, so null equals null.
 */
package unnamed;

import java.util.Objects;

public final class Objects2 {
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
