package com.evsatix.player.bean;

import com.facebook.ads.NativeAd;

/**
 * Ad state of a list row; the native ad is kept once loaded, so a re-bind reuses it.
 */
public class AdvertBean {
    private boolean loaded;
    private transient NativeAd nativeAd;

    public boolean getLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
