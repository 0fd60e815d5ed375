/*
 * Handles the carousel request for the feed fragment. On success it stores the figures, puts them
 * ahead of the items already in the carousel list, refreshes the pager, marks ads as loading and
 * requests the first native ad. On failure it ends banner loading, so the loading view goes away.
 */
package com.evsatix.player.player.views.impl.fragment;

import com.evsatix.player.bean.CarouselFigureBean;
import com.evsatix.player.callback.RequestCallback;

import java.util.List;

/**
 * Puts the server's figures first in the carousel, then starts loading the two native ad banners.
 */
class CarouselLoadCallback extends RequestCallback {
    final HotVideoFragment fragment;

    CarouselLoadCallback(HotVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccessed(Object data) {
        fragment.carouselFigures = (List<CarouselFigureBean>) data;
        // Inserting at index 0 keeps items already in the list after the server figures; for
        // example, figures [A, B] added to [ad] give [A, B, ad].
        fragment.carouselItems.addAll(0, fragment.carouselFigures);
        fragment.carouselAdapter.setData(fragment.carouselItems);
        fragment.carouselAdapter.notifyDataSetChanged();
        // Set before the first native ad request, so the ad listener sees loading as already under
        // way.
        fragment.isLoadingAds = true;
        fragment.loadNextNativeAd();
    }

    @Override
    public void onFailed(Throwable error) {
        fragment.finishBannerLoading();
    }

    @Override
    public void onFinished() {
    }
}
