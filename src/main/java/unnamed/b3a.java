package unnamed;

/** A string of a prefix, a long and a suffix (a data class's toString). */
public final class b3a {
    public static String a(long value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
