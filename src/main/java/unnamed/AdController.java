package unnamed;

import android.app.Activity;

import java.util.Collections;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The main screen's banners (the screens name it RecorderState): the banner of each placement in
 * registry, the placement on screen, each placement's load state, and whether the activity is
 * resumed. RecorderActivity pauses and resumes the banners with the activity.
 */
public final class AdController {
    public final Activity activity;
    public final AdViewRegistry registry = new AdViewRegistry();
    public final MutableStateFlow adStates = StateFlowKt.MutableStateFlow(Collections.emptyMap());
    public BannerKind currentPlacement;
    public boolean resumed;

    public AdController(Activity activity) {
        this.activity = activity;
    }
}
