/*
 * Tap handler for a user-video row's cover image; it passes the row's bean to the adapter's
 * VideoClickListener, which must be set before the first tap or the call throws
 * NullPointerException.
 */
package com.evsatix.player.player.views.hotvideo;

import android.view.View;

import com.evsatix.player.bean.HotVideoBean;

/**
 * 封面点击事件
 */
class CoverClickListener  implements View.OnClickListener{

    final HotVideoAdapter adapter;
    final HotVideoBean bean;

    CoverClickListener(HotVideoAdapter adapter, HotVideoBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        adapter.videoClickListener.onVideoClick(bean);
    }
}
