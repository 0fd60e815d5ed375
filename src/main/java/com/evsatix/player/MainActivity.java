package com.evsatix.player;

import android.app.Activity;
import android.os.Bundle;

import com.extramovies.R;

/**
 * Home: the hot video feed, with entries to all videos and search.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        MainEntryClickListener entryClickListener = new MainEntryClickListener(this);
        findViewById(R.id.btn_all_video).setOnClickListener(entryClickListener);
        findViewById(R.id.btn_search).setOnClickListener(entryClickListener);
    }
}
