// Stand-in for Glide, the image loader of the app.
package com.bumptech.glide;

import android.content.Context;

public class Glide {

    /** The request manager for the context. */
    public static RequestManager with(Context context) {
        // Makes a new manager on every call, unlike Glide, which reuses one for the context's
        // lifecycle.
        return new RequestManager();
    }
}
