package unnamed;

/** The library's colours and the typography of the current theme. */
public final class Themes {
    public static AppColors colors(ComposeScope composer) {
        return (AppColors) composer.consume(ColorLocals.COLORS);
    }

    public static TypographyHolder typography(ComposeScope composer) {
        return (TypographyHolder) composer.consume(TypographyLocals.localTypography);
    }
}
