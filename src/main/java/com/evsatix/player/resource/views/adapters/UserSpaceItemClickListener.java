/*
 * Routes a click on a user-space row to the adapter's listener: folder beans go to onFolderClick,
 * and every other bean is cast to a file bean and goes to onFileClick.
 */
package com.evsatix.player.resource.views.adapters;

import android.view.View;

import com.evsatix.player.bean.UserSpaceBean;
import com.evsatix.player.bean.UserSpaceFileBean;
import com.evsatix.player.bean.UserSpaceFolderBean;

class UserSpaceItemClickListener implements View.OnClickListener {
    /**
     * The adapter's listener field is read when the click happens, so a listener replaced after
     * this object is made is still the one called.
     */
    final UserSpaceAdapter adapter;
    final UserSpaceBean bean;

    UserSpaceItemClickListener(UserSpaceAdapter adapter, UserSpaceBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        if (bean instanceof UserSpaceFolderBean) {
            adapter.listener.onFolderClick((UserSpaceFolderBean) bean);
        } else {
            adapter.listener.onFileClick((UserSpaceFileBean) bean);
        }
    }
}
