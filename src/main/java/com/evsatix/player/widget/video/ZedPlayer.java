package com.evsatix.player.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The details screen's video view; isPaused tells whether the user paused it.
 */
public class ZedPlayer extends VideoView {
    public boolean isPaused;

    public ZedPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void start() {
        super.start();
        isPaused = false;
    }

    @Override
    public void pause() {
        super.pause();
        isPaused = true;
    }
}
