package com.evsatix.player.bean;

/**
 * An item of a category, user or folder list; one whose advert bean is set is an ad slot.
 */
public class UserSpaceBean {
    private AdvertBean advertBean;

    public AdvertBean getAdvertBean() {
        return advertBean;
    }
}
