/*
 * Listener on the adapter's NativeAdsManager that only logs, either the unique ad count once the
 * batch loads or the error message on failure; it changes no adapter state.
 */
package com.evsatix.player.player.views.hotvideo;

import android.util.Log;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdsManager;

class AdsLoadListener implements NativeAdsManager.Listener {

    final HotVideoAdapter adapter;

    AdsLoadListener(HotVideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdsLoaded() {
        Log.e("adCount", adapter.nativeAdsManager.getUniqueNativeAdCount() + "");
    }

    @Override
    public void onAdError(AdError error) {
        Log.e("adLoad", "error " + error.getErrorMessage());
    }
}
