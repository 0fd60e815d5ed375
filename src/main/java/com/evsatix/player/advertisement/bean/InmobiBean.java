package com.evsatix.player.advertisement.bean;

import android.webkit.WebSettings;

import com.evsatix.player.common.AppContext;

public class InmobiBean {
    private static InmobiBean instance;
    private final String ua = WebSettings.getDefaultUserAgent(AppContext.getContext());

    public static synchronized InmobiBean getInstance() {
        if (instance == null) {
            instance = new InmobiBean();
        }
        return instance;
    }

    /**
     * The user agent that ad requests and tracking hits are sent with.
     */
    public String getUa() {
        return ua;
    }
}
