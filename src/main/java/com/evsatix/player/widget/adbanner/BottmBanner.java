/*
 * Shows a web-page banner in a parent view. show inflates the banner layout, replaces the parent's
 * children with it, starts loading the url and reports onStart. When the page finishes, onFinish
 * is reported, and the close control removes the banner and reports onClose. Each of these paths
 * calls the listener directly, so a listener must be given.
 */
package com.evsatix.player.widget.adbanner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.extramovies.R;

/**
 * The custom bottom banner: the url's page with a close control, shown in the given parent.
 */
public class BottmBanner {
    private final ViewGroup parent;
    private final String url;
    private final OnBannerListener listener;

    public interface OnBannerListener {
        void onStart();

        void onFinish();

        void onClose();
    }

    public BottmBanner(ViewGroup parent, String url, OnBannerListener listener) {
        this.parent = parent;
        this.url = url;
        this.listener = listener;
    }

    public void show() {
        // Inflating with attachToRoot false takes the parent's layout params without adding the
        // view, so the banner is added only once, after the parent is cleared.
        final View banner = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_bottom_banner, parent, false);
        WebView webView = banner.findViewById(R.id.banner_web);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // WebViewClient calls this for each page load that finishes, so redirects or later
                // navigation can report onFinish more than once.
                listener.onFinish();
            }
        });
        banner.findViewById(R.id.banner_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes only this banner view, leaving anything else added to the parent since
                // then.
                parent.removeView(banner);
                listener.onClose();
            }
        });
        parent.removeAllViews();
        parent.addView(banner);
        webView.loadUrl(url);
        listener.onStart();
    }
}
