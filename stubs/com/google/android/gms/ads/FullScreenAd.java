// Stand-in for what Google Mobile Ads' full-screen ads (InterstitialAd, RewardedAd, AppOpenAd) share
// (play-services-ads is not served): showing reports the ad shown and dismissed at once.
package com.google.android.gms.ads;

import android.app.Activity;

public abstract class FullScreenAd {
    private FullScreenContentCallback fullScreenContentCallback;

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        FullScreenContentCallback callback = fullScreenContentCallback;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            // Reports dismissal right after showing, where a real full-screen ad reports it only
            // when the user closes the ad.
            callback.onAdDismissedFullScreenContent();
        }
    }

    /** Every load of the stand-in fails: it serves no ads. */
    protected static void failLoad(AdLoadCallback<?> callback) {
        callback.onAdFailedToLoad(LoadAdError.NO_FILL);
    }
}
