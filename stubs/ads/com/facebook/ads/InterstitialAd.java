/*
 * Stand-in for the ad network's interstitial ad: a plain placeholder that loads and shows nothing,
 * so that the app's ad calls run. No ad service is reached.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    public String placementId;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    /**
     * Only logs; the SDK's loadAd requests an ad.
     */
    public void loadAd() {
        Log.d("InterstitialAd", "loadAd " + placementId);
    }
}
