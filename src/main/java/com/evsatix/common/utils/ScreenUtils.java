/*
 * Screen width and height in pixels from the application context's display metrics; these work
 * once AppContext.onCreate has set that context.
 */
package com.evsatix.common.utils;

import com.evsatix.player.common.AppContext;

public class ScreenUtils {
    public static int getScreenWidth() {
        return AppContext.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return AppContext.getContext().getResources().getDisplayMetrics().heightPixels;
    }
}
