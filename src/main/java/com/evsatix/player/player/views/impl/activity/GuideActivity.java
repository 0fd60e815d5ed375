/*
 * Builds three guide pages from one shared page layout, each with its own animation drawable, and
 * adds one dot view per page to the tabs strip. The pager's adapter returns these prebuilt views
 * by position, and its count is the size of the list. Only the third page's start button is made
 * visible, and that button's click listener holds this activity. The page-change listener is
 * called once by hand for page 0, because adding a listener to a ViewPager does not report the
 * page already showing.
 */
package com.evsatix.player.player.views.impl.activity;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.extramovies.R;
import com.jude.rollviewpager.a.A;

import java.util.ArrayList;
import java.util.List;

/**
 * Three animated guide pages with a dot each; the last page's button opens the home screen.
 */
public class GuideActivity extends Activity {
    /**
     * Inflated page views in display order; the adapter's count and positions come straight from
     * this list, so index 2 is the last page.
     */
    final List<View> pages = new ArrayList<>();
    LinearLayout viewPagerTabs;
    AnimationDrawable firstPageAnim;
    AnimationDrawable secondPageAnim;
    AnimationDrawable thirdPageAnim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // Must be found before the first addPage call, which adds one dot to it for each page.
        viewPagerTabs = findViewById(R.id.view_pager_tabs);
        firstPageAnim = addPage(R.drawable.guide_anim_first);
        secondPageAnim = addPage(R.drawable.guide_anim_second);
        thirdPageAnim = addPage(R.drawable.guide_anim_third);
        // Index 2 ties the start button to the third addPage call, so adding or removing a page
        // means changing this index too.
        View start = pages.get(2).findViewById(R.id.guide_start);
        start.setVisibility(View.VISIBLE);
        start.setOnClickListener(new GuideStartClickListener(this));
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new A() {
            @Override
            public View a(ViewGroup container, int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        GuidePageChangeListener pageChangeListener = new GuidePageChangeListener(this);
        viewPager.addOnPageChangeListener(pageChangeListener);
        pageChangeListener.onPageSelected(0);
    }

    private AnimationDrawable addPage(int animation) {
        View page = getLayoutInflater().inflate(R.layout.view_guide_page, null);
        ImageView image = page.findViewById(R.id.guide_image);
        image.setImageResource(animation);
        pages.add(page);
        viewPagerTabs.addView(new ImageView(this));
        // The cast needs each guide drawable resource to be an animation list; any other drawable
        // type throws ClassCastException here.
        return (AnimationDrawable) image.getDrawable();
    }
}
