/*
 * Receives the result of a request whose success payload is a Boolean. When that payload is true,
 * it builds a Facebook banner AdView inside the all-video activity's banner container and starts
 * loading it. It also arms a 5-second timeout message, which AllVideoBannerAdListener removes on
 * either load or error.
 */
package com.evsatix.player.player.views.impl.activity;

import com.extramovies.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.evsatix.player.callback.RequestCallback;

class AllVideoBannerAdCallback extends RequestCallback{
    final AllVideoActivity activity;

    AllVideoBannerAdCallback(AllVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccessed(Object data) {
        // Any payload that is not a Boolean throws ClassCastException here, and a null payload
        // throws when showBannerAd unboxes it.
        showBannerAd((Boolean) data);

    }

    @Override
    public void onFailed(Throwable error) {
        
    }

    @Override
    public void onFinished() {

    }

    public void showBannerAd(Boolean open) {
        if (!open) {
            return;
        }
        activity.adView = new AdView(activity, activity.getString(R.string.fb_banner_allvideo_bottom), AdSize.BANNER_HEIGHT_50);
        // Index 0 places the banner before any views the container already holds.
        activity.bannerContainer.addView(activity.adView, 0);
        activity.adView.setAdListener(new AllVideoBannerAdListener(this));
        activity.adView.loadAd();
        // Message 10014 reaches adTimeoutHandler only if neither a load nor an error arrives
        // within 5000 ms.
        activity.adTimeoutHandler.sendEmptyMessageDelayed(10014, 5000);
    }
}
