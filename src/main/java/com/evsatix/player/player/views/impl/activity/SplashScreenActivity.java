/*
 * Keeps the seconds left in countdown, shows them in the text view and posts the countdown task
 * one second later on its own handler. A skip click sets skipped and leaves at once. The countdown
 * task and the skip listener both work on these package-visible fields.
 */
package com.evsatix.player.player.views.impl.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.evsatix.player.MainActivity;
import com.extramovies.R;

/**
 * Counts down from 3 a second at a time, then opens the home screen; skip opens it at once.
 */
public class SplashScreenActivity extends Activity {
    /**
     * Shown once in onCreate before the first tick, so the user sees 3 first.
     */
    int countdown = 3;
    final Handler handler = new Handler();
    /**
     * The task is posted on the handler above, one second after onCreate.
     */
    final Runnable countdownRunnable = new SplashCountdownTask(this);
    boolean skipped;
    TextView countdownText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        countdownText = findViewById(R.id.tv_countdown);
        findViewById(R.id.btn_skip).setOnClickListener(new SplashSkipClickListener(this));
        updateCountdownText(this, countdown);
        handler.postDelayed(countdownRunnable, 1000);
    }

    static void updateCountdownText(SplashScreenActivity activity, int countdown) {
        activity.countdownText.setText(String.valueOf(countdown));
    }

    void goToNextScreen() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing the splash keeps back navigation from returning to it.
        finish();
    }
}
