/*
 * Builds default selection colors once, when the class loads: a base color and a copy of it at 0.4
 * alpha.
 */
package unnamed;

public abstract class ColorTokens {
    public static final SelectionColors defaultSelectionColors;

    static {
        long color = ColorFactory.fromArgb(4282550004L);
        defaultSelectionColors = new SelectionColors(color, ColorAlpha.copy(0.4F, color));
    }
}
