// Stand-in for the Mobile Ads InterstitialAd: no ads service is reached here, so every load
// answers that it failed, and showing shows nothing.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {

    /** Loads an interstitial and answers through the callback. */
    public static void load(Context context, AdRequest request, InterstitialAdLoadCallback callback) {
        // Answers at once, before load returns; the SDK answers later.
        callback.onAdFailedToLoad(new LoadAdError());
    }

    /** Shows the ad over the activity. */
    public void show(Activity activity) {
    }
}
