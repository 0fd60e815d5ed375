/*
 * Schedules message 1001 on the details screen's messageHandler 600000 ms (ten minutes) after the
 * bottom banner finishes or is closed.
 */
package com.evsatix.player.player.views.impl.activity;

import com.evsatix.player.widget.adbanner.BottmBanner;

class HotVideoBannerListener implements BottmBanner.OnBannerListener {
    final HotVideoDetailsActivity activity;

    HotVideoBannerListener(HotVideoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {
        activity.messageHandler.sendEmptyMessageDelayed(1001, 600000L);
    }

    @Override
    public void onClose() {
        // Unlike onFinish, close first removes any pending 1001, so repeated closes leave only one
        // message queued.
        activity.messageHandler.removeMessages(1001);
        activity.messageHandler.sendEmptyMessageDelayed(1001, 600000L);
    }

}
