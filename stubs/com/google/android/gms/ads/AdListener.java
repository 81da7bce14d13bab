// Stand-in for the ad SDK's AdListener (the ad service is not rebuilt): callbacks that the stand-in
// AdView never fires, since it never has an ad.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
