package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart scope of a decompiled restart group (also RestartScope and m37, which extend it;
 * every one is an m37). Its block (set by the code after endRestartGroup, as block, updateBlock
 * or d) recomposes the group; it is registered with the runtime at once, since the field store
 * cannot be seen.
 */
public class ScopeUpdate implements Function2<androidx.compose.runtime.Composer, Integer, Unit> {
    public Object block, updateBlock, d;

    ScopeUpdate(ScopeUpdateScope scope) {
        scope.updateScope(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(androidx.compose.runtime.Composer composer, Integer changed) {
        Object set = block != null ? block : updateBlock != null ? updateBlock : d;
        if (set == null) throw new IllegalStateException("Invalid restart scope");
        ((Function2<Object, Object, ?>) set).invoke(ComposeScope.wrap(composer), changed);
        return Unit.INSTANCE;
    }
}
