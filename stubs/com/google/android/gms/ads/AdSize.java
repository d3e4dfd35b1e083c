// Stand-in for the Google Mobile Ads SDK's banner size (not served here): the standard 320x50 dp
// banner under the short name and the public name this app's code uses for it, an anchored
// adaptive banner as wide as asked and 50 dp high, and the 300x250 medium rectangle.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public static final AdSize g = new AdSize(320, 50);
    public static final AdSize BANNER = g;
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }

    public int getHeightInPixels(Context context) {
        return (int) (height * context.getResources().getDisplayMetrics().density);
    }
}
