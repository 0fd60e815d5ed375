// Stand-in for the Facebook Audience Network SDK (ad service, no network): a banner view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    private final String placementId;
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.placementId = placementId;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), Math.round(50 * getResources().getDisplayMetrics().density));
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the real SDK, nothing is fetched; only an empty placement gets No fill.
     */
    public void loadAd() {
        NativeAd.post(new Runnable() {
            public void run() {
                NativeAd.answer(AdView.this, placementId, listener);
            }
        });
    }
}
