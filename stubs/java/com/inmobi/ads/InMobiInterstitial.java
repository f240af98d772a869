package com.inmobi.ads;

import android.content.Context;

import java.util.Map;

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
        void onAdLoadSucceeded(InMobiInterstitial ad);

        void onAdLoadFailed(InMobiInterstitial ad, InMobiAdRequestStatus status);

        void onAdDisplayed(InMobiInterstitial ad);

        void onAdDismissed(InMobiInterstitial ad);

        void onAdInteraction(InMobiInterstitial ad, Map<Object, Object> params);

        void onAdRewardActionCompleted(InMobiInterstitial ad, Map<Object, Object> rewards);

        void onUserLeftApplication(InMobiInterstitial ad);
    }
}
