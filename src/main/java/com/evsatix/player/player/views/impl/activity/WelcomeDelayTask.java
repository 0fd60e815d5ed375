/*
 * Delayed step of the welcome screen: it sets adClicked and continues through checkFirstStart once
 * the ad has also loaded.
 */
package com.evsatix.player.player.views.impl.activity;

class WelcomeDelayTask implements Runnable {
    final WelcomeActivity activity;

    WelcomeDelayTask(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.adClicked) {
            activity.adClicked = true;
        }

        // adClicked is always true by this point, so only adLoaded decides whether checkFirstStart
        // runs.
        if (activity.adLoaded && activity.adClicked) {
            activity.checkFirstStart();
        }
    }
}
