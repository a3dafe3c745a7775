/*
 * Stand-in for the StartApp ad network: a plain placeholder that only logs that an ad would show.
 * No ad service is reached.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    /**
     * Only logs; StartApp's showAd displays an ad.
     */
    public static void showAd(Context context) {
        Log.d("StartAppAd", "showAd");
    }
}
