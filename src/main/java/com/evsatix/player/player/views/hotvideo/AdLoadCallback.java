/*
 * Binds a feed row's ad slot once an ad load request finishes. On success it takes the next native
 * ad from the adapter's shared NativeAdsManager and attaches it to the row's MediaView. It also
 * records the ad on the row's bean, so later binds of that row reuse it. When the manager yields
 * no ad, or the request fails, the row falls back to the adapter's banner ad;
 * HotVideoAdapter.bindAdItem creates one callback per bind.
 */
package com.evsatix.player.player.views.hotvideo;

import android.view.View;

import com.extramovies.R;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.evsatix.common.base.adapter.AdapterViewHolder;
import com.evsatix.player.bean.HotVideoBean;
import com.evsatix.player.callback.RequestCallback;

/**
 * 主要是绑定广告
 */
class AdLoadCallback extends RequestCallback {

    /**
     * The adapter, holder, bean and views are captured at bind time; position is only passed on to
     * showBannerAd.
     */
    final HotVideoAdapter adapter;
    final AdapterViewHolder holder;
    final HotVideoBean bean;
    final MediaView mediaView;
    final View adView;
    final int position;

    AdLoadCallback(HotVideoAdapter adapter, AdapterViewHolder holder, HotVideoBean bean, MediaView mediaView, View adView, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
        this.mediaView = mediaView;
        this.adView = adView;
        this.position = position;
    }

    @Override
    public void onSuccessed(Object o) {
        // The result object is cast to Boolean, so a result of any other type throws
        // ClassCastException here.
        bindNativeAd((Boolean) o);
    }

    @Override
    public void onStart() {

    }

    /**
     * Whether the row gets a native ad depends only on nextNativeAd returning non-null. Setting
     * loaded and storing the ad on the bean sends bindAdItem down its already-loaded branch on the
     * next bind, without another request.
     */
    public void bindNativeAd(Boolean loaded) {
        NativeAd nativeAd = adapter.nativeAdsManager.nextNativeAd();
        if (null != nativeAd) {
            holder.setVisible(R.id.ab_layout, true);
            holder.setVisible(R.id.ad_root_content, false);
            bean.getAdvertBean().setLoaded(true);
            mediaView.setNativeAd(nativeAd);
            holder.setVisible(R.id.ab_layout, true);
            nativeAd.registerViewForInteraction(adView);
            bean.getAdvertBean().setNativeAd(nativeAd);
        } else {
            holder.setVisible(R.id.ab_layout, false);
            adapter.showBannerAd(position, holder, bean);
        }
    }

    @Override
    public void onFailed(Throwable e) {
        // Failure takes the same banner fallback as an empty manager; showBannerAd hides ab_layout
        // only when the banner string resource is non-empty.
        adapter.showBannerAd(position, holder, bean);
    }

    @Override
    public void onFinished() {

    }
}
