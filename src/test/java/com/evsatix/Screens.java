package com.evsatix;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsatix.player.player.models.impl.LoadModel;
import com.evsatix.stubs.server.ContentServer;
import com.extramovies.R;

import org.robolectric.RuntimeEnvironment;

/**
 * Test help: the content server, and running the main looper until requests and posts are done.
 */
public final class Screens {
    public static void startServer() {
        ContentServer.start(RuntimeEnvironment.getApplication().getString(R.string.api_base));
    }

    /**
     * Runs the main looper until no request runs, the server answers none and nothing is queued for
     * a while (5 s at most).
     */
    public static void settle() {
        int quiet = 0;
        for (long end = System.currentTimeMillis() + 5000; quiet < 10 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean idle = LoadModel.client.dispatcher().runningCallsCount() == 0 && ContentServer.busy() == 0
                    && shadowOf(Looper.getMainLooper()).isIdle();
            quiet = idle ? quiet + 1 : 0;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * The visible texts under a view, one per line.
     */
    public static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder out = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
