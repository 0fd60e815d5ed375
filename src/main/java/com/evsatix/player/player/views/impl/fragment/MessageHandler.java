/*
 * A handler bound to the fragment's activity that reloads the ad at the fragment's current ad
 * position when message 1001 arrives.
 */
package com.evsatix.player.player.views.impl.fragment;

import android.app.Activity;
import android.os.Message;
import com.evsatix.player.common.ActivityHandler;

class MessageHandler extends ActivityHandler {
    final HotVideoFragment fragment;

    MessageHandler(HotVideoFragment fragment, Activity activity) {
        super(activity);
        this.fragment = fragment;
    }

    @Override
    public void dispatchMessage(Message message) {
        // Normal dispatch runs first; the 1001 reload is extra and is skipped while no ad loader
        // exists.
        super.dispatchMessage(message);
        switch (message.what) {
            case 1001:
                if (fragment.adLoader != null)
                    fragment.loadAd(fragment.adPosition);
                break;
            default:
                break;
        }
    }
}
