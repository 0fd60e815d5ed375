/*
 * Robolectric tests for the search screen and the resource list adapters. The search button must
 * open SearchResultActivity, whose search-word panel stays hidden at full height and fades in once
 * when the visible height shrinks. WatchAdapter and WatchListAdapter must render rows by type, and
 * WatchAdapter must follow the network type. WebNavigationAdapter must show a site's name. Every
 * image URL points at a path the server answers with 404, so each list must keep its placeholder
 * drawable.
 */
package com.evsatix.player.resource.views.impl.activity;

import static android.net.ConnectivityManager.*;
import static android.view.View.*;
import static com.evsatix.Screens.texts;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.net.*;
import android.view.View;
import android.widget.*;
import com.evsatix.player.MainActivity;
import com.evsatix.player.bean.*;
import com.evsatix.player.receiver.NetReceiver;
import com.evsatix.player.resource.views.adapters.*;
import com.evsatix.player.widget.immerse.StatusBarUtils;
import com.extramovies.R;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class SearchAndAdaptersTest {
    Activity a = Robolectric.setupActivity(Activity.class);
    String none = a.getString(R.string.api_base) + "none";

    /**
     * Sets the shadow display's height and then fires the global-layout listeners on the words
     * view's tree, so the screen reacts to the new height the way it would when a keyboard opens
     * or closes.
     */
    static void visibleHeight(View words, int height) {
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(height);
        words.getViewTreeObserver().dispatchOnGlobalLayout();
    }

    /**
     * Idling after setContentView lays out the rows and lets image loads run; because the URL
     * fails, the first row's image must still be the placeholder resource.
     */
    ListView list(BaseAdapter adapter, int image, int placeholder) {
        ListView list = new ListView(a);
        list.setAdapter(adapter);
        a.setContentView(list);
        idleMainLooper();
        assertEquals(placeholder, shadowOf(list.<ImageView>findViewById(image).getDrawable()).getCreatedFromResId());
        return list;
    }

    /**
     * The connectivity broadcast reaches NetReceiver, which notifies listeners added through
     * addListener; the result is the flag the adapter stored.
     */
    boolean mobileAfterChange(WatchAdapter adapter) {
        a.sendBroadcast(new Intent(CONNECTIVITY_ACTION));
        idleMainLooper();
        return adapter.mobileNetwork.get();
    }

    @Test
    public void keyboardOpeningFadesSearchWordsInOnce() {
        MainActivity m = Robolectric.setupActivity(MainActivity.class);
        m.findViewById(R.id.btn_search).performClick();
        assertEquals(SearchResultActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
        SearchResultActivity search = Robolectric.setupActivity(SearchResultActivity.class);
        View words = search.searchWordLl;
        int screen = search.getResources().getDisplayMetrics().heightPixels;
        visibleHeight(words, screen - StatusBarUtils.getNavi_height());
        assertEquals(GONE, words.getVisibility());
        // A hide animation that is still running must be stopped when the visible height shrinks,
        // and the words must then start their fade at alpha 0.
        search.hideAnimator = ValueAnimator.ofFloat(1, 0);
        search.hideAnimator.start();
        visibleHeight(words, screen / 2);
        assertFalse(search.hideAnimator.isRunning());
        assertEquals(VISIBLE, words.getVisibility());
        assertEquals(0, words.getAlpha(), 0);
        idleMainLooper(1, SECONDS);
        // After the one-second fade has finished, a further shrink must not restart it, so alpha
        // stays at 1.
        visibleHeight(words, screen / 3);
        assertEquals(1, words.getAlpha(), 0);
    }

    @Test
    public void watchRowsBindByTypeAndTrackNetwork() {
        List<WatchBean> beans = Arrays.asList(new WatchBean(10023, "Movies", none), new WatchBean(10024, "x", none));
        WatchAdapter adapter = new WatchAdapter(a, beans);
        for (BaseAdapter each : new BaseAdapter[] {adapter, new WatchListAdapter(a, beans)}) {
            ListView list = list(each, R.id.watch_image, R.drawable.search_img_bg);
            // The second bean's name, x, is not shown: its type renders as a More row that is a
            // quarter of the screen high.
            assertEquals("Movies\nMore\n", texts(list));
            assertEquals(a.getResources().getDisplayMetrics().heightPixels / 4, list.getChildAt(1).getHeight());
        }
        NetReceiver.addListener(adapter);
        // Robolectric starts with a connected mobile network, so the first broadcast reports
        // mobile; switching to Wi-Fi must clear the flag.
        assertTrue(mobileAfterChange(adapter));
        shadowOf(a.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, TYPE_WIFI, 0, true, true));
        assertFalse(mobileAfterChange(adapter));
    }

    @Test
    public void webNavigationRowShowsNameAndIcon() {
        WebNavigationAdapter adapter = new WebNavigationAdapter(a, Arrays.asList(new WebNavigationBean(none, "Site")));
        assertEquals("Site\n", texts(list(adapter, R.id.iv_web_icon, R.drawable.icon_failedweb_nor)));
    }
}
