package unnamed;

/**
 * Kotlin's require() failing: throws IllegalArgumentException.
 */
public final class InvalidArguments {
    public static void raise(String message) {
        throw new IllegalArgumentException(message);
    }
}
