/*
 * Adapts the ads library's a() callback into two activity calls, loading the next ad first and
 * then resuming after the ad.
 */
package ca.ixmevel.studfinder.free;

import com.google.android.gms.ads.AdListener;

class AdClosedListener extends AdListener {
    final StudFActivity activity;

    AdClosedListener(StudFActivity owner) {
        activity = owner;
    }

    @Override
    public void a() {
        activity.loadNextAd();
        activity.resumeAfterAd();
    }
}
