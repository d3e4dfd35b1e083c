package unnamed;

/** material3 Icon under its obfuscated name (see IconComposables). */
public final class bs3 {
    public static void a(Object image, String description, Object modifier, long tint, ComposeScope composer, int changed, int defaults) {
        b(image instanceof ft3 ? ((ft3) image).real : image, description, modifier, tint, composer, changed, defaults);
    }

    public static void b(Object image, String description, Object modifier, long tint, ComposeScope composer, int changed, int defaults) {
        IconComposables.icon(image, description, modifier, tint, composer, changed, defaults);
    }
}
