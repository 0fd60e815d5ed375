/*
 * Leaves the guide by starting MainActivity and finishing the guide activity, so Back from the
 * main screen does not return to the guide.
 */
package com.evsatix.player.player.views.impl.activity;

import android.content.Intent;
import android.view.View;

import com.evsatix.player.MainActivity;

class GuideStartClickListener implements View.OnClickListener{
    final GuideActivity activity;

    GuideStartClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity,MainActivity.class));
        activity.finish();
    }
}
