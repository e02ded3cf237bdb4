// Stand-in for Google Mobile Ads' com.google.android.gms.ads.formats.UnifiedNativeAd (19.x API).
// The stand-in AdLoader never serves one.
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
