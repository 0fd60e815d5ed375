/*
 * Tap handler for the follow button of a user-video row; it hands the bean to the adapter's
 * FollowListener, which must be set beforehand. The adapter makes the button unclickable once a
 * user is followed.
 */
package com.evsatix.player.player.views.hotvideo;

import android.view.View;

import com.evsatix.player.bean.HotVideoBean;

/**
 * 关注
 */
class FollowClickListener implements View.OnClickListener {

    final HotVideoAdapter adapter;
    final HotVideoBean bean;

    FollowClickListener(HotVideoAdapter adapter, HotVideoBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        adapter.followListener.onFollow(bean);
    }
}
