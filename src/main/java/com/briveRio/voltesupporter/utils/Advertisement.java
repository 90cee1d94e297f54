/*
 * Starts ad loads for a banner view and for an interstitial, each with a default request. The
 * interstitial is shown from its listener's onAdLoaded callback, so it appears only once loading
 * has finished.
 */
package com.briveRio.voltesupporter.utils;

import android.app.Activity;

import com.briveRio.voltesupporter.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Advertisement {

    public static void showBanner(AdView adView) {
        adView.loadAd(new AdRequest.Builder().build());
    }

    // Loads an interstitial and shows it once it has loaded.
    public static void showInterstitial(Activity activity) {
        final InterstitialAd interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(activity.getString(R.string.interstitial_ad_unit_id));
        // The listener is set before loadAd so the loaded callback is in place before loading
        // starts.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
