package unnamed;

import com.google.android.gms.ads.AdSize;

/** The banner of a placement (the ads stand-in), or an empty area of the same size. */
public final class AdViews {
    public static void banner(AdController ads, BannerKind kind, AdSize size, Clip modifier, ComposeScope composer, int changed) {
        RecorderCompose.banner(ads, kind, size, modifier, composer.real, 0);
    }

    public static void placeholder(Clip modifier, ComposeScope composer, int changed) {
        RecorderCompose.adPlaceholder(modifier, composer.real, 0);
    }
}
