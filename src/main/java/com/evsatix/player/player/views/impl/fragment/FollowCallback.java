/*
 * Takes the follow request's result, a video bean carrying a user id and its new follow state, and
 * copies that state onto every loaded row with the same user id, then refreshes the whole list.
 */
package com.evsatix.player.player.views.impl.fragment;

import com.evsatix.player.bean.HotVideoBean;
import com.evsatix.player.callback.RequestCallback;

/**
 * Shows the server's follow state on every row of the followed user.
 */
class FollowCallback extends RequestCallback {
    final HotVideoFragment fragment;

    FollowCallback(HotVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccessed(Object data) {
        HotVideoBean followed = (HotVideoBean) data;
        for (HotVideoBean bean : fragment.hotVideos) {
            // Rows with a null user id never match; a result with a null user id throws here.
            if (followed.getUserId().equals(bean.getUserId())) {
                bean.setIsFollowed(followed.getIsFollowed());
            }
        }
        fragment.hotVideoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailed(Throwable error) {
    }

    @Override
    public void onFinished() {
    }
}
