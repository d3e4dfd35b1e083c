package unnamed;

/** The library's header: its controller (see LibraryScreenParts.rememberHeader) and the offset it gives the screen. */
public final class HeaderSupport {
    public static HeaderController rememberHeader(Object mode, Transform2 onBack, ComposeScope composer, int changed, int defaults) {
        return LibraryScreenParts.rememberHeader(mode, onBack, composer.real, 0);
    }

    public static Clip offsetBy(Clip modifier, float offset) {
        return LibraryScreenParts.offsetBy(modifier, offset);
    }
}
