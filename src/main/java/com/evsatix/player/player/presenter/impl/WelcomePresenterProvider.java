/*
 * Requests the welcome slot ad from the content server, parsed as a NativeAdReponse; loaded learns
 * whether that request succeeded, after callback.onFinished.
 */
package com.evsatix.player.player.presenter.impl;

import com.evsatix.player.advertisement.bean.inmobiapi.response.NativeAdReponse;
import com.evsatix.player.callback.RequestCallback;
import com.evsatix.player.player.models.impl.LoadModel;
import com.evsatix.player.player.presenter.WelcomePresenter;

public class WelcomePresenterProvider implements WelcomePresenter {
    @Override
    public void loadWelcomeAd(RequestCallback callback, LoadModel.BooleanCallback loaded) {
        LoadModel.load("ad?slot=welcome", NativeAdReponse.class, callback, loaded);
    }
}
