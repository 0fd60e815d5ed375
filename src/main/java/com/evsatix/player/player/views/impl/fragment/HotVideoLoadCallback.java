/*
 * Replaces the feed's hot video rows with the request's list and refreshes the adapter. The list
 * is cleared in place because the adapter holds this same list object. A failed request leaves the
 * old rows.
 */
package com.evsatix.player.player.views.impl.fragment;

import com.evsatix.player.bean.HotVideoBean;
import com.evsatix.player.callback.RequestCallback;

import java.util.List;

class HotVideoLoadCallback extends RequestCallback {
    final HotVideoFragment fragment;

    HotVideoLoadCallback(HotVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccessed(Object data) {
        fragment.hotVideos.clear();
        // The cast is unchecked: a result that is not a List throws here, but wrong element types
        // only fail later, when a row is read.
        fragment.hotVideos.addAll((List<HotVideoBean>) data);
        fragment.hotVideoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailed(Throwable error) {
    }

    @Override
    public void onFinished() {
    }
}
