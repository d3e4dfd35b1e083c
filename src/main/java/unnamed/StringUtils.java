/*
 * Two nulls are equal and one null is unequal to anything. Otherwise case is ignored only when
 * ignoreCase is set.
 */
package unnamed;

public final class StringUtils {
    public static boolean equalsIgnoreCase(String a, String b, boolean ignoreCase) {
        if (a == null || b == null) {
            return a == b;
        }
        return ignoreCase ? a.equalsIgnoreCase(b) : a.equals(b);
    }

    public static String replace(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }
}
