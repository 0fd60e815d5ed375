/*
 * Shows a Facebook native ad in the welcome screen's MediaView once it loads, registering the
 * MediaView as its clickable view before making it visible. On error it only logs the SDK's
 * message under the tag adLoad.
 */
package com.evsatix.player.player.views.impl.activity;

import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import java.util.ArrayList;
import java.util.List;

class WelcomeNativeAdListener implements AdListener {
    final WelcomeActivity activity;

    WelcomeNativeAdListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.i("adLoad", adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        activity.mediaView.setNativeAd(activity.nativeAd);
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(activity.mediaView);
        activity.nativeAd.registerViewForInteraction(activity.mediaView, clickableViews);
        // Visibility is set last, after the ad and its click handling are attached to the view.
        activity.mediaView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
