/*
 * One-argument function type over Object, extending Kotlin's Function1.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface Transform extends Function1<Object, Object> {
   Object invoke(Object value);
}
