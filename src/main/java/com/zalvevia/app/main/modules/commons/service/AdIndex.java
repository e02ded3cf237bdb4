/*
 * Read-only pair of a feed position and the ad type to show there, built by
 * AdManager.calculateAdIndexes.
 */
package com.zalvevia.app.main.modules.commons.service;

public class AdIndex {
    private int index;
    private AdType adType;

    public AdIndex(int index, AdType adType) {
        this.index = index;
        this.adType = adType;
    }

    public int getIndex() {
        return index;
    }

    public AdType getAdType() {
        return adType;
    }
}
