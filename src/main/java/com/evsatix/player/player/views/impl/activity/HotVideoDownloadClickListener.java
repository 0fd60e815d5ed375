/*
 * Queues a download for the video on the details screen. It fills a DownloadEntity with the URL,
 * file name, size and destination id from downloadInfo, and the file id and image URL from
 * fileBean. It then hands the entity to DownloadManager and tells the presenter which file
 * started.
 */
package com.evsatix.player.player.views.impl.activity;

import android.view.View;

import com.evsatix.player.own.models.db.entity.DownloadEntity;
import com.evsatix.player.utils.DownloadManager;

class HotVideoDownloadClickListener implements View.OnClickListener {
    final HotVideoDetailsActivity activity;

    HotVideoDownloadClickListener(HotVideoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DownloadEntity entity = new DownloadEntity();
        entity.setUrl(activity.downloadInfo.getUrl());
        entity.setFileName(activity.downloadInfo.getDestFileName());
        entity.setFileSize(activity.downloadInfo.getFileSize());
        entity.setDestFileId(activity.downloadInfo.getDestFileId());
        entity.setFileId(activity.fileBean.getFileId());
        entity.setImgUrl(activity.fileBean.getImgUrl());
        DownloadManager.getInstance().addTask(entity, 0);
        activity.mPresenter.onDownloadStarted(activity.fileBean.getFileId());
        // Both dialogs are closed before resetDownloadState runs, after the task has already been
        // queued.
        activity.loadingDialog.dismiss();
        activity.downloadDialog.dismiss();
        activity.resetDownloadState();
    }
}
