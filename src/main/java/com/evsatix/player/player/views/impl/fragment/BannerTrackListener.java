/*
 * Receives tracked banner ads and adds each one to the fragment's shared carousel list, unless a
 * banner with the same image URL is already there, then refreshes the adapter and ends the
 * fragment's banner loading state.
 */
package com.evsatix.player.player.views.impl.fragment;

import com.evsatix.common.util.ObjectUtil;
import com.evsatix.player.advertisement.bean.inmobiapi.response.EventTrack;
import com.evsatix.player.bean.CarouselFigureBean;
import com.evsatix.player.player.util.ad.BannerCallback;

class BannerTrackListener implements BannerCallback {
    final HotVideoFragment fragment;

    BannerTrackListener(HotVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onAdTracked(String imgUrl,
                            String landingUrl,
                            String requestId,
                            EventTrack eventTrack) {
        // Only banner items are compared, by image URL; an empty or null imgUrl never matches, so
        // such ads are always appended.
        boolean duplicate = false;
        for (int i = 0; i < fragment.carouselItems.size(); i++) {
            CarouselFigureBean bean = fragment.carouselItems.get(i);
            if (bean.getType() != CarouselFigureBean.CAROUSEL_FIGURE_TYPE_BANNER) continue;
            if (ObjectUtil.isNotEmpty(imgUrl) && imgUrl.equals(bean.getImgUrl())) {
                duplicate = true;
                break;
            }
        }
        if (!duplicate) {
            final CarouselFigureBean bean = new CarouselFigureBean();
            bean.setImgUrl(imgUrl);
            bean.setType(CarouselFigureBean.CAROUSEL_FIGURE_TYPE_BANNER);
            bean.setLandingUrl(landingUrl);
            bean.setRequestId(requestId);
            bean.setEventTracking(eventTrack);
            fragment.carouselItems.add(bean);
            // The list is handed to the adapter again before notifying, so the whole carousel is
            // redrawn.
            fragment.carouselAdapter.setData(fragment.carouselItems);
            fragment.carouselAdapter.notifyDataSetChanged();
        }
        // Runs for duplicates too, so loading ends whether or not an item was added.
        fragment.finishBannerLoading();
    }
}
