package unnamed;

import java.util.LinkedHashMap;

/**
 * The banners AdController holds, by BannerKind, as AdSlots.
 */
public final class AdViewRegistry {
    public final LinkedHashMap entries = new LinkedHashMap();
}
