/*
 * Fills the details screen from the result of the file request started in the activity's onCreate;
 * a failed request leaves the screen as it is.
 */
package com.evsatix.player.player.views.impl.activity;

import android.net.Uri;

import com.bumptech.glide.Glide;
import com.evsatix.player.bean.UserSpaceFileBean;
import com.evsatix.player.callback.RequestCallback;

/**
 * Shows the loaded file's name and image and plays it.
 */
class HotVideoFileCallback extends RequestCallback {
    final HotVideoDetailsActivity activity;

    HotVideoFileCallback(HotVideoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccessed(Object data) {
        // Kept on the activity so later steps, such as downloading, can read the loaded file.
        activity.fileBean = (UserSpaceFileBean) data;
        activity.title.setText(activity.fileBean.getFileName());
        Glide.with(activity).load(activity.fileBean.getImgUrl()).into(activity.cover);
        activity.zedPlayer.setVideoURI(Uri.parse(activity.fileBean.getPlayUrl()));
        activity.zedPlayer.start();
        // Shows the controls and starts their 3 s hide timer once playback has been asked to
        // start.
        activity.showControls();
    }

    @Override
    public void onFailed(Throwable error) {
    }

    @Override
    public void onFinished() {
    }
}
