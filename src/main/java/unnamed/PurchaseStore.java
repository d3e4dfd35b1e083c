package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * Caches the ad-free entitlement in the default preferences under "purchase_cache", the key the
 * other screens check; the key is present only while the product is owned.
 */
public final class PurchaseStore {
    public final SharedPreferences prefs;

    public PurchaseStore(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public final boolean isAdFree() {
        return prefs.getBoolean("purchase_cache", false);
    }

    public final void setAdFree(Boolean adFree) {
        SharedPreferences.Editor editor = prefs.edit();
        if (Boolean.TRUE.equals(adFree)) {
            editor.putBoolean("purchase_cache", true);
        } else {
            editor.remove("purchase_cache");
        }
        editor.apply();
    }
}
