/*
 * Maps each HotVideoBean to one of three view types by its data type, and each view type to a
 * layout. HotVideoAdapter.bindItem uses the same constants to pick a binder, so the two must stay
 * in step. Both activity data types share the event layout and hot videos use the user-video
 * layout. Any other data type, including an unknown one, becomes an ad row.
 */
package com.evsatix.player.player.views.hotvideo;

import com.extramovies.R;
import com.evsatix.common.base.adapter.MultiItemTypeSupport;
import com.evsatix.player.bean.HotVideoBean;

class HotVideoItemProvider implements MultiItemTypeSupport<HotVideoBean> {

    /**
     * These are the view-type ids the adapter compares against in bindItem.
     */
    static final int VIEW_TYPE_ACTIVITY = 0;
    static final int VIEW_TYPE_AD = 1;
    static final int VIEW_TYPE_USER_VIDEO = 2;

    @Override
    public int getItemViewType(HotVideoBean item, int position) {
        if (item.getDataType() == HotVideoBean.DATATYPE_ACTIVITY_VIDEO
                || item.getDataType() == HotVideoBean.DATATYPE_ACTIVITY_WEB) {
            return VIEW_TYPE_ACTIVITY;
        } else if (item.getDataType() == HotVideoBean.DATATYPE_HOT_VIDEO) {
            return VIEW_TYPE_USER_VIDEO;
        } else {
            return VIEW_TYPE_AD;
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        if (viewType == VIEW_TYPE_ACTIVITY) {
            return R.layout.view_hot_video_acvitity_item;
        } else if (viewType == VIEW_TYPE_USER_VIDEO) {
            return R.layout.view_hot_video_item;
        } else {
            return R.layout.view_ad_hot_video_ayout_item;
        }
    }

    @Override
    public boolean isEnabled(HotVideoBean item, int position) {
        // Every row is enabled, ad rows included.
        return true;
    }
}
