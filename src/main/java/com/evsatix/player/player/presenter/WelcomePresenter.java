package com.evsatix.player.player.presenter;

import com.evsatix.player.callback.RequestCallback;
import com.evsatix.player.player.models.impl.LoadModel;

public interface WelcomePresenter {
    /**
     * Requests the welcome ad; loaded is told when the request is done.
     */
    void loadWelcomeAd(RequestCallback callback, LoadModel.BooleanCallback loaded);
}
