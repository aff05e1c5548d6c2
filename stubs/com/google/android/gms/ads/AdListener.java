/*
 * Stand-in for the ad SDK's AdListener: the ad service is not rebuilt here. It holds only the
 * callbacks that the app overrides, each doing nothing by default.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }

    public void onAdImpression() {
    }
}
