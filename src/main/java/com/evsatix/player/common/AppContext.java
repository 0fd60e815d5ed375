/*
 * Application that keeps its application context in a static field for code that has no Context,
 * and listens for connectivity changes.
 */
package com.evsatix.player.common;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.evsatix.player.receiver.NetReceiver;

public class AppContext extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the receiver is registered; getContext returns null until this runs.
        context = getApplicationContext();
        registerReceiver(new NetReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
