/*
 * Stored download record with URL, file name, size, target file id, source file id and image;
 * every field has a setter, but only the URL and file name can be read back.
 */
package com.evsatix.player.own.models.db.entity;

public class DownloadEntity {
    private String url;
    private String fileName;
    private long fileSize;
    private String destFileId;
    private String fileId;
    private String imgUrl;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setDestFileId(String destFileId) {
        this.destFileId = destFileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
