// Stand-in for the Google Mobile Ads SDK's banner view (not served here), with only the members
// this app calls. It loads no ad from any server: a loaded banner is a plain grey box of its size.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private AdListener adListener;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        float density = getResources().getDisplayMetrics().density;
        setLayoutParams(new LayoutParams((int) (adSize.width * density), (int) (adSize.height * density)));
        setBackgroundColor(Color.LTGRAY);
        if (adListener != null) adListener.onAdLoaded();
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }

    /** resume */
    public void a() {
    }

    /** pause */
    public void b() {
    }

    /** destroy */
    public void c() {
    }
}
