package unnamed;

/** The material3 typography local under another name (see TypographyLocals). */
public final class LocalTypeScale {
    public static final LocalKey CURRENT = TypographyLocals.localTypography;
}
