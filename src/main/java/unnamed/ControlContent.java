/*
 * Compose content lambda for the record control that draws the icon's drawable at a size set by
 * scale, or skips its group when the composer declines to run it. All fields are final, so a new
 * scale needs a new instance.
 */
package unnamed;

/** The icon inside the record control, 48 units of a 152-unit control. */
public final class ControlContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ControlIcon icon;
    public final RecorderState state;
    public final RecorderUiState uiState;
    public final float scale;

    public ControlContent(ControlIcon icon, RecorderState state, RecorderUiState uiState, float scale) {
        this.icon = icon;
        this.state = state;
        this.uiState = uiState;
        this.scale = scale;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposeScope c = (ComposeScope) composer;
        int flags = (Integer) changed;
        // The composer gets bit 0 of changed and whether the low two bits differ from 2, and
        // shouldExecute decides from these whether the body runs.
        if (c.shouldExecute(flags & 1, (flags & 3) != 2)) {
            // The size is 48 × scale, so a scale of 0.5 draws the icon at 24.
            RecorderControlPartsKt.controlIcon(icon.drawable, 48.0F * scale, c.real, 0);
        } else {
            c.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
