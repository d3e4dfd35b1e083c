/*
 * Holds consent state for an Android context: five preference key names shared by every instance,
 * plus two per-instance maps, one for stored values and one for pending values.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class ConsentStorage {
    public static final ConsentKeys CONSENT_KEYS = ConsentKeys.of(5, "UMP_CoMoAdStoragePurposeConsentStatus",
            "UMP_CoMoAdUserDataPurposeConsentStatus", "UMP_CoMoAdPersonalizationPurposeConsentStatus",
            "UMP_CoMoAnalyticsStoragePurposeConsentStatus", "IABTCF_gdprApplies");
    public final HashMap storedValues = new HashMap<>();
    public final HashMap pendingValues = new HashMap<>();
    public final Context context;

    public ConsentStorage(Context context) {
        this.context = context;
    }
}
