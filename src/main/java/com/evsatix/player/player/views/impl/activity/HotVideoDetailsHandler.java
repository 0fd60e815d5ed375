/*
 * Activity-bound handler for the details screen that hides the player controls whenever it
 * dispatches message 1001.
 */
package com.evsatix.player.player.views.impl.activity;

import android.app.Activity;
import android.os.Message;

import com.evsatix.player.common.ActivityHandler;

class HotVideoDetailsHandler extends ActivityHandler{
    final HotVideoDetailsActivity activity;

    HotVideoDetailsHandler(HotVideoDetailsActivity activity, Activity host) {
        super(host);
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        // The superclass dispatch runs first, so its own handling of the message happens before
        // hideControls.
        super.dispatchMessage(msg);
        if (msg.what==1001){
            activity.hideControls();
        }
    }
}
