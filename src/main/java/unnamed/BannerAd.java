package unnamed;

import com.google.android.gms.ads.AdView;

import kotlinx.coroutines.Job;

/**
 * A banner on the main screen: its view, and the job that keeps it while its placement is shown.
 */
public final class BannerAd {
    public final AdView view;
    public final Job job;

    public BannerAd(AdView view, Job job) {
        this.view = view;
        this.job = job;
    }
}
