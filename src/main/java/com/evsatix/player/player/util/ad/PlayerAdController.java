package com.evsatix.player.player.util.ad;

import com.evsatix.player.advertisement.bean.inmobiapi.response.NativeAdReponse;
import com.evsatix.player.advertisement.bean.inmobiapi.response.NativeAds;
import com.evsatix.player.callback.RequestCallback;
import com.evsatix.player.player.models.impl.LoadModel;

/**
 * Requests a banner ad from the content server and hands it to its callback; once released it
 * calls back no more.
 */
public class PlayerAdController {
    private final BannerCallback callback;
    private boolean released;
    private NativeAdReponse response;

    public PlayerAdController(BannerCallback callback) {
        this.callback = callback;
    }

    public void load(int position) {
        LoadModel.load("ad?slot=banner&position=" + position, NativeAdReponse.class, new RequestCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccessed(Object data) {
                response = (NativeAdReponse) data;
                show();
            }

            @Override
            public void onFailed(Throwable error) {
            }

            @Override
            public void onFinished() {
            }
        }, null);
    }

    /**
     * Hands the last loaded ad to the callback, or resets it when that response held no ad.
     */
    public void show() {
        if (released || response == null) {
            return;
        }
        if (response.getAds() == null || response.getAds().isEmpty()) {
            callback.onReset();
            return;
        }
        NativeAds ad = response.getAds().get(0);
        callback.onAdTracked(ad.getPubContent().getScreenshots().getUrl(), ad.getPubContent().getLandingURL(),
                response.getRequestId(), ad.getEventTracking());
    }

    public void release() {
        released = true;
    }

    public boolean isReleased() {
        return released;
    }
}
