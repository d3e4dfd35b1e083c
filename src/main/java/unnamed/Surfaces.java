/*
 * Forwards to the Surface wrappers in M3, wrapping content with ComposableBlock.content and
 * passing composer.real. The caller's changed argument is not passed on; 0 goes in its place.
 */
package unnamed;

/** material3 Surface, and the clickable Surface (see M3.surface and M3.clickableSurface). */
public final class Surfaces {
    public static void surface(Clip modifier, Shape shape, long color, long contentColor, float tonalElevation, float shadowElevation,
            Object content, ComposeScope composer, int changed, int defaults) {
        M3.surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, ComposableBlock.content(content), defaults, composer.real, 0);
    }

    /**
     * onClick must implement Function0, or the cast throws ClassCastException.
     */
    public static void clickable(Object onClick, Clip modifier, boolean enabled, Shape shape, long color, long contentColor,
            float tonalElevation, float shadowElevation, Object border, Object content, ComposeScope composer, int changed, int defaults) {
        M3.clickableSurface((kotlin.jvm.functions.Function0<?>) onClick, modifier, enabled, shape, color, contentColor, tonalElevation,
                shadowElevation, ComposableBlock.content(content), defaults, composer.real, 0);
    }
}
