package unnamed

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

// Kotlin standard-library helpers as the decompiled code calls them. The ones that end a path
// throw, as the originals do (the code may return after them).

object Equality {
    @JvmStatic fun areEqual(a: Any?, b: Any?) = a == b
}

object Errors {
    /** Kotlin's error() after a failed lookup: the message with the value. */
    @JvmStatic fun fail(value: Any?, message: String): Nothing = throw IllegalStateException(message + value)

    @JvmStatic fun noWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()
}

object Branches {
    @JvmStatic fun unreachable(): Nothing = throw NoWhenBranchMatchedException()
}

/** Kotlin's require(): throws IllegalArgumentException. */
object ArgumentChecks {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}

object TextRangeUtils {
    @JvmStatic fun coerceIn(value: Float, min: Float, max: Float) = value.coerceIn(min, max)

    @JvmStatic fun coerceIn(value: Double, min: Double, max: Double) = value.coerceIn(min, max)

    @JvmStatic fun coerceIn(value: Long, min: Long, max: Long) = value.coerceIn(min, max)

    @JvmStatic fun clamp(value: Int, min: Int, max: Int) = value.coerceIn(min, max)
}

/** A Saver made of the code's save (scope, value) and restore (saved) functions. */
class StateSaver(private val saveFn: (Any?, Any?) -> Any?, private val restoreFn: (Any?) -> Any?) : Saver<Any?, Any> {
    override fun SaverScope.save(value: Any?) = saveFn(this, value)

    override fun restore(value: Any) = restoreFn(value)
}
