/*
 * Receives the download-info result: success stores the info on the activity and shows the confirm
 * dialog, and failure clears it and re-enables the download button.
 */
package com.evsatix.player.player.views.impl.activity;

import com.evsatix.player.bean.DownloadInfoBean;
import com.evsatix.player.callback.RequestCallback;

class HotVideoDownloadInfoCallback extends RequestCallback {
    final HotVideoDetailsActivity activity;

    HotVideoDownloadInfoCallback(HotVideoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccessed(Object data) {
        // The cast needs the request to have been parsed as a DownloadInfoBean.
        activity.downloadInfo = (DownloadInfoBean) data;
        activity.downloadDialog.show();
    }

    @Override
    public void onFailed(Throwable error) {
        activity.resetDownloadState();
    }

    @Override
    public void onFinished() {
    }
}
