// Stand-in for the Mobile Ads InterstitialAdLoadCallback (shrunk name).
package d.c.b.a.a.x;

import d.c.b.a.a.j;

public abstract class b_2 {

    /** The load failed. */
    public void a(j error) {
    }

    /** The ad loaded. */
    public void b(Object interstitialAd) {
    }
}
