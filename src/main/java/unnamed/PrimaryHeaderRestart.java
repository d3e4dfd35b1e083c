/*
 * Holds every argument of one PrimaryHeader.primaryHeader call so that the header can be
 * recomposed on its own. The runtime calls invoke with a composer, and invoke repeats the call on
 * that composer with the stored arguments. The constructor sets the fields once and nothing
 * changes them afterwards. Each recomposition therefore gets exactly the values captured when this
 * object was built.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

/** Recomposes the header with its arguments. */
public final class PrimaryHeaderRestart implements Function2<Object, Object, Object> {
    public final PagerModel pager;
    public final boolean selected;
    public final boolean inSelectionMode;
    public final CoroutineScopeHolder tabs;
    public final boolean enabled;
    public final boolean animated;
    public final Transform onTabSelected;
    public final Supplier onAction;
    public final float navigationWidth;
    public final Clip modifier;
    public final float headerHeight;
    public final float collapsedHeight;
    public final boolean stackBanner;
    public final BannerSize bannerSize;
    public final Function3 bannerContent;
    public final Transform onHeaderAction;
    /**
     * The changed bit flags of the captured call, as Compose passes them to say which arguments
     * are known to be unchanged.
     */
    public final int changed;

    public PrimaryHeaderRestart(PagerModel pager, boolean selected, boolean inSelectionMode, CoroutineScopeHolder tabs, boolean enabled,
            boolean animated, Transform onTabSelected, Supplier onAction, float navigationWidth, Clip modifier, float headerHeight,
            float collapsedHeight, boolean stackBanner, BannerSize bannerSize, Function3 bannerContent, Transform onHeaderAction, int changed) {
        this.pager = pager;
        this.selected = selected;
        this.inSelectionMode = inSelectionMode;
        this.tabs = tabs;
        this.enabled = enabled;
        this.animated = animated;
        this.onTabSelected = onTabSelected;
        this.onAction = onAction;
        this.navigationWidth = navigationWidth;
        this.modifier = modifier;
        this.headerHeight = headerHeight;
        this.collapsedHeight = collapsedHeight;
        this.stackBanner = stackBanner;
        this.bannerSize = bannerSize;
        this.bannerContent = bannerContent;
        this.onHeaderAction = onHeaderAction;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // changed | 1 sets the lowest bit, which Compose reads as a forced call.
        // updateChangedFlags then adjusts the flags for a call that comes from a restart instead
        // of from the parent composable.
        PrimaryHeader.primaryHeader(pager, selected, inSelectionMode, tabs, enabled, animated, onTabSelected, onAction, navigationWidth,
                modifier, headerHeight, collapsedHeight, stackBanner, bannerSize, bannerContent, onHeaderAction, (ComposeScope) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
