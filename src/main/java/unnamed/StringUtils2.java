package unnamed;

public abstract class StringUtils2 {
    /**
     * Returns prefix, value and suffix joined; format(7, "A(x=", ")") gives "A(x=7)".
     */
    public static String format(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String wrap(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
