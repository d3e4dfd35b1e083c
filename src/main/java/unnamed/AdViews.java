/*
 * Lets Java screen code call AdBanner and AdPlaceholder by unwrapping each Clip and ComposeScope
 * to the real modifier and composer, passing 0 as the changed flags.
 */
package unnamed;

import com.google.android.gms.ads.AdSize;

/** The banners as the screens place them (see AdBanner). */
public final class AdViews {
    public static void banner(AdController ads, BannerKind kind, AdSize size, Clip modifier, ComposeScope composer, int changed) {
        AdBannerKt.AdBanner(ads, kind, size, modifier.real, composer.real, 0);
    }

    public static void placeholder(Clip modifier, ComposeScope composer, int changed) {
        AdBannerKt.AdPlaceholder(modifier.real, composer.real, 0);
    }
}
