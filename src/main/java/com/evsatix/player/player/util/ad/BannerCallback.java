/*
 * Gets a banner ad's image, landing URL, request id and tracking, or onReset if there is none.
 */
package com.evsatix.player.player.util.ad;

import com.evsatix.player.advertisement.bean.inmobiapi.response.EventTrack;

public interface BannerCallback {
    void onReset();

    void onAdTracked(String imgUrl, String landingUrl, String requestId, EventTrack eventTrack);
}
