package com.evsatix.player.player.views.impl.activity;

import android.view.View;

class SplashSkipClickListener implements View.OnClickListener {
    final SplashScreenActivity activity;

    SplashSkipClickListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Marked first, so the countdown's last tick opens nothing more.
        activity.skipped = true;
        activity.goToNextScreen();
    }
}
