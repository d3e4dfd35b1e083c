package unnamed;

/** The typography local under its obfuscated name (see TypographyLocals). */
public final class z8a {
    public static final d79 a = new d79(TypographyLocals.localTypography.real, TypographyLocals.localTypography.wrap);
}
