/*
 * Holds the arguments of one PrimaryHeader.tabIndicator call so that Compose can rerun it on
 * recomposition.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

/** Recomposes a tab indicator with its arguments. */
public final class TabIndicatorRestart implements Function2<Object, Object, Object> {
    public final Clip clip;
    public final boolean selected;
    public final CoroutineScopeHolder content;
    public final int changed;
    /**
     * Passed back unchanged. changed, by contrast, gets its lowest bit set and goes through
     * updateChangedFlags.
     */
    public final int defaults;

    public TabIndicatorRestart(Clip clip, boolean selected, CoroutineScopeHolder content, int changed, int defaults) {
        this.clip = clip;
        this.selected = selected;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        PrimaryHeader.tabIndicator(clip, selected, content, (ComposeScope) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return kotlin.Unit.INSTANCE;
    }
}
