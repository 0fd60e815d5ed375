package com.evsatix.player.resource.views.impl.activity;

import android.app.Activity;
import android.content.Intent;

import com.evsatix.player.player.views.impl.activity.AllVideoActivity;

/**
 * A user's files and folders, listed as AllVideoActivity lists a category.
 */
public class UserSpaceActivity extends AllVideoActivity {
    public static void start(Activity activity, String userId, int type) {
        activity.startActivity(new Intent(activity, UserSpaceActivity.class).putExtra("categoryId", userId));
    }
}
