// Stand-in for Unity Ads' UnityAdsShowOptions (com.unity3d.ads is not served): no options.
package com.unity3d.ads;

public class UnityAdsShowOptions {
}
