package unnamed;

import androidx.compose.foundation.layout.RowScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * A project composable lambda as the runtime and the library call it: the real composer becomes a
 * project one, and a real scope its project wrapper (RowScope of a button: ButtonScope).
 */
@SuppressWarnings("unchecked")
public final class Lambdas implements Function2<Object, Object, Object>, Function3<Object, Object, Object, Object>,
        Function4<Object, Object, Object, Object, Object> {
    final Object block;

    Lambdas(Object block) {
        this.block = block;
    }

    public static Lambdas adapt(Object block) {
        return new Lambdas(block);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return ((Function2<Object, Object, Object>) block).invoke(ComposeScope.wrap(composer), changed);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Object project = scope instanceof RowScope ? new ButtonScope() : scope;
        return ((Function3<Object, Object, Object, Object>) block).invoke(project, ComposeScope.wrap(composer), changed);
    }

    @Override
    public Object invoke(Object scope, Object arg, Object composer, Object changed) {
        return ((Function4<Object, Object, Object, Object, Object>) block).invoke(scope, arg, ComposeScope.wrap(composer), changed);
    }
}
