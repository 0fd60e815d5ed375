/*
 * Finishes the all-video activity on any click of the view this listener is attached to.
 */
package com.evsatix.player.player.views.impl.activity;

import android.view.View;

class AllVideoCloseClickListener implements View.OnClickListener{
    final AllVideoActivity activity;

    AllVideoCloseClickListener(AllVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
