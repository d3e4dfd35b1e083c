/*
 * Composable lambda with three arguments that renders the track defaults with its captured
 * modifier, scroll state and divider flag.
 */
package unnamed;

public final class TabContentLambda implements Function3 {
    public final Track modifier;
    public final TrackHost scrollState;
    public final boolean showDivider;

    public TabContentLambda(Track modifier, TrackHost scrollState, boolean showDivider) {
        this.modifier = modifier;
        this.scrollState = scrollState;
        this.showDivider = showDivider;
    }

    @Override // unnamed.Function3
    public final Object invoke(Object scope, Object composer, Object changed) {
        TabRowScope rowScope = (TabRowScope) scope;
        // The scope cast only checks the type; the changed bits are read but unused, and fixed
        // flags are passed instead.
        ComposeScope composeScope = (ComposeScope) composer;
        ((Number) changed).intValue();
        TrackDefaults.INSTANCE.render(this.modifier, null, this.scrollState, this.showDivider, 0L, composeScope, 196608);
        return Unit.INSTANCE;
    }
}
