/*
 * Holds every argument of one ScreenContent.content call and replays that call against the compose
 * scope passed to invoke. All stored values go back unchanged except the two flag words, which
 * pass through ChangedFlags.update first. The second invoke argument is ignored.
 */
package unnamed;

public final class ScreenContentComposable implements Function2 {
    public final UiModifier modifier;
    public final ContentState state;
    public final ContentStyle style;
    public final ContentColors colors;
    public final boolean enabled;
    public final ContentAlignment alignment;
    public final int maxLines;
    public final ContentOptions options;
    public final ContentInteractions interactions;
    public final Transform onChange;
    public final ContentShape shape;
    public final ContentPadding padding;
    public final ComposableBlock content;
    /**
     * Changed-flag bits for the call; bit 0 is forced on when the call is replayed.
     */
    public final int changed;
    /**
     * Default-parameter flag bits, passed through the update with no bits added.
     */
    public final int changedDefault;

    public ScreenContentComposable(UiModifier modifier, ContentState state, ContentStyle style, ContentColors colors,
            boolean enabled, ContentAlignment alignment, int maxLines, ContentOptions options,
            ContentInteractions interactions, Transform onChange, ContentShape shape, ContentPadding padding,
            ComposableBlock content, int changed, int changedDefault) {
        this.modifier = modifier;
        this.state = state;
        this.style = style;
        this.colors = colors;
        this.enabled = enabled;
        this.alignment = alignment;
        this.maxLines = maxLines;
        this.options = options;
        this.interactions = interactions;
        this.onChange = onChange;
        this.shape = shape;
        this.padding = padding;
        this.content = content;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeScope composeScope = (ComposeScope) obj;
        // Bit 0 is set before the update, whatever was stored; for example, a stored 6 becomes 7,
        // while the default flags get no extra bit.
        int updatedChanged = ChangedFlags.update(this.changed | 1);
        int updatedDefault = ChangedFlags.update(this.changedDefault);
        ScreenContent.content(modifier, state, style, colors, enabled, alignment, maxLines, options, interactions,
                onChange, shape, padding, content, composeScope, updatedChanged, updatedDefault);
        return Unit.INSTANCE;
    }
}
