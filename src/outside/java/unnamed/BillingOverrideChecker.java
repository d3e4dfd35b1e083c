/*
 * Reads the app manifest's meta-data to decide whether billing-override testing is switched on. It
 * also holds volatile slots for a config source, the cached flag and a product-details listener
 * that other code may set.
 */
package unnamed;

import android.content.Context;

public final class BillingOverrideChecker {
  public volatile BillingConfigSource billingConfigSource;
  public volatile boolean isBillingOverridesTestingEnabled;
  public final Context mContext;
  public volatile ResponseListener productDetailsResponseListener;

  public BillingOverrideChecker(Context context) {
    this.mContext = context;
  }

  public final boolean isOverridesTestingEnabled() {
    try {
      Context context = this.mContext;
      // Flag 128 is PackageManager.GET_META_DATA. Without it, metaData would not be loaded.
      return context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData
          .getBoolean("com.google.android.play.billingclient.enableBillingOverridesTesting", false);
    } catch (Exception e) {
      BillingLog.warn("BillingClient", "Unable to retrieve metadata value for enableBillingOverridesTesting.", e);
      return false;
    }
  }
}
