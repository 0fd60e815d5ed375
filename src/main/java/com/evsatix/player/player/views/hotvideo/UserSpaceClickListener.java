/*
 * Tap handler for the source area of a user-video row: when the network is connected it opens the
 * poster's user space through the adapter, the same action as AvatarClickListener. Taps made while
 * offline are ignored.
 */
package com.evsatix.player.player.views.hotvideo;

import android.view.View;

import com.evsatix.player.bean.HotVideoBean;
import com.evsatix.player.utils.NetworkUtils;

/**
 * 进入用户空间
 */
class UserSpaceClickListener implements View.OnClickListener {

    final HotVideoAdapter adapter;
    final HotVideoBean bean;

    UserSpaceClickListener(HotVideoAdapter adapter, HotVideoBean bean) {

        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtils.isConnected(adapter.context)) {
            adapter.openUserSpace(bean.getUserId());
        }
    }
}
