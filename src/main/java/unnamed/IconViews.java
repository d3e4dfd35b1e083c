/*
 * Draws a material3 icon from the IconImage's real image, with the given description, modifier and
 * tint, through LibraryCompose.icon.
 */
package unnamed;

/** material3 Icon(image, contentDescription, modifier, tint). */
public final class IconViews {
    public static void icon(IconImage icon, String description, Clip modifier, long tint, ComposeScope composer, int changed, int defaults) {
        LibraryCompose.icon(icon.real, description, modifier, tint, 0, composer.real, 0);
    }
}
