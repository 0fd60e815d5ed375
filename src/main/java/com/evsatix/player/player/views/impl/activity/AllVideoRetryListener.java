/*
 * Retries a failed load-more by flagging the activity as loading more and requesting page + 1 of
 * the current category.
 */
package com.evsatix.player.player.views.impl.activity;

import android.app.Activity;
import android.view.View;

import com.evsatix.player.widget.refresh.loadmore.OnErrorloadRetryListener;

import java.lang.ref.WeakReference;

class AllVideoRetryListener implements OnErrorloadRetryListener{
    final AllVideoActivity activity;

    AllVideoRetryListener(AllVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry(View view) {
        activity.loadingMore=true;
        // This class leaves page unchanged, so it requests the same page as the load-more handler
        // would: page 4 while page is 3.
        activity.mPresenter.loadVideos(new WeakReference<Activity>(activity), activity.categoryId, activity.page + 1);
    }
}
