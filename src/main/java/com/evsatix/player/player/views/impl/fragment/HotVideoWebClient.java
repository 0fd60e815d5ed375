/*
 * A web view client for the fragment that sends each clicked link to an outside activity and
 * cancels pages with certificate errors.
 */
package com.evsatix.player.player.views.impl.fragment;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import com.evsatix.player.common.AppContext;

class HotVideoWebClient extends WebViewClient {
    final HotVideoFragment fragment;

    HotVideoWebClient(HotVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // 如果不需要其他对点击链接事件的处理返回true，否则返回false
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // NEW_TASK is needed because the activity is started from the application context rather
        // than from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getContext().startActivity(intent);
        // Returning true stops the WebView from also loading the URL itself.
        return true;
    }

    //证书错误时拒绝加载
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                   SslError error) {
        handler.cancel();
    }
}
