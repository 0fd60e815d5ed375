package com.evsatix.player.common;

import android.app.Activity;
import android.os.Handler;

public class ActivityHandler extends Handler {
    public ActivityHandler(Activity activity) {
        super(activity.getMainLooper());
    }
}
