/*
 * A folder in a user space list: its file id and folder name.
 */
package com.evsatix.player.bean;

public class UserSpaceFolderBean extends UserSpaceBean {
    private String fileId;
    private String folderName;

    public String getFileId() {
        return fileId;
    }

    public String getFolderName() {
        return folderName;
    }
}
