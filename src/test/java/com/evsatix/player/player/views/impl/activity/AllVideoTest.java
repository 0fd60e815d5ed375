/*
 * Robolectric tests for the category video list against the stub content server. They cover
 * opening the list from the main screen and opening file and folder rows, first-load failure and
 * retry, paging to the end, load-more failure and retry, and pull to refresh. They also check the
 * banner and native ad slots. Helpers open an activity and settle the looper, check the next
 * started intent, scroll the list and fetch a row's view.
 */
package com.evsatix.player.player.views.impl.activity;

import static android.view.View.*;
import static com.evsatix.Screens.*;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import com.evsatix.common.base.adapter.AdapterViewHolder;
import com.evsatix.player.MainActivity;
import com.evsatix.player.resource.views.adapters.UserSpaceAdapter;
import com.evsatix.player.resource.views.impl.activity.*;
import com.extramovies.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AllVideoTest {
    /**
     * Starts the server before building, so the first load gets answers, and settles so that
     * assertions see the loaded list.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        startServer();
        T a = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return a;
    }

    static AllVideoActivity open(String id) {
        return open(AllVideoActivity.class, new Intent().putExtra("categoryId", id));
    }

    /**
     * Fails unless the next started activity has the given class, and returns its intent so the
     * test can open it in turn.
     */
    static Intent next(Activity a, Class<?> type) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return i;
    }

    /**
     * scrollToPosition only requests a layout; settling runs that layout and any page load the
     * scroll started.
     */
    static RecyclerView scroll(Activity a, int index) {
        RecyclerView list = a.findViewById(R.id.video_list);
        list.scrollToPosition(index);
        settle();
        return list;
    }

    /**
     * A holder exists only for a row that is laid out, so the row is scrolled into view first.
     */
    static View row(Activity a, int index) {
        return scroll(a, index).findViewHolderForAdapterPosition(index).itemView;
    }

    /**
     * Scrolls to the top and then to the last item, so the last-item trigger can fire once per
     * call. The result is the page and the item count, for example "3 23".
     */
    static String toEnd(AllVideoActivity a) {
        scroll(a, 0);
        scroll(a, a.items.size() - 1);
        return a.page + " " + a.items.size();
    }

    @Test
    public void mainOpensListWhoseRowsOpenFileOrFolder() {
        MainActivity m = open(MainActivity.class, null);
        m.findViewById(R.id.btn_all_video).performClick();
        AllVideoActivity a = open(AllVideoActivity.class, next(m, AllVideoActivity.class));
        // texts joins the visible texts one per line: the first rows are two folders and then a
        // file.
        assertEquals("Action\nDrama\nharbor-lights.mp4\n", texts(scroll(a, 0)));
        row(a, 2).findViewById(R.id.item_content).performClick();
        // Row 2 is a file, so it opens the details screen with the file's id.
        assertEquals("f01", next(a, HotVideoDetailsActivity.class).getStringExtra("fileId"));
        row(a, 0).findViewById(R.id.item_content).performClick();
        // Row 0 is a folder, so it opens the folder screen; that screen extends AllVideoActivity,
        // so a can hold it.
        a = open(UserSpaceDetailActivity.class, next(a, UserSpaceDetailActivity.class));
        assertEquals("red-canyon.mp4\nlast-signal.mp4\nhigh-tide.mp4\n", texts(scroll(a, 0)));
        a.findViewById(R.id.btn_close).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void failuresRetryPagesEndOnEmptyPullReloads() {
        // With the category "none" the first load gives no list, and againBtn is shown.
        AllVideoActivity a = open("none");
        assertEquals(VISIBLE, a.againBtn.getVisibility());
        // Switching to a real category before the retry makes the retry succeed; the button is
        // hidden at once, before any answer arrives.
        a.categoryId = "c-movies";
        a.againBtn.performClick();
        assertEquals(INVISIBLE, a.againBtn.getVisibility());
        settle();
        // With "none" the next page fails: toEnd stays at page 1 with 10 items, and the load-more
        // retry view appears.
        a.categoryId = "none";
        assertEquals("1 10", toEnd(a));
        View retry = a.loadMoreContainer.getChildAt(1);
        assertEquals(VISIBLE, retry.getVisibility());
        // Retrying with a real category resumes paging up to page 3 with 23 items; reaching the
        // end a second time adds nothing.
        a.categoryId = "c-movies";
        retry.performClick();
        settle();
        assertEquals("3 23", toEnd(a));
        assertEquals("3 23", toEnd(a));
        // Once paging has ended, even the failing category starts no load, so the retry view stays
        // gone.
        a.categoryId = "none";
        toEnd(a);
        assertEquals(GONE, retry.getVisibility());
        // The refresh layout's listener is read by reflection and called as a pull would call it;
        // the reload resets to page 1 with 10 items.
        a.categoryId = "c-movies";
        ((OnRefreshListener) ReflectionHelpers.getField(a.refreshLayout, "mListener")).onRefresh();
        settle();
        assertEquals("1 10", a.page + " " + a.items.size());
    }

    @Test
    public void adsShowBannerOrDefaultAndNativeSlotRows() {
        // After loading, the banner ad view is the banner container's first child, and abHide is
        // shown.
        AllVideoActivity a = open("c-movies");
        assertSame(a.adView, a.bannerContainer.getChildAt(0));
        assertNotNull(a.adSourceType);
        assertEquals(VISIBLE, a.abHide.getVisibility());
        // Drives the ad callback directly: onSuccessed(false) keeps the current ad view in place.
        AllVideoBannerAdCallback ad = new AllVideoBannerAdCallback(a);
        Object bottom = a.adView;
        ad.onSuccessed(false);
        assertSame(bottom, a.adView);
        // An ad error after showing the banner ad hides the banner container, and the default
        // banner takes over.
        ad.showBannerAd(true);
        new AllVideoBannerAdListener(ad).onError(a.adView, null);
        assertEquals(GONE, a.bannerContainer.getVisibility());
        ViewGroup banner = a.findViewById(R.id.default_banner);
        // Closing the default banner empties it for 120 s: after 119 s it is still empty, and one
        // second more brings it back.
        banner.findViewById(R.id.banner_close).performClick();
        idleMainLooper(119, SECONDS);
        assertEquals(0, banner.getChildCount());
        idleMainLooper(1, SECONDS);
        assertEquals(1, banner.getChildCount());
        banner.removeAllViews();
        ad.showBannerAd(true);
        // With the ad view's listener removed, no callback reaches the default banner, which still
        // has its one child after 5 s.
        a.adView.setAdListener(null);
        idleMainLooper(5, SECONDS);
        assertEquals(1, banner.getChildCount());
        // A holder for view type 0, bound at position 5 by a fresh UserSpaceAdapter, shows that
        // item's file name.
        AdapterViewHolder holder = a.adapter.createViewHolder(scroll(a, 0), 0);
        new UserSpaceAdapter(a, a.items, null).bindViewHolder(holder, 5);
        assertEquals("sponsor-one.mp4\n", texts(holder.itemView));
        String shown = "Ad 1 allvideo_item_native\nBody of ad 1 allvideo_item_native\nAd 1 allvideo_item_native\n";
        // In the live list, row 5 shows the native ad; scrolling away and back rebinds the row
        // with the same texts and with a click listener.
        scroll(a, 7);
        assertEquals(shown, texts(row(a, 5)));
        scroll(a, 9);
        View again = row(a, 5);
        assertEquals(shown, texts(again));
        assertTrue(again.hasOnClickListeners());
    }
}
