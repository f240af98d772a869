package com.inmobi.ads;

import android.content.Context;

/**
 * Stand-in for the InMobi ad service's full-screen ad: no ad server is reachable, so a load never
 * brings an ad, the ad is never ready to show and the listener never hears from it.
 */
public class InMobiInterstitial {

    public InMobiInterstitial(Context context, long placementId, InterstitialAdListener listener) {
    }

    public void load() {
    }

    public boolean isReady() {
        return false;
    }

    public void show() {
    }

    public interface InterstitialAdListener {
        void onAdDismissed(InMobiInterstitial ad);
    }
}
