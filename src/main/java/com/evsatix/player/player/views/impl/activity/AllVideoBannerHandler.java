package com.evsatix.player.player.views.impl.activity;

import android.os.Message;

import com.evsatix.player.common.ActivityHandler;

/**
 * 10014 (the Facebook banner timed out) and 1001 (the closed banner is due again) both show the
 * default banner.
 */
class AllVideoBannerHandler extends ActivityHandler {
    final AllVideoActivity activity;

    AllVideoBannerHandler(AllVideoActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 10014 || msg.what == 1001) {
            activity.showDefaultBanner();
        }
    }
}
