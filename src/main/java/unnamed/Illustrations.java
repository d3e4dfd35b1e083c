package unnamed;

/** An image of a drawable resource (foundation Image); the other arguments are the defaults. */
public final class Illustrations {
    public static void image(int id, Clip modifier, boolean unused, float a, float b, float c, ComposeScope composer, int changed) {
        LibraryScreenParts.image(id, modifier, composer.real, 0);
    }
}
