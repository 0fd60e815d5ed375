/*
 * Handler bound to the main looper, whatever thread constructs it.
 */
package com.evsatix.player.common;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ActivityHandler extends Handler {
    public ActivityHandler(Activity activity) {
        super(Looper.getMainLooper());
    }
}
