package unnamed;

import java.util.LinkedHashMap;

public final class CacheEntryEvictor implements Evictable {
    public final RecorderState state;
    public final BannerKind kind;

    public CacheEntryEvictor(RecorderState state, BannerKind kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final void evict() {
        RecorderState recorderState = this.state;
        recorderState.getClass();
        EntryCache cache = recorderState.cache;
        cache.getClass();
        LinkedHashMap entries = cache.entries;
        BannerKind bannerKind = this.kind;
        CacheEntry entry = (CacheEntry) entries.get(bannerKind);
        CachedHandle cachedHandle = (CachedHandle) (entry == null ? null : entry.value);
        if (cachedHandle != null) {
            cachedHandle.job.cancel();
        }
        // forget the active kind only when it is the one being evicted
        if (recorderState.activeKind == bannerKind) {
            recorderState.activeKind = null;
        }
    }
}
