// Stand-in for the Facebook Audience Network SDK (ad service, no network): a native ad.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.Collections;
import java.util.List;

public class NativeAd implements Ad {
    private final String placementId;
    private final int number;
    private AdListener listener;

    public NativeAd(Context context, String placementId) {
        this(placementId, 1);
    }

    NativeAd(String placementId, int number) {
        this.placementId = placementId;
        this.number = number;
    }

    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    static boolean noFill(String placementId) {
        return placementId == null || placementId.isEmpty();
    }

    static void answer(Ad ad, String placementId, AdListener listener) {
        if (listener == null) {
            return;
        }
        if (noFill(placementId)) {
            listener.onError(ad, new AdError(1001, "No fill"));
        } else {
            listener.onAdLoaded(ad);
        }
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the real SDK, nothing is fetched; the result is posted to the main looper.
     */
    public void loadAd() {
        post(new Runnable() {
            public void run() {
                answer(NativeAd.this, placementId, listener);
            }
        });
    }

    /**
     * The real SDK returns the advertiser's title; this builds fixed text, e.g. Ad 1
     * carousel_native.
     */
    public String getAdTitle() {
        return "Ad " + number + " " + placementId;
    }

    public String getAdBody() {
        return "Body of ad " + number + " " + placementId;
    }

    public void registerViewForInteraction(View view) {
        registerViewForInteraction(view, Collections.singletonList(view));
    }

    public void registerViewForInteraction(View view, List<View> clickableViews) {
        View.OnClickListener click = new View.OnClickListener() {
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked(NativeAd.this);
                }
            }
        };
        for (View v : clickableViews) {
            v.setOnClickListener(click);
        }
    }
}
