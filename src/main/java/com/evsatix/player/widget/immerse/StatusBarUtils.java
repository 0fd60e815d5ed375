package com.evsatix.player.widget.immerse;

import android.content.res.Resources;

import com.evsatix.player.common.AppContext;

public class StatusBarUtils {
    /**
     * Height of the navigation bar in px, 0 when the system has none.
     */
    public static int getNavi_height() {
        Resources resources = AppContext.getContext().getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
