// Stand-in for Google Mobile Ads' com.google.android.gms.ads.formats.UnifiedNativeAdView (19.x
// API): a plain frame around the ad's layout. No ad is ever served, so the asset views registered
// with it are not kept.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class UnifiedNativeAdView extends FrameLayout {

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaView(MediaView mediaView) {
    }

    public void setHeadlineView(View view) {
    }

    public void setBodyView(View view) {
    }

    public void setCallToActionView(View view) {
    }

    public void setIconView(View view) {
    }

    public void setPriceView(View view) {
    }

    public void setStarRatingView(View view) {
    }

    public void setStoreView(View view) {
    }

    public void setAdvertiserView(View view) {
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        // No ads SDK records impressions or clicks here.
    }
}
