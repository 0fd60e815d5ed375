// Stand-in for the Facebook Audience Network SDK (ad service, no network): a pool of native ads.
package com.facebook.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class NativeAdsManager {
    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError error);
    }

    private final String placementId;
    private final int count;
    private final List<NativeAd> ads = new ArrayList<NativeAd>();
    private Listener listener;
    private int next;

    public NativeAdsManager(Context context, String placementId, int count) {
        this.placementId = placementId;
        this.count = count;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the real SDK, nothing is fetched: count numbered ads are created at once, or No fill
     * is reported for an empty placement.
     */
    public void loadAds() {
        NativeAd.post(new Runnable() {
            public void run() {
                if (NativeAd.noFill(placementId)) {
                    if (listener != null) {
                        listener.onAdError(new AdError(1001, "No fill"));
                    }
                    return;
                }
                ads.clear();
                for (int i = 1; i <= count; i++) {
                    ads.add(new NativeAd(placementId, i));
                }
                if (listener != null) {
                    listener.onAdsLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return !ads.isEmpty();
    }

    public NativeAd nextNativeAd() {
        return ads.isEmpty() ? null : ads.get(next++ % ads.size());
    }

    public int getUniqueNativeAdCount() {
        return ads.size();
    }
}
