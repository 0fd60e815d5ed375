/*
 * Connects LoadingHelper's show and hide requests to the details screen's loading dialog, showing
 * the localized loading string as its message.
 */
package com.evsatix.player.player.views.impl.activity;

import com.extramovies.R;
import com.evsatix.player.player.util.LoadingHelper;

class HotVideoLoadingListener implements LoadingHelper.LoadingDialogListener {
    final HotVideoDetailsActivity activity;

    HotVideoLoadingListener(HotVideoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void hideLoading() {
        // The isShow check makes hideLoading do nothing when the dialog is already hidden.
        if (activity.loadingDialog.isShow()) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        activity.loadingDialog.showLoading(activity.getString(R.string.loading));
    }
}
