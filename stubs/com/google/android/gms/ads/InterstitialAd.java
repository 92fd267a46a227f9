// Stand-in for the ad service's interstitial ad. With no network, loadAd() loads at once and
// show() shows the loaded ad, which closes at once: it unloads and calls the listener's
// onAdClosed().
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    /** The request of the ad that is loaded, null when none is. */
    public AdRequest request;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        this.request = request;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return request != null;
    }

    public void show() {
        if (request != null) {
            request = null;
            listener.onAdClosed();
        }
    }
}
