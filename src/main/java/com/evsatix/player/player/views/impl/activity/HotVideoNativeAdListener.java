/*
 * Handles a successful Facebook native ad load on the details screen. It binds the activity's
 * nativeAd to its MediaView, registers that view as the ad's clickable view, and reveals the rlAds
 * container. Errors leave the container as it was.
 */
package com.evsatix.player.player.views.impl.activity;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import java.util.ArrayList;
import java.util.List;

class HotVideoNativeAdListener implements AdListener{
    final HotVideoDetailsActivity activity;

    HotVideoNativeAdListener(HotVideoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        
    }

    @Override
    public void onAdLoaded(Ad ad) {
        activity.mediaView.setNativeAd(activity.nativeAd);
        final List<View> clickableViews = new ArrayList<>();
        clickableViews.add(activity.mediaView);
        // Only the media view is in the clickable list, so taps elsewhere in rlAds are not handled
        // as ad clicks.
        activity.nativeAd.registerViewForInteraction(activity.mediaView, clickableViews);
        activity.rlAds.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
