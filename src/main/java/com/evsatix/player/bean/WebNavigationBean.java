/*
 * A web navigation tile: an image URL and a title, set once in the constructor and never changed.
 */
package com.evsatix.player.bean;

public class WebNavigationBean {
    private String imgUrl;
    private String title;

    public WebNavigationBean(String imgUrl, String title) {
        this.imgUrl = imgUrl;
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }
}
