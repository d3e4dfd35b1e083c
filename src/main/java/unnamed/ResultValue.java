package unnamed;

import kotlin.Result;

public final class ResultValue {
    /** The exception of a failed Kotlin Result value, or null for a success. */
    public static Throwable exceptionOrNull(Object value) {
        return value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
    }
}
