package unnamed;

/** A data class's toString, started with its first fields (see IntToStringFinisher). */
public final class Concat {
    public static StringBuilder start(String prefix, int first, String separator, int second, String next) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(next);
    }
}
