/*
 * Adds paging to a RecyclerView. A scroll listener calls the load-more handler when the last item
 * becomes visible, and the handler ends each load through loadMoreFinish or loadMoreError. The
 * loading flag allows one load at a time, and hasMore stops paging after an empty result. A
 * failure shows the retry view; clicking it hides the view and calls the retry listener. The
 * handler and the retry listener must both be set before the first scroll or retry click.
 */
package com.evsatix.player.widget.refresh.loadmore;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Its first child, a RecyclerView, asks the handler for more when its last item shows; its second
 * child is the retry control shown after a failed load.
 */
public class LoadMoreRecyclerViewContainer extends LinearLayout implements LoadMoreRecylerViewContainerInterf {
    private LoadMoreRecyleViewHandler loadMoreHandler;
    private OnErrorloadRetryListener retryListener;
    private View retryView;
    /**
     * True from the start of a load until loadMoreFinish or loadMoreError; while it is true,
     * scrolling starts no further load.
     */
    private boolean loading;
    /**
     * Set by each loadMoreFinish to whether that page was non-empty, so a later non-empty result
     * turns paging back on.
     */
    private boolean hasMore = true;

    public LoadMoreRecyclerViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after inflation, when the children from the layout exist; index 0 must be the
        // RecyclerView and index 1 the retry view.
        final RecyclerView recyclerView = (RecyclerView) getChildAt(0);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // The container installs its own LinearLayoutManager, replacing any set in the layout,
        // because the trigger below uses findLastVisibleItemPosition.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                int count = view.getAdapter().getItemCount();
                // Example: with 10 items, the load starts when position 9 becomes visible. count >
                // 0 is needed because an empty list has count - 1 = -1, which equals the "no
                // position" value the manager returns.
                if (!loading && hasMore && count > 0 && layoutManager.findLastVisibleItemPosition() == count - 1) {
                    loading = true;
                    loadMoreHandler.onLoadMore(LoadMoreRecyclerViewContainer.this);
                }
            }
        });
        retryView = getChildAt(1);
        retryView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                retryView.setVisibility(GONE);
                // loading is set before the callback, so scroll events during the retry do not
                // start a second load.
                loading = true;
                retryListener.onRetry(view);
            }
        });
    }

    public void setLoadMoreHandler(LoadMoreRecyleViewHandler loadMoreHandler) {
        this.loadMoreHandler = loadMoreHandler;
    }

    public void setOnErrorloadRetryListener(OnErrorloadRetryListener retryListener) {
        this.retryListener = retryListener;
    }

    @Override
    public void loadMoreFinish(boolean emptyResult) {
        loading = false;
        hasMore = !emptyResult;
    }

    @Override
    public void loadMoreError() {
        // hasMore is left unchanged, so scrolling to the end can also start the load again while
        // the retry view is shown.
        loading = false;
        retryView.setVisibility(VISIBLE);
    }
}
