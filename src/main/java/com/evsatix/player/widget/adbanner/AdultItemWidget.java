/*
 * Fills a row's ad area with a web page. show finds the area in the row, clears it, creates a
 * WebView on the given activity, starts loading the url and adds the view so that it fills the
 * area.
 */
package com.evsatix.player.widget.adbanner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.extramovies.R;

/**
 * The custom ad of a list row: the url's page in the row's ad_root_content.
 */
public class AdultItemWidget {
    private final View parent;
    private final Activity activity;
    private final String url;

    public AdultItemWidget(View parent, Activity activity, String url) {
        this.parent = parent;
        this.activity = activity;
        this.url = url;
    }

    public void show() {
        ViewGroup root = parent.findViewById(R.id.ad_root_content);
        // Clearing first means a reused row holds one WebView after each show, not one more per
        // call.
        root.removeAllViews();
        WebView webView = new WebView(activity);
        webView.loadUrl(url);
        root.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
