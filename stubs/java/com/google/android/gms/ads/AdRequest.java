// Stand-in for the Mobile Ads AdRequest and its Builder.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
