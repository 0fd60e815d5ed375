/*
 * Robolectric tests for the video details screen opened for file f01. They cover playback, and
 * downloading through the loading and confirm dialogs. They also cover the auto-hiding controls,
 * ad tracking, the native ad and the bottom banner's timer. The stub server's hit counters are
 * read before each action, so the assertions compare differences.
 */
package com.evsatix.player.player.views.impl.activity;

import static com.evsatix.Screens.*;
import static com.evsatix.stubs.server.ContentServer.hits;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Robolectric.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.evsatix.player.own.models.db.entity.DownloadEntity;
import com.evsatix.player.utils.DownloadManager;
import com.extramovies.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailsTest {
    HotVideoDetailsActivity d;
    int shown;

    @Before
    public void open() {
        startServer();
        // Impressions are counted before the screen opens, because the screen reports one while
        // loading.
        shown = hits("track/impression");
        Activity home = setupActivity(Activity.class);
        HotVideoDetailsActivity.start(home, "f01");
        d = buildActivity(HotVideoDetailsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // images may still be decoding
        int i = 0;
        // Up to 20 settle rounds, stopping early once both the cover and the ad image have
        // drawables.
        do settle(); while (++i < 20 && (d.cover.getDrawable() == null || d.adImage.getDrawable() == null));
    }

    /**
     * Advances the main looper's clock by ms, running the tasks that fall due in that time.
     */
    void idle(long ms) {
        shadowOf(d.getMainLooper()).idleFor(ms, MILLISECONDS);
    }

    @Test
    public void playsAndDownloads() {
        assertEquals("harbor-lights.mp4", d.title.getText().toString());
        assertTrue(shadowOf(d.zedPlayer).getVideoURIString().endsWith("/harbor-lights.mp4"));
        assertTrue(d.zedPlayer.isPlaying());
        assertNotNull(d.cover.getDrawable());
        // With one entry already in the list, the later check of index 0 shows that the new task
        // is inserted in front.
        DownloadManager.getInstance().tasks.add(new DownloadEntity());
        int starts = hits("download/start");
        d.downloadBtn.performClick();
        // The loading dialog shows as soon as the button is clicked and is gone once the requests
        // have settled.
        assertTrue(d.loadingDialog.isShowing());
        settle();
        assertFalse(d.loadingDialog.isShowing());
        d.downloadDialog.findViewById(R.id.btn_confirm).performClick();
        settle();
        assertEquals("harbor-lights.mp4", DownloadManager.getInstance().tasks.get(0).getFileName());
        // The downloaded file must have the 4096 bytes the stub server sends for it.
        assertEquals(4096, d.getFileStreamPath("harbor-lights.mp4").length());
        assertEquals(starts + 1, hits("download/start"));
        assertFalse(d.downloadDialog.isShowing());
        assertTrue(d.downloadBtn.isEnabled());
    }

    /**
     * Shows the controls and sends a system UI visibility change with flags 0 to the content view.
     */
    void uiChange() {
        d.controls.setVisibility(View.VISIBLE);
        d.contentView.dispatchSystemUiVisibilityChanged(0);
    }

    void controls(int visibility) {
        assertEquals(visibility, d.controls.getVisibility());
    }

    /**
     * While playing, the controls hide after 3 s. After a UI change they are still up at 4 s and
     * gone by 6 s. When paused, they are still up 9 s after a change.
     */
    @Test
    public void controlsHide() {
        controls(View.VISIBLE);
        idle(3000);
        controls(View.GONE);
        idle(6000);
        uiChange();
        idle(4000);
        controls(View.VISIBLE);
        idle(2000);
        controls(View.GONE);
        d.zedPlayer.pause();
        uiChange();
        idle(9000);
        controls(View.VISIBLE);
    }

    @Test
    public void adsAndBanner() {
        // Exactly one impression is tracked for the ad shown on opening.
        assertEquals(shown + 1, hits("track/impression"));
        int clicks = hits("track/click");
        d.adImage.performClick();
        settle();
        assertEquals(clicks + 1, hits("track/click"));
        // The ad click opens the landing page from the application context.
        assertTrue(shadowOf(d.getApplication()).getNextStartedActivity().getDataString().endsWith("/web/details"));
        assertEquals("Ad 1 details_native\n", texts(d.rlAds));
        WebView web = d.findViewById(R.id.banner_web);
        // A finished banner page schedules message 1001: it is pending at 599 s and has been
        // handled by 601 s.
        shadowOf(web).getWebViewClient().onPageFinished(web, null);
        idle(599000);
        assertTrue(d.messageHandler.hasMessages(1001));
        idle(2000);
        assertFalse(d.messageHandler.hasMessages(1001));
        // After closing, showing again and closing once more, 1001 is pending again; equal next
        // and last task times mean that all queued tasks are due at one moment.
        d.findViewById(R.id.banner_close).performClick();
        idle(60000);
        d.bottmBanner.show();
        d.findViewById(R.id.banner_close).performClick();
        idle(1000);
        assertTrue(d.messageHandler.hasMessages(1001));
        assertEquals(shadowOf(d.getMainLooper()).getLastScheduledTaskTime(), shadowOf(d.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void loadingDialogCloses() {
        // Hiding before any show does not dismiss the dialog.
        new HotVideoLoadingListener(d).hideLoading();
        assertFalse(shadowOf(d.loadingDialog).hasBeenDismissed());
        // The close button hides the dialog opened by the download click; settling afterwards
        // drains requests that are still running.
        d.downloadBtn.performClick();
        d.loadingDialog.findViewById(R.id.btn_close).performClick();
        assertFalse(d.loadingDialog.isShowing());
        settle();
    }
}
