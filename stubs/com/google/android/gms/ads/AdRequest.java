// Stand-in for the ad service's ad request (the service itself is not rebuilt): built by its
// Builder and handed to the banner and the interstitial.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
