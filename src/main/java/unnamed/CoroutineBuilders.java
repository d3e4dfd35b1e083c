/*
 * Calls kotlinx launch from Java with a default mask in place of Kotlin default arguments. The
 * start mode is always DEFAULT, and the context falls back to the empty context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** kotlinx launch(scope, context, block) with the context (bit 1) and start (bit 2) defaulted. */
public final class CoroutineBuilders {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Job launch(CoroutineScope scope, CoroutineContext context, Object block, int defaults) {
        // With defaults = 1 the empty context is used even if a context was passed, and a null
        // context also gives it. With defaults = 0 and a non-null context, that context is kept.
        return BuildersKt.launch(scope, (defaults & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context,
                CoroutineStart.DEFAULT, (Function2) block);
    }
}
