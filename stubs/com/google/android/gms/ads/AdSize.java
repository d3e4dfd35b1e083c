// Stand-in for the Google Mobile Ads SDK's banner size (not served here): only the standard
// 320x50 dp banner, under the short name and the public name this app's code uses for it.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize g = new AdSize(320, 50);
    public static final AdSize BANNER = g;

    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
