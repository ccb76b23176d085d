/*
 * Receives the result of an interstitial ad load for the video player activity: on failure the
 * activity's ad field is cleared to null, and on success the ad is stored there and shown over the
 * activity at once.
 */
package app.media.ui;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.video.players.Video_Player_Activity;

public class VideoAdCallback extends InterstitialAdLoadCallback {
    public final Video_Player_Activity activity;

    public VideoAdCallback(Video_Player_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // Clearing the field leaves no earlier ad in it after a failed load.
        activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // The received ad is stored first, and show(activity) is then called on the stored
        // reference.
        activity.interstitialAd = interstitialAd;
        activity.interstitialAd.show(activity);
    }
}
