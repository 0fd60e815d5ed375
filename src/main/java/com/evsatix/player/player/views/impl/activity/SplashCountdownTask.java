/*
 * One tick of the splash countdown, run once per second through the activity's handler.
 */
package com.evsatix.player.player.views.impl.activity;

class SplashCountdownTask implements Runnable{
    final SplashScreenActivity activity;

    SplashCountdownTask(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The decrement comes before the check. Starting from 3, the text shows 2 and then 1. At 0
        // the screen moves on, unless the user has already skipped.
        activity.countdown--;
        if (activity.countdown>0){
            SplashScreenActivity.updateCountdownText(activity,activity.countdown);
            activity.handler.postDelayed(activity.countdownRunnable,1000);
        }else {

            if (!activity.skipped){
                activity.goToNextScreen();
            }

        }
    }
}
