/*
 * Captures every argument of a ContentLayout.render call and replays that call when invoked with a
 * composer. Only the composer comes from the invocation, and the Integer argument is checked by
 * its cast and otherwise ignored. Because the fields are final, every replay uses the same inputs.
 * The three bitmask fields are the only values changed before the call: flags and changed are
 * transformed, and changedExtra is passed through unchanged.
 */
package unnamed;

public final class ContentLayoutCall implements TwoArgFunction {
    public final ContentModifier modifier;
    public final Transform transform;
    public final Clip clip;
    public final boolean visible;
    public final ContentPadding padding;
    public final TwoArgFunction content;
    public final int width;
    public final int height;
    public final ContentColors colors;
    public final ContentTypography typography;
    public final ContentShapes shapes;
    public final ContentElevation elevation;
    public final ContentSize size;
    public final boolean expanded;
    /**
     * flags, changed and changedExtra are the composer bitmasks handed back to render after the
     * layout arguments.
     */
    public final int flags;
    public final int changed;
    public final int changedExtra;

    public ContentLayoutCall(ContentModifier modifier, Transform transform, Clip clip, boolean visible, ContentPadding padding, TwoArgFunction content, ContentColors colors, ContentTypography typography, ContentShapes shapes, boolean expanded, int width, int height, ContentElevation elevation, ContentSize size, int flags, int changed, int changedExtra) {
        this.modifier = modifier;
        this.transform = transform;
        this.clip = clip;
        this.visible = visible;
        this.padding = padding;
        this.content = content;
        this.colors = colors;
        this.typography = typography;
        this.shapes = shapes;
        this.expanded = expanded;
        this.width = width;
        this.height = height;
        this.elevation = elevation;
        this.size = size;
        this.flags = flags;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ComposeScope composer = (ComposeScope) o;
        ((Integer) o1).getClass();
        // flags gets bit 0 set before updateChangedFlags, while changed is transformed without it.
        // For example, flags 4 enters the update as 5.
        int a = BitMask.updateChangedFlags(this.flags | 1);
        int changed = BitMask.updateChangedFlags(this.changed);

        // The arguments follow the constructor's order, with the composer inserted just before the
        // three bitmasks. If render's parameter list changes, this call and the constructor must
        // change together.
        ContentLayout.render(this.modifier, this.transform,
                this.clip,
                this.visible,
                this.padding,
                this.content,
                this.colors,
                this.typography,
                this.shapes,
                this.expanded,
                this.width,
                this.height,
                this.elevation,
                this.size,
                composer,
                a,
                changed,
                this.changedExtra);

        return UnitResult.INSTANCE;
    }
}
