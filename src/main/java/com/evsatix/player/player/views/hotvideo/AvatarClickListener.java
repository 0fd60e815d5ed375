/*
 * Avatar tap handler for a user-video row: when the network is connected it opens the poster's
 * user space through the adapter, and taps made while offline do nothing.
 */
package com.evsatix.player.player.views.hotvideo;

import android.view.View;

import com.evsatix.player.bean.HotVideoBean;
import com.evsatix.player.utils.NetworkUtils;

class AvatarClickListener implements View.OnClickListener {
    final HotVideoAdapter adapter;
    final HotVideoBean bean;

    AvatarClickListener(HotVideoAdapter adapter, HotVideoBean bean) {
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
