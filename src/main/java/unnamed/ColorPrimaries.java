package unnamed;

/** The recorder screens' colour roles and the typography, read from the theme. */
public final class ColorPrimaries {
    public static ScreenColors colors(ComposeScope composer) {
        return RecorderCompose.screenColors(composer.real, 0);
    }

    public static TypographyHolder typography(ComposeScope composer) {
        return RecorderCompose.typography(composer.real, 0);
    }
}
