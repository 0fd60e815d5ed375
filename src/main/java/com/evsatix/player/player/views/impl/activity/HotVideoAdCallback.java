package com.evsatix.player.player.views.impl.activity;

import com.bumptech.glide.Glide;
import com.evsatix.player.advertisement.bean.inmobiapi.response.NativeAdReponse;
import com.evsatix.player.advertisement.bean.inmobiapi.response.NativeAds;
import com.evsatix.player.callback.RequestCallback;

/**
 * Shows the first ad of the response in the ad image; its impression is tracked when the image is
 * ready and its click opens the landing URL.
 */
class HotVideoAdCallback extends RequestCallback {
    final HotVideoDetailsActivity activity;

    HotVideoAdCallback(HotVideoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccessed(Object data) {
        NativeAdReponse response = (NativeAdReponse) data;
        if (response.getAds() == null || response.getAds().isEmpty()) {
            return;
        }
        NativeAds ad = response.getAds().get(0);
        Glide.with(activity).load(ad.getPubContent().getScreenshots().getUrl())
                .listener(new HotVideoImageListener(activity, response.getRequestId(), ad.getEventTracking()))
                .into(activity.adImage);
        activity.adImage.setOnClickListener(new HotVideoAdClickListener(activity, ad.getEventTracking(), ad.getPubContent().getLandingURL()));
    }

    @Override
    public void onFailed(Throwable error) {
    }

    @Override
    public void onFinished() {
    }
}
