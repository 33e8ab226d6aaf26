// Stand-in for com.google.android.gms.ads.InterstitialAd from the Google Mobile Ads SDK, which is
// not available here.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A full-screen ad with nothing in it: loadAd makes it loaded at once, and show() closes it at
 * once through the listener's onAdClosed.
 */
public final class InterstitialAd {

    private AdListener mAdListener;
    private boolean mLoaded = false;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        mLoaded = true;
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    public void show() {
        mLoaded = false;
        if (mAdListener != null) {
            mAdListener.onAdClosed();
        }
    }
}
