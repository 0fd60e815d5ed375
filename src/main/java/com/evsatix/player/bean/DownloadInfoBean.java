/*
 * Download details as HotVideoPresenter.loadDownloadInfo parses them: source URL, target name,
 * size and target file id, all read-only.
 */
package com.evsatix.player.bean;

public class DownloadInfoBean {
    private String url;
    private String destFileName;
    private long fileSize;
    private String destFileId;

    public String getUrl() {
        return url;
    }

    public String getDestFileName() {
        return destFileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getDestFileId() {
        return destFileId;
    }
}
