// Stand-in for Google Mobile Ads' LoadAdError (play-services-ads is not served). NO_FILL is what every
// load of the stand-in ends with, since it serves no ads.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    static final LoadAdError NO_FILL = new LoadAdError(3, "No ad to show (stand-in).", "com.google.android.gms.ads");

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
