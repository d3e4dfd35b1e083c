package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart scope of a decompiled restart group. Its block (set by the code after
 * endRestartGroup) recomposes the group; it is registered with the runtime at once, since the
 * field store cannot be seen.
 */
public final class ScopeUpdate implements Function2<androidx.compose.runtime.Composer, Integer, Unit> {
    public Object block;

    ScopeUpdate(ScopeUpdateScope scope) {
        scope.updateScope(this);
    }

    @Override
    public Unit invoke(androidx.compose.runtime.Composer composer, Integer changed) {
        if (block == null) throw new IllegalStateException("Invalid restart scope");
        ((kotlin.jvm.functions.Function2<Object, Object, ?>) block).invoke(ComposeScope.wrap(composer), changed);
        return Unit.INSTANCE;
    }
}
