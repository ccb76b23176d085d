// Stand-in for the Mobile Ads InterstitialAd (shrunk name): no ads service is reached here, so
// every load answers that it failed, and showing shows nothing.
package d.c.b.a.a.x;

import android.app.Activity;
import android.content.Context;

import d.c.b.a.a.e;
import d.c.b.a.a.j;

public class a {

    /** Loads an interstitial and answers through the callback. */
    public static void a(Context context, e request, b_2 callback) {
        callback.a(new j());
    }

    /** Shows the ad over the activity. */
    public void b(Activity activity) {
    }
}
