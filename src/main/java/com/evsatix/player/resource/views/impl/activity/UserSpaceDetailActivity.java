package com.evsatix.player.resource.views.impl.activity;

import android.app.Activity;
import android.content.Intent;

import com.evsatix.player.player.views.impl.activity.AllVideoActivity;

/**
 * A folder's items under its name, listed as AllVideoActivity lists a category.
 */
public class UserSpaceDetailActivity extends AllVideoActivity {
    public static void start(Activity activity, String folderId, String folderName) {
        activity.startActivity(new Intent(activity, UserSpaceDetailActivity.class)
                .putExtra("categoryId", folderId).putExtra("title", folderName));
    }
}
