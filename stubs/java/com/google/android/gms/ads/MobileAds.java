// Stand-in for com.google.android.gms.ads.MobileAds from the Google Mobile Ads SDK, which is not
// available here.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    private MobileAds() {
    }

    /**
     * No ad network stands behind the stand-in, so there is nothing to set up.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}
