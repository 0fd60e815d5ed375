/*
 * Wraps the activity's hideControls in a Runnable, so it can be posted to a handler to hide the
 * controls later.
 */
package com.evsatix.player.player.views.impl.activity;

class HotVideoHideUiTask {
    final HotVideoDetailsActivity activity;
    final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            activity.hideControls();
        }
    };

    HotVideoHideUiTask(HotVideoDetailsActivity activity) {
        this.activity = activity;
    }
}
