/*
 * The callback that RefreshFrameLayout calls, with itself as the argument, when a pull starts a
 * refresh.
 */
package com.evsatix.player.widget.refresh;

public abstract class RefreshRecyclerHandler {
    public abstract void onRefreshBegin(RefreshFrameLayout frame);
}
