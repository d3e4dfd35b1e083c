package unnamed;

/**
 * Kotlin's check() failing: throws IllegalStateException.
 */
public final class Logger {
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
