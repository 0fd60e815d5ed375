/*
 * Listens for native ad results for the fragment and counts each outcome in the fragment's
 * adLoadCount, requesting another ad after the first attempt. Loaded ads are kept in adBanners;
 * once two attempts have finished, loading is marked over and the carousel is rebuilt from server
 * figures plus those banners.
 */
package com.evsatix.player.player.views.impl.fragment;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.evsatix.player.bean.CarouselFigureBean;

class NativeAdListener implements AdListener {
    final HotVideoFragment fragment;
    final NativeAd nativeAd;

    NativeAdListener(HotVideoFragment fragment, NativeAd nativeAd) {
        this.fragment = fragment;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // Failures count as attempts too: after a failure and then a success, adLoadCount goes
        // from 1 to 2 and the carousel shows one ad banner.
        ++this.fragment.adLoadCount;
        if (this.fragment.adLoadCount < 2) {
            this.fragment.loadNextNativeAd();
        } else if (this.fragment.adLoadCount == 2) {
            this.fragment.isLoadingAds = false;
            showCarousel();
        }

    }

    @Override
    public void onAdLoaded(Ad ad) {
        CarouselFigureBean bean = new CarouselFigureBean();
        bean.setType(CarouselFigureBean.CAROUSEL_FIGURE_TYPE_BANNER);
        bean.setNativeAd(this.nativeAd);
        // The banner is stored before counting, so the rebuild at count 2 includes this ad.
        this.fragment.adBanners.add(bean);
        ++this.fragment.adLoadCount;
        if (this.fragment.adLoadCount < 2) {
            this.fragment.loadNextNativeAd();
        } else if (this.fragment.adLoadCount == 2) {
            this.fragment.isLoadingAds = false;
        }

        // Reached once the second ad loads and clears isLoadingAds.
        if (!this.fragment.isLoadingAds) {
            showCarousel();
        }

    }

    /**
     * Ends banner loading and rebuilds the carousel: server figures go first, then ad banners, and
     * the list returns to the top.
     */
    private void showCarousel() {
        this.fragment.finishBannerLoading();
        // Clearing first keeps repeated rebuilds from duplicating items.
        this.fragment.carouselItems.clear();
        if (this.fragment.carouselFigures != null && this.fragment.carouselFigures.size() > 0) {
            this.fragment.carouselItems.addAll(this.fragment.carouselFigures);
        }

        this.fragment.carouselItems.addAll(this.fragment.adBanners);
        this.fragment.carouselAdapter.setData(this.fragment.carouselItems);
        this.fragment.carouselAdapter.notifyDataSetChanged();
        this.fragment.hotVideoView.scrollToPosition(0);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
