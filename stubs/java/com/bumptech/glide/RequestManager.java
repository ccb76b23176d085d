// Stand-in for Glide's RequestManager: starts image loads for one context.
package com.bumptech.glide;

import android.graphics.drawable.Drawable;

public class RequestManager {
    /** A request for a drawable. */
    public RequestBuilder<Drawable> asDrawable() {
        return new RequestBuilder<>();
    }
}
