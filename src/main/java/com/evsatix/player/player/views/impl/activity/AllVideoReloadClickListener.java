/*
 * Reloads the all-video list from page 1 when the retry button is pressed, then hides that button.
 */
package com.evsatix.player.player.views.impl.activity;

import android.app.Activity;
import android.view.View;

import java.lang.ref.WeakReference;

class AllVideoReloadClickListener implements View.OnClickListener {
    final AllVideoActivity activity;

    AllVideoReloadClickListener(AllVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.refreshing = true;
        activity.page = 1;
        activity.mPresenter.loadVideos(new WeakReference<Activity>(activity), activity.categoryId, activity.page);
        // INVISIBLE keeps the button's layout space, so neighbouring views do not shift while it
        // is hidden.
        activity.againBtn.setVisibility(View.INVISIBLE);
    }
}
