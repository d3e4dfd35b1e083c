package unnamed;

import androidx.compose.material3.TypographyKt;

/** material3's typography local (internal to it, so it is read here from Java), as a TypographyHolder. */
public final class TypographyLocals {
    public static final LocalKey localTypography = new LocalKey(TypographyKt.getLocalTypography(),
            typography -> new TypographyHolder((androidx.compose.material3.Typography) typography));
    public static final LocalKey LOCAL = localTypography;
    public static final LocalKey LOCAL_TYPOGRAPHY = localTypography;
    public static final LocalKey TYPOGRAPHY = localTypography;
}
