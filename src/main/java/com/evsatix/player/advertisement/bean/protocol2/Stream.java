/*
 * A stream ad, holding the tracking events that StreamTrackingEvent groups.
 */
package com.evsatix.player.advertisement.bean.protocol2;

public class Stream {
    private StreamTrackingEvent trackingEvent;

    public StreamTrackingEvent getTrackingEvent() {
        return trackingEvent;
    }
}
