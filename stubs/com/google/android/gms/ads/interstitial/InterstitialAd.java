// Stand-in for Google Mobile Ads' InterstitialAd (play-services-ads is not served): loads nothing.
package com.google.android.gms.ads.interstitial;

import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public abstract class InterstitialAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Fails at once with no fill, fetching nothing.
        failLoad(callback);
    }
}
