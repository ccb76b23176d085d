package app.media.ui;

import com.video.players.Video_Player_Activity;

public class VideoAdCallback extends d.c.b.a.a.x.b_2 {
    public final Video_Player_Activity activity;

    public VideoAdCallback(Video_Player_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.c.b.a.a.j adError) {
        // The failure callback clears the field, so no earlier ad stays referenced.
        activity.interstitialAd = null;
    }

    @Override
    public void b(Object interstitialAd) {
        // The received object is cast and stored first, and b(activity) is then called on the
        // stored reference.
        activity.interstitialAd = (d.c.b.a.a.x.a) interstitialAd;
        activity.interstitialAd.b(activity);
    }
}
