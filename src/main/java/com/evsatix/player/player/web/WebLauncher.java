/*
 * Opens a URL in whatever app handles ACTION_VIEW for it and passes the title as an extra;
 * FLAG_ACTIVITY_NEW_TASK lets it start from a context that is not an activity.
 */
package com.evsatix.player.player.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class WebLauncher {
    public static void open(Context context, String url, String title) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.putExtra(Intent.EXTRA_TITLE, title);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
