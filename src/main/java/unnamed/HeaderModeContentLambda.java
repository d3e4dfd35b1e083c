/*
 * Captures the header's arguments and, when the runtime calls it with a scope, a mode, a composer
 * and change bits, draws MainScreenUiKt.HeaderModeContent for that mode. It passes on the tabs
 * block, header height, pager, indicator colour and alpha, and the action supplier, and it returns
 * Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function4;

/** The header's content in each of its modes (see MainScreenUi.HeaderModeContent). */
public final class HeaderModeContentLambda implements Function4<Object, Object, Object, Object, Object> {
    public final ComposableBlock tabs;
    public final float headerHeight;
    public final float collapsedHeight;
    public final PagerModel pager;
    public final long indicatorColor;
    public final AnimatedValue indicatorAlpha;
    public final boolean selected;
    public final EnterSpec enter;
    public final ExitSpec exit;
    public final boolean animated;
    public final Transform onTabSelected;
    public final boolean enabled;
    public final Transform onHeaderAction;
    public final Supplier onAction;

    public HeaderModeContentLambda(ComposableBlock tabs, float headerHeight, float collapsedHeight, PagerModel pager, long indicatorColor,
            AnimatedValue indicatorAlpha, boolean selected, EnterSpec enter, ExitSpec exit, boolean animated, Transform onTabSelected,
            boolean enabled, Transform onHeaderAction, Supplier onAction) {
        this.tabs = tabs;
        this.headerHeight = headerHeight;
        this.collapsedHeight = collapsedHeight;
        this.pager = pager;
        this.indicatorColor = indicatorColor;
        this.indicatorAlpha = indicatorAlpha;
        this.selected = selected;
        this.enter = enter;
        this.exit = exit;
        this.animated = animated;
        this.onTabSelected = onTabSelected;
        this.enabled = enabled;
        this.onHeaderAction = onHeaderAction;
        this.onAction = onAction;
    }

    @Override
    public Object invoke(Object animatedScope, Object mode, Object composer, Object changed) {
        ComposeScope scope = (ComposeScope) composer;
        // The mode must be a HeaderMode, or the cast throws ClassCastException. The change bits go
        // on as 0.
        MainScreenUiKt.HeaderModeContent((HeaderMode) mode, tabs, headerHeight, pager, indicatorColor, indicatorAlpha, onAction, scope.real, 0);
        return kotlin.Unit.INSTANCE;
    }
}
