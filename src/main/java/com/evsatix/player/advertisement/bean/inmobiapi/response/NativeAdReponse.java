/*
 * An ad response: its request id and its ad list; PlayerAdController shows only the first ad.
 */
package com.evsatix.player.advertisement.bean.inmobiapi.response;

import java.util.List;

public class NativeAdReponse {
    private String requestId;
    private List<NativeAds> ads;

    public String getRequestId() {
        return requestId;
    }

    public List<NativeAds> getAds() {
        return ads;
    }
}
