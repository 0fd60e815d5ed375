/*
 * Keeps the guide screen's indicator dots and per-page animations in step with the ViewPager. On
 * the last page the indicator row is hidden. On any other page, the dot at the selected index
 * shows the selected icon and all other dots show the normal icon. For positions 0 to 2, the
 * matching page animation starts and the other two stop.
 */
package com.evsatix.player.player.views.impl.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.extramovies.R;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener{
    final GuideActivity activity;

    GuidePageChangeListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (position == activity.pages.size() - 1) {
            activity.viewPagerTabs.setVisibility(View.INVISIBLE);
        } else {
            activity.viewPagerTabs.setVisibility(View.VISIBLE);
            // Every indicator child is cast to ImageView, so any other child type throws. With
            // three dots and position 1, dot 1 gets the selected icon and dots 0 and 2 the normal
            // one.
            for (int i = 0; i < activity.viewPagerTabs.getChildCount(); i++) {
                if (i == position) {
                    ((ImageView) activity.viewPagerTabs.getChildAt(i))
                            .setImageResource(R.drawable.icon_lunbo_sel);
                } else {
                    ((ImageView) activity.viewPagerTabs.getChildAt(i))
                            .setImageResource(R.drawable.icon_lunbo_nor);
                }

            }
        }

        // Positions above 2 match no case and leave all three animations as they were.
        switch (position) {
            case 0:
                activity.firstPageAnim.start();
                activity.secondPageAnim.stop();
                activity.thirdPageAnim.stop();
                break;
            case 1:
                activity.secondPageAnim.start();
                activity.firstPageAnim.stop();
                activity.thirdPageAnim.stop();
                break;
            case 2:
                activity.thirdPageAnim.start();
                activity.firstPageAnim.stop();
                activity.secondPageAnim.stop();
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
