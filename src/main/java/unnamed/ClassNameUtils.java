package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * The Kotlin class of a Java class.
 */
public final class ClassNameUtils {
    public static KClass of(Class type) {
        return JvmClassMappingKt.getKotlinClass(type);
    }
}
