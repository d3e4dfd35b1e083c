package unnamed;

/** material3 Icon (image, contentDescription, modifier, tint; bit 3 of defaults: the content colour). */
public final class IconDrawing {
    public static void draw(Object image, String description, Clip modifier, long tint, ComposeScope composer, int changed, int defaults) {
        LibraryCompose.icon(image, description, modifier, tint, defaults, composer.real, 0);
    }
}
