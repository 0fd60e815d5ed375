/*
 * One ad: its content, which gives the image and landing URL, and its impression and click
 * tracking URLs.
 */
package com.evsatix.player.advertisement.bean.inmobiapi.response;

public class NativeAds {
    private NativePubContent pubContent;
    private EventTrack eventTracking;

    public NativePubContent getPubContent() {
        return pubContent;
    }

    public EventTrack getEventTracking() {
        return eventTracking;
    }
}
