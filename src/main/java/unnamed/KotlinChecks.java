/*
 * Passes on to Kotlin's Intrinsics: equality that takes null (two nulls are equal), and the
 * UninitializedPropertyAccessException thrown for a lateinit property read before it is set.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's equality and lateinit checks.
 */
public final class KotlinChecks {
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
