package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * A real composable lambda around a project one, as the decompiled code holds it (also
 * ComposeBlock, CoroutineScopeHolder, ComposableLambda and h91, which extend it; the factories
 * give an h91). Bridges hand {@link #real} to the library; project code invokes it with a project
 * composer.
 */
public class ComposableBlock implements fh3, SideEffect, Function3<Object, Object, Object, Object>, Function4<Object, Object, Object, Object, Object> {
    public final ComposableLambda real;

    ComposableBlock(ComposableLambda real) {
        this.real = real;
    }

    /** composableLambdaInstance: a lambda made once, outside composition. */
    public ComposableBlock(int key, boolean tracked, Object block) {
        this(ComposableLambdaKt.composableLambdaInstance(key, tracked, Lambdas.adapt(block)));
    }

    /** rememberComposableLambda, the factories' lambda. */
    static h91 remember(int key, Object block, ComposeScope composer) {
        return new h91(ComposableLambdaKt.rememberComposableLambda(key, true, Lambdas.adapt(block), composer.real, 0));
    }

    /** A content lambda as the library takes it: the real lambda of a ComposableBlock, else the project lambda adapted (null stays null). */
    static Object content(Object block) {
        return block == null ? null : block instanceof ComposableBlock ? ((ComposableBlock) block).real : Lambdas.adapt(block);
    }

    static androidx.compose.runtime.Composer unwrap(Object composer) {
        return composer instanceof ComposeScope ? ((ComposeScope) composer).real : (androidx.compose.runtime.Composer) composer;
    }

    @Override
    public Object g(Object composer, Object changed) {
        return real.invoke(unwrap(composer), (Integer) changed);
    }

    public Object invokeSimple(ComposeScope composer, int changed) {
        return g(composer, changed);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return g(composer, changed);
    }

    @Override
    public Object invoke(Object arg, Object composer, Object changed) {
        return real.invoke(arg, unwrap(composer), (Integer) changed);
    }

    @Override
    public Object invoke(Object arg1, Object arg2, Object composer, Object changed) {
        return real.invoke(arg1, arg2, unwrap(composer), (Integer) changed);
    }
}
