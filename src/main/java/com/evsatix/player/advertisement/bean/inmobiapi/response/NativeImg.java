/*
 * An ad image by URL; the URL becomes the banner image.
 */
package com.evsatix.player.advertisement.bean.inmobiapi.response;

public class NativeImg {
    private String url;

    public String getUrl() {
        return url;
    }
}
