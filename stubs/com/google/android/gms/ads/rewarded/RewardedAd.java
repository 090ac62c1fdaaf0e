// Stand-in for Google Mobile Ads' RewardedAd (play-services-ads is not served): loads nothing.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public abstract class RewardedAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        failLoad(callback);
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        // Never calls the listener, so no reward is ever earned, unlike the real ad.
        show(activity);
    }
}
