/*
 * Singleton holding two ad pools, Advert objects and loaded UnifiedNativeAd objects, and planning
 * where ads go in a feed. calculateAdIndexes picks positions and asks getNextAdType for each,
 * which alternates between native and local types. getAdvert and getUnifiedNativeAd then hand out
 * pool entries in order, moving each to a used list so the pool can cycle once exhausted. Pools
 * should be filled before positions are calculated, since empty fresh pools yield no positions.
 */
package com.zalvevia.app.main.modules.commons.service;

import android.content.Context;
import android.util.Log;

import com.zalvevia.app.main.modules.commons.exceptions.AdvertManagerException;
import com.zalvevia.app.main.modules.commons.web.data.Advert;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdManager {
    private static int POSTS_PER_AD = 5;
    private List<Advert> adverts = new ArrayList<>();
    private List<Advert> usedAdverts = new ArrayList<>();
    private List<UnifiedNativeAd> nativeAds = new ArrayList<>();
    private List<UnifiedNativeAd> usedNativeAds = new ArrayList<>();
    private static AdManager instance;
    /**
     * Flips on every getNextAdType call; while true, LOCAL is returned if adverts remain.
     */
    private AtomicBoolean usingLocalAd = new AtomicBoolean(false);
    private AdLoader adLoader;
    private AdMangerCallback adMangerCallback;

    private AdManager() {
    }

    /**
     * Replaces only the fresh pool; usedAdverts keeps its entries.
     */
    public void setAdverts(List<Advert> adverts) {
        this.adverts = adverts;
    }

    public AdMangerCallback getAdMangerCallback() {
        return adMangerCallback;
    }

    public void setAdMangerCallback(AdMangerCallback adMangerCallback) {
        this.adMangerCallback = adMangerCallback;
    }

    /**
     * Requests up to 10 native ads. Each success appends to nativeAds, and both success and
     * failure fire the callback only when isLoading is false, so listeners refresh after the
     * loader finishes rather than once per ad.
     */
    public void loadNativeAds(Context context, String adUnitId) {
        adLoader = new AdLoader.Builder(context, adUnitId)
                .forUnifiedNativeAd(ad -> {
                    nativeAds.add(ad);
                    if (!adLoader.isLoading() && adMangerCallback != null) {
                        adMangerCallback.onAdRefreshed();
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.e("MainActivity", "The previous native ad failed to load. Attempting to"
                                + " load another.");
                        if (!adLoader.isLoading() && adMangerCallback != null) {
                            adMangerCallback.onAdRefreshed();
                        }
                    }
                }).build();

        adLoader.loadAds(new AdRequest.Builder().build(), 10);
    }

    public int getAdvertCount() {
        return adverts.size();
    }

    public List<AdIndex> calculateAdIndexes(int start, int end) {
        return calculateAdIndexes(start, end, POSTS_PER_AD);
    }

    /**
     * Each ad's position adds adIndices.size() to allow for ads already placed. With start 0, end
     * 12 and perAd 5, ads land at 5 and 12. Each position also advances the getNextAdType
     * alternation.
     */
    public List<AdIndex> calculateAdIndexes(int start, int end, int perAd) {
        List<AdIndex> adIndices = new ArrayList<>();
        // Only the fresh pools are checked here, so drained fresh pools give an empty list even if
        // used lists hold ads.
        if (adverts.isEmpty() && nativeAds.isEmpty()) {
            return new ArrayList<>();
        }

        int count = 0;
        for (int i = start; i < end; i++) {

            if (count == perAd) {
                adIndices.add(new AdIndex(i + adIndices.size(), getNextAdType()));
                count = 0;
            } else {
                count++;
            }
        }

        return adIndices;
    }

    public UnifiedNativeAd getUnifiedNativeAd() {
        // Returns null only if no native ad is in either list.
        if (nativeAds.isEmpty() && usedNativeAds.isEmpty()) {
            return null;
        }
        if (nativeAds.isEmpty()) {
            // Both fields now point to one list, so each remove-then-add rotates it.
            nativeAds = usedNativeAds;
        }
        UnifiedNativeAd nextAd = nativeAds.remove(0);
        usedNativeAds.add(nextAd);
        return nextAd;
    }

    public AdType getNextAdType() {
        // Null only when all four lists are empty; otherwise UNIFIED is the default.
        if (adverts.isEmpty() && usedAdverts.isEmpty() && nativeAds.isEmpty() && usedNativeAds.isEmpty()) {
            return null;
        }
        AdType adType = AdType.UNIFIED;
        if (usingLocalAd.get()) {
            if (!adverts.isEmpty()) {
                adType = AdType.LOCAL;
            }
        }
        usingLocalAd.set(!usingLocalAd.get());
        return adType;
    }

    public Advert getAdvert() {
        if (adverts.isEmpty() && usedAdverts.isEmpty()) {
            throw new AdvertManagerException();
        }
        if (adverts.isEmpty()) {
            // Aliases the lists as in getUnifiedNativeAd, so adverts rotate in order from here on.
            adverts = usedAdverts;
        }
        Advert advert = adverts.remove(0);
        usedAdverts.add(advert);
        return advert;
    }

    /**
     * Synchronized re-check keeps concurrent first callers from each creating an instance.
     */
    private synchronized static void createInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
    }

    public static AdManager getInstance() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }
}
