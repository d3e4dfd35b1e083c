package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The main screen's banners (the screens name it RecorderState): the banner of each placement in
 * registry, the placement on screen, each placement's load state, when a banner last loaded
 * (elapsedMs, elapsed realtime), and whether the activity is resumed. RecorderActivity pauses,
 * resumes and ends the banners with the activity.
 */
public final class AdController {
    public final Activity activity;
    public final AdViewRegistry registry = new AdViewRegistry();
    public final MutableStateFlow adStates = StateFlowKt.MutableStateFlow(Collections.emptyMap());
    public final MutableStateFlow elapsedMs = StateFlowKt.MutableStateFlow(0L);
    public BannerKind currentPlacement;
    public boolean resumed;

    public AdController(Activity activity) {
        this.activity = activity;
    }

    /**
     * The banner of a placement, made and requested on first use. It lasts until its job ends
     * (its placement leaves the screen, see CacheEntryEvictor, or the activity ends).
     */
    public final BannerAd banner(BannerKind kind, AdSize size) {
        AdSlot slot = (AdSlot) registry.entries.get(kind);
        if (slot != null) {
            return slot.ad;
        }
        AdView view = new AdView(activity);
        view.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        view.setAdSize(size);
        view.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                setState(kind, LoadState.Loaded);
                elapsedMs.setValue(SystemClock.elapsedRealtime());
            }
        });
        Job job = JobKt.Job(null);
        BannerAd banner = new BannerAd(view, job);
        registry.entries.put(kind, new AdSlot(banner));
        job.invokeOnCompletion(cause -> {
            view.destroy();
            registry.entries.remove(kind);
            setState(kind, null);
            return kotlin.Unit.INSTANCE;
        });
        setState(kind, LoadState.Loading);
        view.loadAd(new AdRequest.Builder().build());
        return banner;
    }

    private void setState(BannerKind kind, LoadState state) {
        Map states = new HashMap((Map) adStates.getValue());
        if (state == null) {
            states.remove(kind);
        } else {
            states.put(kind, state);
        }
        adStates.setValue(states);
    }

    /** Ends every banner with the activity. */
    public final void destroy() {
        for (Object slot : registry.entries.values().toArray()) {
            ((AdSlot) slot).ad.job.cancel(null);
        }
        currentPlacement = null;
    }
}
