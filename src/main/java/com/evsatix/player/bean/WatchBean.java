/*
 * An entry to watch: an int type, a name and a URL, fixed at construction because there are no
 * setters.
 */
package com.evsatix.player.bean;

public class WatchBean {
    private int type;
    private String name;
    private String url;

    public WatchBean(int type, String name, String url) {
        this.type = type;
        this.name = name;
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
