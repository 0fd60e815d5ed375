/*
 * Handles the outcome of the banner load started by AllVideoBannerAdCallback. Both outcomes cancel
 * the pending 10014 timeout. An error falls back to the activity's default banner, and a
 * successful load records Facebook as the ad source and shows the abHide view.
 */
package com.evsatix.player.player.views.impl.activity;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.evsatix.player.common.AdConstants;

class AllVideoBannerAdListener implements AdListener{
    final AllVideoBannerAdCallback owner;

    AllVideoBannerAdListener(AllVideoBannerAdCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        owner.activity.adTimeoutHandler.removeMessages(10014);
        owner.activity.showDefaultBanner();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        owner.activity.adSourceType = AdConstants.AdSourceType.FACEBOOK;
        owner.activity.adTimeoutHandler.removeMessages(10014);
        owner.activity.abHide.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
