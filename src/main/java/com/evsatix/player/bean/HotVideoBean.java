/*
 * Feed row data; only the follow flag can change after the object is made.
 */
package com.evsatix.player.bean;

/**
 * A row of the home feed: an event (video or web), a user's video, or an ad slot.
 */
public class HotVideoBean {
    public static final int DATATYPE_ACTIVITY_VIDEO = 1;
    public static final int DATATYPE_ACTIVITY_WEB = 2;
    public static final int DATATYPE_HOT_VIDEO = 3;
    /**
     * Text values for videoType, unlike the int dataType codes above.
     */
    public static final String VIDEO_TYPE_HOT = "hot";
    public static final String VIDEO_TYPE_NEW = "new";
    /**
     * Value of isFollowed for a followed user; isFollowed is an int, so compare it against this
     * constant rather than treat it as a boolean.
     */
    public static final int FOLLOWED = 1;

    /**
     * Holds DATATYPE_ACTIVITY_VIDEO, DATATYPE_ACTIVITY_WEB or DATATYPE_HOT_VIDEO; the first two
     * mark event rows and the last marks a user's video.
     */
    private int dataType;
    private String pmtImgUrl;
    private String pmtContent;
    private String linkUrl;
    private String fileId;
    private String videoIconUrl;
    private String videoType;
    private int userVideoCount;
    private long videoDuration;
    private String videoName;
    private String userName;
    private String userIcon;
    private int isFollowed;
    private String userId;
    private AdvertBean advertBean;

    public int getDataType() {
        return dataType;
    }

    public String getPmtImgUrl() {
        return pmtImgUrl;
    }

    public String getPmtContent() {
        return pmtContent;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getFileId() {
        return fileId;
    }

    public String getVideoIconUrl() {
        return videoIconUrl;
    }

    public String getVideoType() {
        return videoType;
    }

    public int getUserVideoCount() {
        return userVideoCount;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public int getIsFollowed() {
        return isFollowed;
    }

    /**
     * The only setter; every other field keeps the value the object was built with.
     */
    public void setIsFollowed(int isFollowed) {
        this.isFollowed = isFollowed;
    }

    public String getUserId() {
        return userId;
    }

    public AdvertBean getAdvertBean() {
        return advertBean;
    }
}
