/*
 * Builds request paths for the video screen and passes them to LoadModel with the type to parse: a
 * file, a details ad, download info, and a download-start report.
 */
package com.evsatix.player.player.presenter;

import com.evsatix.player.advertisement.bean.inmobiapi.response.NativeAdReponse;
import com.evsatix.player.bean.DownloadInfoBean;
import com.evsatix.player.bean.UserSpaceFileBean;
import com.evsatix.player.callback.RequestCallback;
import com.evsatix.player.player.models.impl.LoadModel;
import com.evsatix.player.player.util.LoadingHelper;

public class HotVideoPresenter {
    public void loadFile(String fileId, RequestCallback callback) {
        // The result reaches callback.onSuccessed as a UserSpaceFileBean.
        LoadModel.load("file?fileId=" + fileId, UserSpaceFileBean.class, callback, null);
    }

    public void loadAd(RequestCallback callback) {
        LoadModel.load("ad?slot=details", NativeAdReponse.class, callback, null);
    }

    /**
     * The loading dialog shows while the download info loads.
     */
    public void loadDownloadInfo(String fileId, final LoadingHelper.LoadingDialogListener loading, RequestCallback callback) {
        // The dialog is shown before the request; the BooleanCallback hides it on the main thread
        // whether the load worked or not.
        loading.showLoading();
        LoadModel.load("download/info?fileId=" + fileId, DownloadInfoBean.class, callback, new LoadModel.BooleanCallback() {
            @Override
            public void onResult(Boolean result) {
                loading.hideLoading();
            }
        });
    }

    /**
     * Reports a started download to the server.
     */
    public void onDownloadStarted(String fileId) {
        // The reply is parsed as a plain Object and every callback is empty, so the outcome, even
        // a failure, is ignored.
        LoadModel.load("download/start?fileId=" + fileId, Object.class, new RequestCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccessed(Object data) {
            }

            @Override
            public void onFailed(Throwable error) {
            }

            @Override
            public void onFinished() {
            }
        }, null);
    }
}
