/*
 * Sets up the search screen, keeping the search-word layout, a visibility flag and fade animators.
 * onCreate wires a 0-to-1 animator to an alpha update listener and adds a global layout listener
 * on that layout. showSearchWordLayout marks the layout visible.
 */
package com.evsatix.player.resource.views.impl.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.extramovies.R;

/**
 * A search box; the search-word layout fades in once the soft keyboard opens.
 */
public class SearchResultActivity extends Activity {
    View searchWordLl;
    /**
     * Set only by showSearchWordLayout in the code here, and set before the view's visibility
     * changes.
     */
    boolean searchWordVisible;
    ValueAnimator showAnimator;
    ValueAnimator hideAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        searchWordLl = findViewById(R.id.search_word_ll);
        showAnimator = ValueAnimator.ofFloat(0f, 1f);
        showAnimator.addUpdateListener(new SearchAlphaUpdateListener(this));
        // The tree observer calls this listener on every layout pass of the view tree, not only
        // once.
        searchWordLl.getViewTreeObserver().addOnGlobalLayoutListener(new SearchLayoutListener(this));
    }

    void showSearchWordLayout() {
        searchWordVisible = true;
        searchWordLl.setVisibility(View.VISIBLE);
    }
}
