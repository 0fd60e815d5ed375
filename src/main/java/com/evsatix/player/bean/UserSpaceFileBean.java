/*
 * A file in a user space list, with its id, name, image and play URL; as a UserSpaceBean it can
 * also carry an advert bean.
 */
package com.evsatix.player.bean;

public class UserSpaceFileBean extends UserSpaceBean {
    private String fileId;
    private String fileName;
    private String imgUrl;
    private String playUrl;

    public String getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPlayUrl() {
        return playUrl;
    }
}
