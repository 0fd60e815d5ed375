/*
 * Reacts to BottmBanner lifecycle events on the all-video screen: start and finish both hide the
 * banner container, and close reschedules message 1001 on bannerHandler.
 */
package com.evsatix.player.player.views.impl.activity;

import android.view.View;

import com.evsatix.player.widget.adbanner.BottmBanner;

class AllVideoBannerListener implements BottmBanner.OnBannerListener {
    final AllVideoActivity activity;

    AllVideoBannerListener(AllVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.bannerContainer.setVisibility(View.GONE);
    }

    @Override
    public void onFinish() {
        activity.bannerContainer.setVisibility(View.GONE);
    }

    @Override
    public void onClose() {
        // Removing first leaves only one pending 1001, so repeated closes restart the 120000 ms
        // (two-minute) wait instead of queueing several messages.
        activity.bannerHandler.removeMessages(1001);
        activity.bannerHandler.sendEmptyMessageDelayed(1001, 120000L);
    }
}
