/*
 * On each broadcast it reads the active network, maps it to wifi, mobile or none, and sends that
 * with the network's type name to every listener in the static list. The list is static, so
 * listeners stay registered for the life of the process and are shared by every receiver instance.
 */
package com.evsatix.player.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells each added listener the network type after every connectivity change.
 */
public class NetReceiver extends BroadcastReceiver {
    /**
     * CopyOnWriteArrayList lets a listener be added while onReceive is looping; each loop walks a
     * snapshot of the list.
     */
    private static final List<NetChangeListener> listeners = new CopyOnWriteArrayList<>();

    public enum NetType {
        NET_WIFI, NET_MOBILE, NET_NONE
    }

    public static class ConnectInfo {
        public final String typeName;

        ConnectInfo(String typeName) {
            this.typeName = typeName;
        }
    }

    public interface NetChangeListener {
        void onNetworkChanged(NetType netType, ConnectInfo connectInfo);
    }

    public static void addListener(NetChangeListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        NetType netType = NetType.NET_NONE;
        // Only a connected network counts: an active network that is not connected gives NET_NONE,
        // and any type other than wifi, ethernet included, maps to NET_MOBILE.
        if (info != null && info.isConnected()) {
            netType = info.getType() == ConnectivityManager.TYPE_WIFI ? NetType.NET_WIFI : NetType.NET_MOBILE;
        }
        // The type name is read even when the network is not connected, so NET_NONE can come with
        // a name such as "WIFI"; the name is null only when there is no active network.
        ConnectInfo connectInfo = new ConnectInfo(info == null ? null : info.getTypeName());
        for (NetChangeListener listener : listeners) {
            listener.onNetworkChanged(netType, connectInfo);
        }
    }
}
