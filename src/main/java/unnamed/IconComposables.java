package unnamed;

/** material3 Icon (image, contentDescription, modifier, tint); the modifier is always the default. */
public final class IconComposables {
    public static void icon(Object image, String description, Object modifier, long tint, ComposeScope composer, int changed, int defaults) {
        M3.icon(image, description, tint, defaults, composer.real, 0);
    }
}
