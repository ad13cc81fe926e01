// Stand-in for the Google Mobile Ads SDK, which no registry here serves: it loads no real ads.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
