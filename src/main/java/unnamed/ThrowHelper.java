package unnamed;

public final class ThrowHelper {
    /**
     * Throws an IllegalStateException whose message is the given prefix followed by the value.
     */
    public static void throwIllegalStateWithValue(int foundCode, String errorPrefix) {
        // No separator is added, so the prefix must carry its own. For example, "bad code: " with
        // 7 gives "bad code: 7".
        String fullMessage = new StringBuilder(errorPrefix)
                .append(foundCode)
                .toString();

        throw new IllegalStateException(fullMessage);
    }

    /**
     * Throws a plain IllegalStateException.
     */
    public static void throwIllegalState() {
        throw new IllegalStateException();
    }
}
