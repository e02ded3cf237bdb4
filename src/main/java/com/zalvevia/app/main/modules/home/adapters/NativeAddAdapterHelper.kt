/*
 * Binds the native ad currently held by AdManager into a row's UnifiedNativeAdView: it registers
 * each asset view with the ad view, writes the three text assets, then attaches the ad. When
 * AdManager has no ad, the row stays in the list but its ad view is hidden.
 */
package com.zalvevia.app.main.modules.home.adapters

import android.view.View
import android.widget.TextView
import com.zalvevia.app.R
import com.zalvevia.app.main.modules.commons.service.AdManager
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAdView

/**
 * Fills an ad_unified or ad_unified_embed row with the next loaded native ad. When no native ad
 * has loaded, the ad view is hidden.
 */
object NativeAddAdapterHelper {

    /**
     * The view must contain an ad_view; the asset ids below are looked up inside that ad view.
     */
    fun setupNativeAdView(view: View) {
        val adView = view.findViewById<UnifiedNativeAdView>(R.id.ad_view)
        val nativeAd = AdManager.getInstance().unifiedNativeAd
        if (nativeAd == null) {
            // GONE gives the ad view zero size, so an empty ad row takes no space.
            adView.visibility = View.GONE
            return
        }
        adView.visibility = View.VISIBLE

        // Registering each asset view lets the ads SDK fill it and track clicks on it.
        adView.setMediaView(adView.findViewById<MediaView>(R.id.ad_media))
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline))
        adView.setBodyView(adView.findViewById(R.id.ad_body))
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action))
        adView.setIconView(adView.findViewById(R.id.ad_icon))
        adView.setPriceView(adView.findViewById(R.id.ad_price))
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars))
        adView.setStoreView(adView.findViewById(R.id.ad_store))
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser))

        // Only the headline, body and call-to-action text are written here; the icon, price,
        // stars, store and advertiser views keep whatever their layout gives them.
        adView.findViewById<TextView>(R.id.ad_headline).text = nativeAd.headline
        adView.findViewById<TextView>(R.id.ad_body).text = nativeAd.body
        adView.findViewById<TextView>(R.id.ad_call_to_action).text = nativeAd.callToAction

        // Called last, after every asset view is registered, so the SDK binds the ad against the
        // complete set and fills the media view itself.
        adView.setNativeAd(nativeAd)
    }
}
