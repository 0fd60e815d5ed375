/*
 * Routes both home buttons: search opens SearchResultActivity, and every other view opens
 * AllVideoActivity.
 */
package com.evsatix.player;

import android.content.Intent;
import android.view.View;

import com.evsatix.player.player.views.impl.activity.AllVideoActivity;
import com.evsatix.player.resource.views.impl.activity.SearchResultActivity;
import com.extramovies.R;

class MainEntryClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainEntryClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_search) {
            activity.startActivity(new Intent(activity, SearchResultActivity.class));
        } else {
            // AllVideoActivity reads this categoryId extra and, with no title extra, shows the
            // all_video_category string as its title.
            activity.startActivity(new Intent(activity, AllVideoActivity.class)
                    .putExtra("categoryId", activity.getString(R.string.all_video_category)));
        }
    }
}
