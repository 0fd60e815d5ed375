/*
 * Loads one Facebook native ad per call and reports through RequestCallback; the ad object stays
 * local, so callers learn only whether loading worked.
 */
package com.evsatix.player.advertisement.manager;

import com.evsatix.player.callback.RequestCallback;
import com.evsatix.player.common.AppContext;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;

/**
 * Loads a native ad for a placement: onSuccessed(TRUE) when it loaded, onFailed on an error.
 */
public class NativeAdLoader {
    private static final NativeAdLoader instance = new NativeAdLoader();

    public static NativeAdLoader getInstance() {
        return instance;
    }

    public void load(String placementId, final RequestCallback callback) {
        NativeAd nativeAd = new NativeAd(AppContext.getContext(), placementId);
        // Error and load each call onFinished after their result; clicks and impressions are
        // ignored.
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // The error message is wrapped in a plain Exception for onFailed.
                callback.onFailed(new Exception(adError.getErrorMessage()));
                callback.onFinished();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                callback.onSuccessed(Boolean.TRUE);
                callback.onFinished();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        // onStart runs before loadAd, so it comes ahead of any listener call.
        callback.onStart();
        nativeAd.loadAd();
    }
}
