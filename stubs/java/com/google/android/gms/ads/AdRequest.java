// Stand-in for com.google.android.gms.ads.AdRequest from the Google Mobile Ads SDK, which is not
// available here.
package com.google.android.gms.ads;

/**
 * A request for an ad. The stand-in serves no ads, so it keeps nothing.
 */
public final class AdRequest {

    public static final String DEVICE_ID_EMULATOR = "emulator";

    private AdRequest() {
    }

    public static final class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
