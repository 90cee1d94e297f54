// Stand-in for Google Mobile Ads, an ad service that can't be had here: told when an ad loads,
// which never happens.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
