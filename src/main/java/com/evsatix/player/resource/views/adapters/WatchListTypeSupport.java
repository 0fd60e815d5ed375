/*
 * Gives each WatchBean a layout from its own type: 10023 maps to view_watch_item and 10024 to
 * view_watch_more. Other types return -1, and isForType accepts every bean.
 */
package com.evsatix.player.resource.views.adapters;

import com.extramovies.R;
import com.evsatix.common.adapter.base.MultiItemTypeSupport;
import com.evsatix.player.bean.WatchBean;

class WatchListTypeSupport implements MultiItemTypeSupport<WatchBean> {
	@Override
	public int getLayoutId(int itemType) {
		if (itemType == 10023) {
			return R.layout.view_watch_item;
		} else if (itemType == 10024) {
			return R.layout.view_watch_more;
		} else {
			return -1;
		}
	}

	@Override
	public int getItemViewType(WatchBean t, int position) {
		return t.getType();
	}

	@Override
	public boolean isForType(WatchBean t, int position) {
		return true;
	}
}
