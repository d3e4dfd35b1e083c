// Stand-in for the Google Mobile Ads SDK's ad listener (not served here): the stand-in AdView calls
// onAdLoaded once its placeholder box is in place.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
