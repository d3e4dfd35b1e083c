package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.layout.RowScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * A project composable lambda as the runtime and the library call it: the real composer becomes a
 * project one, and a real scope its project wrapper (RowScope of a button: ButtonScope;
 * AnimatedContentScope: ItemScope). The adapter has the block's own arity only, since Kotlin checks a lambda's arity by its first
 * FunctionN; a ComposableBlock is its real lambda already.
 */
@SuppressWarnings("unchecked")
public final class Lambdas implements Function2<Object, Object, Object> {
    final Object block;

    Lambdas(Object block) {
        this.block = block;
    }

    public static Object adapt(Object block) {
        if (block instanceof ComposableBlock) return ((ComposableBlock) block).real;
        return block instanceof Function4 ? new WithTwo(block) : block instanceof Function3 ? new WithScope(block) : new Lambdas(block);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return ((Function2<Object, Object, Object>) block).invoke(ComposeScope.wrap(composer), changed);
    }

    static final class WithScope implements Function3<Object, Object, Object, Object> {
        final Object block;

        WithScope(Object block) {
            this.block = block;
        }

        @Override
        public Object invoke(Object scope, Object composer, Object changed) {
            Object project = scope instanceof RowScope ? new ButtonScope() : scope;
            return ((Function3<Object, Object, Object, Object>) block).invoke(project, ComposeScope.wrap(composer), changed);
        }
    }

    static final class WithTwo implements Function4<Object, Object, Object, Object, Object> {
        final Object block;

        WithTwo(Object block) {
            this.block = block;
        }

        @Override
        public Object invoke(Object scope, Object arg, Object composer, Object changed) {
            Object project = scope instanceof AnimatedContentScope ? new ItemScope((AnimatedContentScope) scope) : scope;
            return ((Function4<Object, Object, Object, Object, Object>) block).invoke(project, arg, ComposeScope.wrap(composer), changed);
        }
    }
}
