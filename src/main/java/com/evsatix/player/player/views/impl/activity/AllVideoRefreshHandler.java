/*
 * Handles pull-to-refresh on the all-video list by flagging a refresh, resetting to page 1 and
 * reloading the current category.
 */
package com.evsatix.player.player.views.impl.activity;

import android.app.Activity;

import com.evsatix.player.widget.refresh.RefreshFrameLayout;
import com.evsatix.player.widget.refresh.RefreshRecyclerHandler;

import java.lang.ref.WeakReference;

class AllVideoRefreshHandler extends RefreshRecyclerHandler{
    final AllVideoActivity activity;

    AllVideoRefreshHandler(AllVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefreshBegin(RefreshFrameLayout frame) {
        activity.refreshing=true;
        // page is reset before the call, so both the request and the activity's stored page read
        // 1.
        activity.page=1;
        activity.mPresenter.loadVideos(new WeakReference<Activity>(activity), activity.categoryId, activity.page);
    }
}
