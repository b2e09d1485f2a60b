/*
 * Stand-in for the Google Mobile Ads SDK's ad listener, which no registry here serves. It has only
 * what this app uses: a(), called when an ad has been closed.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    /** Called when the ad has been closed and the app is back in front. */
    public void a() {
    }
}
