package unnamed;

/**
 * A placement's entry in AdController's registry: its banner.
 */
public final class AdSlot {
    public final BannerAd ad;

    public AdSlot(BannerAd ad) {
        this.ad = ad;
    }
}
