// Stand-in for the Mobile Ads LoadAdError.
package com.google.android.gms.ads;

/**
 * Has no code, message or domain, unlike the Mobile Ads class.
 */
public class LoadAdError {
}
