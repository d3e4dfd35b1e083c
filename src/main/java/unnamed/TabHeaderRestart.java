/*
 * Holds the arguments of one PrimaryHeader.tabHeader call so that Compose can rerun it on
 * recomposition. invoke casts its first argument to ComposeScope and ignores the second.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

/** Recomposes a tab with its arguments. */
public final class TabHeaderRestart implements Function2<Object, Object, Object> {
    public final EntryPoint entryPoint;
    public final PagerModel pager;
    public final boolean selected;
    public final Supplier onClick;
    public final Clip modifier;
    public final int changed;

    public TabHeaderRestart(EntryPoint entryPoint, PagerModel pager, boolean selected, Supplier onClick, Clip modifier, int changed) {
        this.entryPoint = entryPoint;
        this.pager = pager;
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // The lowest bit of changed is set before updateChangedFlags, so 0 becomes 1. No defaults
        // mask is passed here.
        PrimaryHeader.tabHeader(entryPoint, pager, selected, onClick, modifier, (ComposeScope) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
