/*
 * One carousel slide: a type from the constants below, its image and, for ads, the landing URL,
 * request id and tracking that BannerCallback.onAdTracked also carries.
 */
package com.evsatix.player.bean;

import com.evsatix.player.advertisement.bean.inmobiapi.response.EventTrack;
import com.facebook.ads.NativeAd;

public class CarouselFigureBean {
    /**
     * type holds one of these three values: link, movie or banner.
     */
    public static final int CAROUSEL_FIGURE_TYPE_LINK = 1;
    public static final int CAROUSEL_FIGURE_TYPE_MOVIE = 2;
    public static final int CAROUSEL_FIGURE_TYPE_BANNER = 3;

    private int type;
    private String imgUrl;
    private String value;
    private String landingUrl;
    private String requestId;
    private EventTrack eventTracking;
    /**
     * The field is transient, so serialization such as Gson's skips it, and the ad must be set
     * with setNativeAd.
     */
    private transient NativeAd nativeAd;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * value has no setter, so it keeps whatever it was created with.
     */
    public String getValue() {
        return value;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public EventTrack getEventTracking() {
        return eventTracking;
    }

    public void setEventTracking(EventTrack eventTracking) {
        this.eventTracking = eventTracking;
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
