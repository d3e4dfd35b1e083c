/*
 * Turns a project composable block into a real Compose lambda, made once outside composition by
 * composableLambdaInstance, so the runtime can call it as a Function2 of composer and changed
 * flags.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A project composable lambda made a real one (composableLambdaInstance), e.g. as a ComposeHost's content. */
public final class ComposableLambdaImpl implements Function2<androidx.compose.runtime.Composer, Integer, Unit> {
    final ComposableLambda real;

    public ComposableLambdaImpl(int key, boolean tracked, Object block) {
        real = ComposableLambdaKt.composableLambdaInstance(key, tracked, Lambdas.adapt(block));
    }

    @Override
    public Unit invoke(androidx.compose.runtime.Composer composer, Integer changed) {
        // The real lambda's result is dropped; callers always get Unit.
        real.invoke(composer, changed);
        return Unit.INSTANCE;
    }
}
