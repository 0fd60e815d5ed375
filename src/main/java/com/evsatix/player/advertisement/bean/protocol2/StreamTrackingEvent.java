/*
 * Tracking entries of a stream ad: one per quartile, read by zero-based index, plus a list of all
 * events.
 */
package com.evsatix.player.advertisement.bean.protocol2;

import java.util.List;

public class StreamTrackingEvent {
    private List<String> quartileEvent;
    private List<String> allTrackingEvent;

    public String getQuartileEvent(int quartile) {
        return quartileEvent.get(quartile);
    }

    public List<String> getAllTrackingEvent() {
        return allTrackingEvent;
    }
}
