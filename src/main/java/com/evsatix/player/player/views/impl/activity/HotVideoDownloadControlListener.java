/*
 * Disables the download button on click and requests the file's download info, with a loading
 * listener and the callback that shows the confirm dialog or re-enables the button.
 */
package com.evsatix.player.player.views.impl.activity;

import android.view.View;

class HotVideoDownloadControlListener implements View.OnClickListener {
    final HotVideoDetailsActivity activity;

    HotVideoDownloadControlListener(HotVideoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Off until the download starts or its info fails to load.
        view.setEnabled(false);
        activity.mPresenter.loadDownloadInfo(activity.fileId, new HotVideoLoadingListener(activity),
                new HotVideoDownloadInfoCallback(activity));
    }
}
