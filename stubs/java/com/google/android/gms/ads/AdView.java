// Stand-in for the Mobile Ads banner view: an empty view that loads nothing, since no ads service
// is reached here.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads the ad of the request: nothing, here. */
    public void loadAd(AdRequest request) {
    }
}
