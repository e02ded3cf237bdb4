// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdLoader (19.x API). No ad service is
// reached: every load ends unfilled, on the main thread, in the listener's onAdFailedToLoad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {

    // AdRequest.ERROR_CODE_NO_FILL in the Mobile Ads SDK.
    private static final int ERROR_CODE_NO_FILL = 3;

    private final AdListener adListener;
    private boolean loading;

    private AdLoader(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * One failure ends the whole batch; the loader is idle when the listener hears of it.
     */
    public void loadAds(AdRequest adRequest, int maxNumberOfAds) {
        // The request and maxNumberOfAds are ignored here: each call gives one failure callback.
        // The real loader asks the ad service for up to that many ads.
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            if (adListener != null) {
                adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
            }
        });
    }

    public static class Builder {

        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        /**
         * No ad is ever served, so the listener is never called.
         */
        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adListener);
        }
    }
}
