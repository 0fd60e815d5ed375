package com.evsatix.player.advertisement.bean.inmobiapi.response;

import java.util.List;

/**
 * The URLs to hit when an ad is seen and when it is clicked.
 */
public class EventTrack {
    private List<String> impression;
    private List<String> click;

    public List<String> getImpression() {
        return impression;
    }

    public List<String> getClick() {
        return click;
    }
}
