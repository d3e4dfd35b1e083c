/*
 * Evicts the cached banner for one kind. It looks up that kind's slot in the controller's registry
 * and cancels the job of any ad held there. It then clears the controller's current placement if
 * that placement is the evicted kind.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class CacheEntryEvictor implements Evictable {
    public final AdController state;
    public final BannerKind kind;

    public CacheEntryEvictor(AdController state, BannerKind kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final void evict() {
        AdController recorderState = this.state;
        // getClass serves as a null check, so a null controller or registry throws before anything
        // is changed.
        recorderState.getClass();
        AdViewRegistry cache = recorderState.registry;
        cache.getClass();
        LinkedHashMap entries = cache.entries;
        BannerKind bannerKind = this.kind;
        AdSlot entry = (AdSlot) entries.get(bannerKind);
        // A missing slot and a slot with a null ad both give null, so no job is cancelled.
        BannerAd cachedHandle = (BannerAd) (entry == null ? null : entry.ad);
        if (cachedHandle != null) {
            cachedHandle.job.cancel(null);
        }
        // forget the active kind only when it is the one being evicted
        if (recorderState.currentPlacement == bannerKind) {
            recorderState.currentPlacement = null;
        }
    }
}
