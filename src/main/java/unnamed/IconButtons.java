package unnamed;

/** material3 IconButton(onClick, modifier, enabled, colors, interactionSource, shape, content); the defaulted ones are left out. */
public final class IconButtons {
    public static void iconButton(Object onClick, Clip modifier, boolean enabled, Object colors, Object interactionSource, Object shape,
            Object content, ComposeScope composer, int changed, int defaults) {
        LibraryCompose.iconButton((kotlin.jvm.functions.Function0<?>) onClick, modifier, content, composer.real, 0);
    }
}
