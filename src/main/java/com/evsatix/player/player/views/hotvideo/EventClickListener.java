/*
 * Tap handler for an event row's icon; it forwards the bean to the adapter's VideoClickListener,
 * the same path a cover tap takes, so both row kinds reach one handler.
 */
package com.evsatix.player.player.views.hotvideo;

import android.view.View;

import com.evsatix.player.bean.HotVideoBean;

class EventClickListener implements View.OnClickListener {

    final HotVideoAdapter adapter;
    final HotVideoBean bean;

    EventClickListener(HotVideoAdapter adapter, HotVideoBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        adapter.videoClickListener.onVideoClick(bean);
    }
}
