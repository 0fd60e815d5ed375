/*
 * Called with the container when its last row becomes visible; the handler must end the load
 * through the container's finish or error method.
 */
package com.evsatix.player.widget.refresh.loadmore;

public interface LoadMoreRecyleViewHandler {
    void onLoadMore(LoadMoreRecylerViewContainerInterf loadMoreContainer);
}
