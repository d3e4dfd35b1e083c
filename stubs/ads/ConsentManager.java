// Stand-in for the ads consent step of the older screens (ads.ConsentManager), which asks Google's
// User Messaging Platform (not served here): it reports that ads may be requested.
package ads;

import android.app.Activity;

public final class ConsentManager {
    public ConsentManager(Activity activity) {
    }

    public boolean canRequestAds() {
        return true;
    }
}
