/*
 * An ad's content: the screenshot image to show and the URL that a click lands on.
 */
package com.evsatix.player.advertisement.bean.inmobiapi.response;

public class NativePubContent {
    private NativeImg screenshots;
    private String landingURL;

    public NativeImg getScreenshots() {
        return screenshots;
    }

    public String getLandingURL() {
        return landingURL;
    }
}
