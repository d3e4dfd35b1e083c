/*
 * Draws one tab's label as a composable lambda. Unless the scope skips, it calls
 * MainScreenUiKt.TabHeaderLabel with the colours, text, style and whether the tab is current.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

/** A tab's label in its box. */
public final class TabHeaderLabelLambda implements Function3<Object, Object, Object, Object> {
    public final TabColors colors;
    public final String text;
    public final TextStyleSpec style;
    public final DensityInfo density;
    public final boolean current;

    public TabHeaderLabelLambda(TabColors colors, String text, TextStyleSpec style, DensityInfo density, boolean current) {
        this.colors = colors;
        this.text = text;
        this.style = style;
        this.density = density;
        this.current = current;
    }

    @Override
    public Object invoke(Object box, Object composer, Object changed) {
        ComposeScope scope = (ComposeScope) composer;
        // Worked values: changed 16 gives 0 and false, changed 17 gives 1 and true. shouldExecute
        // decides from both whether to run the body or skip the group.
        if (scope.shouldExecute((Integer) changed & 1, ((Integer) changed & 17) != 16)) {
            MainScreenUiKt.TabHeaderLabel(colors, text, style, current, scope.real, 0);
        } else {
            scope.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
