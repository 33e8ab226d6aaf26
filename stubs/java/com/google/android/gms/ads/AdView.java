// Stand-in for com.google.android.gms.ads.AdView from the Google Mobile Ads SDK, which is not
// available here.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * An empty banner that layouts can hold.
 */
public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * No ads are served, so the banner stays empty.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
