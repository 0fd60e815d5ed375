/*
 * Turns a native ad response into the welcome screen's background ad. Only the first ad in the
 * response is used. Its screenshot URL is loaded by Glide into bgIv, centre-cropped and cached on
 * disk as the transformed result. bgIv then gets a click listener carrying the ad's tracking data
 * and landing URL. Both the image and click listeners receive this callback as owner.
 */
package com.evsatix.player.player.views.impl.activity;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evsatix.player.advertisement.bean.inmobiapi.response.EventTrack;
import com.evsatix.player.advertisement.bean.inmobiapi.response.NativeAdReponse;
import com.evsatix.player.advertisement.bean.inmobiapi.response.NativeAds;
import com.evsatix.player.advertisement.bean.inmobiapi.response.NativeImg;
import com.evsatix.player.advertisement.bean.inmobiapi.response.NativePubContent;
import com.evsatix.player.callback.RequestCallback;

class WelcomeNativeAdCallback extends RequestCallback {
    final WelcomeActivity activity;

    WelcomeNativeAdCallback(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccessed(Object data) {
        // A payload of another type throws ClassCastException, while null passes the cast and is
        // rejected by loadNativeAd.
        loadNativeAd((NativeAdReponse) data);
    }

    @Override
    public void onFailed(Throwable error) {


    }

    @Override
    public void onFinished() {

    }


    public void loadNativeAd(NativeAdReponse response) {
        // A null response, a null ad list or an empty list returns here and nothing is shown.
        if (response == null || null == response.getAds() || response.getAds().isEmpty()) {
            return;
        }

        NativeAds nativeAds = response.getAds().get(0);
        NativePubContent pubContent = nativeAds.getPubContent();
        // requestId is read before pubContent is checked, but it is used only when an image is
        // actually loaded.
        final String requestId = response.getRequestId();
        if (pubContent != null) {
            NativeImg nativeImg = pubContent.getScreenshots();
            final EventTrack track = nativeAds.getEventTracking();

            // A missing screenshot, or a null or empty URL, stops here silently and leaves bgIv
            // unchanged.
            if (nativeImg != null) {
                String url = nativeImg.getUrl();
                if (!TextUtils.isEmpty(url)) {
                    final String landingUrl = pubContent.getLandingURL();

                    if (!TextUtils.isEmpty(url)) {
                        Glide.with(activity).load(url).listener(new WelcomeAdImageListener(this, requestId, track))
                                .diskCacheStrategy(DiskCacheStrategy.RESULT).
                                centerCrop().into(activity.bgIv);
                        // The click listener is attached right after the load starts, so taps work
                        // even before the image arrives.
                        activity.bgIv.setOnClickListener(new WelcomeAdClickListener(this, track, landingUrl));
                    }
                }

            }
        }
    }

}
