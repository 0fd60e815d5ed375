/*
 * Marks the welcome ad as loaded, whatever the Boolean result, and continues through
 * checkFirstStart if adClicked is already set.
 */
package com.evsatix.player.player.views.impl.activity;

import com.evsatix.player.player.models.impl.LoadModel;

class WelcomeLoadCallback implements LoadModel.BooleanCallback {
    final WelcomeActivity activity;

    WelcomeLoadCallback(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Boolean result) {
        activity.adLoaded = true;
        // Whichever of this callback and WelcomeDelayTask runs second calls checkFirstStart; the
        // one that runs first only sets its flag.
        if (activity.adLoaded && activity.adClicked) {
            activity.checkFirstStart();
        }
    }
}
