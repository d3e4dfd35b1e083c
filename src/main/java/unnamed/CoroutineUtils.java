package unnamed;

public final class CoroutineUtils {
    /** Kotlin's error(): throws IllegalStateException. */
    public static void report(String message) {
        throw new IllegalStateException(message);
    }
}
