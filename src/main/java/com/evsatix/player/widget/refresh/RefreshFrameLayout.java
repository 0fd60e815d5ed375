/*
 * Adapts the support swipe-to-refresh layout to RefreshRecyclerHandler: setting a handler installs
 * a refresh listener that passes this layout to onRefreshBegin, so the handler receives the layout
 * whose refresh it runs.
 */
package com.evsatix.player.widget.refresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Pull to refresh: a pull past the threshold begins the handler's refresh.
 */
public class RefreshFrameLayout extends SwipeRefreshLayout {
    public RefreshFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshHandler(final RefreshRecyclerHandler handler) {
        // Each call replaces the previous listener, so only the last handler set is called.
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                handler.onRefreshBegin(RefreshFrameLayout.this);
            }
        });
    }
}
