/*
 * Fires an ad's impression or click tracking URLs as fire-and-forget GET requests on the shared
 * LoadModel client, each carrying the WebView default user agent from InmobiBean.
 */
package com.evsatix.player.advertisement.manager;

import com.evsatix.player.advertisement.bean.InmobiBean;
import com.evsatix.player.advertisement.bean.inmobiapi.response.EventTrack;
import com.evsatix.player.player.models.impl.LoadModel;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends an ad's impression and click URLs.
 */
public class AdTrackingManager {
    private static final AdTrackingManager instance = new AdTrackingManager();

    public static AdTrackingManager getInstance() {
        return instance;
    }

    public void trackImpression(String requestId, EventTrack eventTrack) {
        if (eventTrack != null) {
            send(eventTrack.getImpression());
        }
    }

    public void trackClick(EventTrack eventTrack) {
        if (eventTrack != null) {
            send(eventTrack.getClick());
        }
    }

    private void send(List<String> urls) {
        // A missing list sends nothing, and so does an empty one; otherwise each URL gets its own
        // request.
        if (urls == null) {
            return;
        }
        for (String url : urls) {
            Request request = new Request.Builder().url(url).header("User-Agent", InmobiBean.getInstance().getUa()).build();
            LoadModel.client.newCall(request).enqueue(new Callback() {
                // Failures are dropped: nothing retries and the caller is never told.
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // Closing the response returns the connection to the client's pool; the body
                    // itself is never read.
                    response.close();
                }
            });
        }
    }
}
