// Stand-in for com.google.android.gms.ads.AdListener from the Google Mobile Ads SDK, which is not
// available here.
package com.google.android.gms.ads;

/**
 * Told about an ad's life.
 */
public abstract class AdListener {

    /**
     * Called when the user has closed the ad.
     */
    public void onAdClosed() {
    }
}
