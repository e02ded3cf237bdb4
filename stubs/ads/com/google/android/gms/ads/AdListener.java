// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdListener (19.x API).
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }
}
