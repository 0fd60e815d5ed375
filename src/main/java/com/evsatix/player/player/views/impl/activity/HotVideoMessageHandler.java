/*
 * Handler for the details screen; handleMessage takes no action for any message, 1001 included.
 */
package com.evsatix.player.player.views.impl.activity;

import android.os.Handler;
import android.os.Message;

class HotVideoMessageHandler extends Handler{
    final HotVideoDetailsActivity activity;

    /**
     * The no-argument Handler constructor binds to the looper of the thread that creates this
     * object.
     */
    HotVideoMessageHandler(HotVideoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1001:
                break;
        }
    }

}
