// Stand-in for the ad service's interstitial listener: onAdClosed() is called when a shown ad
// closes.
package com.google.android.gms.ads;

public interface AdListener {
    void onAdClosed();
}
