/*
 * Whenever system UI visibility changes while the player is not paused, posts the hide-UI task to
 * run on the content view 5000 ms later.
 */
package com.evsatix.player.player.views.impl.activity;

import android.view.View;

class HotVideoUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener{
    final HotVideoDetailsActivity activity;

    HotVideoUiVisibilityListener(HotVideoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        if (!activity.zedPlayer.isPaused) {
            // Each change posts another delayed run, and earlier posts are not removed here.
            activity.contentView.postDelayed(activity.hideUiTask.runnable, 5000);
        }
    }
}
