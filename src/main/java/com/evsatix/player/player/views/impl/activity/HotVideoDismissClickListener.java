/*
 * Dismisses the details screen's loading dialog on any click of the view this listener is attached
 * to.
 */
package com.evsatix.player.player.views.impl.activity;

import android.view.View;

class HotVideoDismissClickListener implements View.OnClickListener {
    final HotVideoDetailsActivity activity;

    HotVideoDismissClickListener(HotVideoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loadingDialog.dismiss();
    }
}
