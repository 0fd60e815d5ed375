/*
 * Routes taps on user-space list items by type. A file opens HotVideoDetailsActivity by its file
 * id, and a folder opens UserSpaceDetailActivity.
 */
package com.evsatix.player.player.views.impl.activity;

import com.evsatix.player.bean.UserSpaceFileBean;
import com.evsatix.player.bean.UserSpaceFolderBean;
import com.evsatix.player.resource.views.adapters.UserSpaceAdapter;
import com.evsatix.player.resource.views.impl.activity.UserSpaceDetailActivity;

class AllVideoItemClickListener implements  UserSpaceAdapter.UserSpaceItemListener{
    final AllVideoActivity activity;

    AllVideoItemClickListener(AllVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFileClick(UserSpaceFileBean fileBean) {
        HotVideoDetailsActivity.start(activity,fileBean.getFileId());
    }

    @Override
    public void onFolderClick(UserSpaceFolderBean folderBean) {
        // A folder is opened with the id returned by its getFileId together with its folder name.
        UserSpaceDetailActivity.start(activity,folderBean.getFileId(),folderBean.getFolderName());

    }
}
