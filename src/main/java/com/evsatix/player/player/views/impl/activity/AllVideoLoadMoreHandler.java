/*
 * Requests the next page of the current category when the list reaches its load-more point, and
 * flags the activity as loading more.
 */
package com.evsatix.player.player.views.impl.activity;

import android.app.Activity;

import com.evsatix.player.widget.refresh.loadmore.LoadMoreRecyleViewHandler;
import com.evsatix.player.widget.refresh.loadmore.LoadMoreRecylerViewContainerInterf;

import java.lang.ref.WeakReference;

class AllVideoLoadMoreHandler implements LoadMoreRecyleViewHandler{
    final AllVideoActivity activity;

    AllVideoLoadMoreHandler(AllVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(LoadMoreRecylerViewContainerInterf loadMoreContainer) {
        activity.loadingMore=true;
        // page is not changed here and page + 1 is only the request argument. With page at 3, page
        // 4 is requested and page stays 3.
        activity.mPresenter.loadVideos(new WeakReference<Activity>(activity), activity.categoryId, activity.page + 1);
    }
}
