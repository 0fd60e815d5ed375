/*
 * Called with the clicked retry view after the container has hidden it and marked a load as
 * running.
 */
package com.evsatix.player.widget.refresh.loadmore;

import android.view.View;

public interface OnErrorloadRetryListener {
    void onRetry(View view);
}
