package com.evsatix.player.widget.refresh.loadmore;

public interface LoadMoreRecylerViewContainerInterf {
    /**
     * Ends a load; an empty result ends loading more.
     */
    void loadMoreFinish(boolean emptyResult);

    /**
     * Ends a failed load and shows the retry control.
     */
    void loadMoreError();
}
