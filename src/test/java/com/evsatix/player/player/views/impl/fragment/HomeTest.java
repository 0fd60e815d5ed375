/*
 * Runs MainActivity under Robolectric against the loopback content server and checks its hot video
 * fragment: the feed rows and their taps, following a user, ad rows, the carousel pages and their
 * tracking, reloads after ad failures, and the notice web view. Before each test, start() builds
 * the activity and looks up the fragment, the pager and the API base. Helpers turn results into
 * strings, so expected intents and carousel contents compare as plain text.
 */
package com.evsatix.player.player.views.impl.fragment;

import static android.content.Intent.*;
import static android.view.View.*;
import static com.evsatix.Screens.*;
import static com.evsatix.stubs.server.ContentServer.*;
import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.*;
import android.webkit.*;
import android.widget.ImageView;
import com.evsatix.common.base.adapter.AdapterViewHolder;
import com.evsatix.player.MainActivity;
import com.evsatix.player.advertisement.bean.inmobiapi.response.EventTrack;
import com.evsatix.player.bean.*;
import com.evsatix.player.player.views.hotvideo.HotVideoAdapter;
import com.extramovies.R;
import com.google.gson.Gson;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * For an intent with no component, next() gives the action, then the flags as a decimal
     * number, then the URL; VIEW holds the first two parts for a link opened outside in a new
     * task, and tests append the expected URL.
     */
    final String VIEW = ACTION_VIEW + FLAG_ACTIVITY_NEW_TASK;
    MainActivity a;
    HotVideoFragment f;
    ViewPager pager;
    String base;

    @Before
    public void start() {
        startServer();
        a = buildActivity(MainActivity.class).setup().get();
        f = (HotVideoFragment) a.getFragmentManager().findFragmentById(R.id.hot_video_fragment);
        pager = a.findViewById(R.id.carousel_pager);
        base = a.getString(R.string.api_base);
        settle();
    }

    /**
     * Scrolling and then idling the main looper lets the list lay out row i; without that,
     * findViewHolderForAdapterPosition gives null for an off-screen row and this line throws.
     */
    View row(int i) {
        f.hotVideoView.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idle();
        return f.hotVideoView.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * For an in-app screen this gives the simple class name plus the extras, e.g.
     * HotVideoDetailsActivityBundle[{fileId=f03}]; for an outside one, the action, flags and URL;
     * and null when nothing was started, which is how tests assert that a tap did nothing.
     */
    String next() {
        Intent i = shadowOf(getApplication()).getNextStartedActivity();
        return i == null ? null : i.getComponent() != null ? i.getComponent().getClassName().replaceAll(".*\\.", "")
                + i.getExtras() : i.getAction() + i.getFlags() + i.getDataString();
    }

    String tap(View v) {
        v.performClick();
        return next();
    }

    String tap(int row, int id) {
        return tap(row(row).findViewById(id));
    }

    View page(int i) {
        return f.carouselAdapter.a(pager, i);
    }

    /**
     * Writes each carousel item's type, followed by n when that item carries a native ad, so
     * 1223n3n3 reads as items 1, 2, 2, 3n, 3n and 3.
     */
    String kinds() {
        String s = "";
        for (CarouselFigureBean b : f.carouselItems) s += b.getType() + (b.getNativeAd() == null ? "" : "n");
        return s;
    }

    @Test
    public void feedRowsAndTaps() {
        String kinds = "";
        // One letter per row, chosen by the views it holds: e for an event row with tv_content, u
        // for a user row with tv_follow, and a for anything else, here the ad at row 3.
        for (int i = 0; i < 10; i++) kinds += row(i).findViewById(R.id.tv_content) != null ? "e" : row(i).findViewById(R.id.tv_follow) != null ? "u" : "a";
        assertEquals("euuauueuuu", kinds);
        assertEquals("#Events\nPremiere night: Harbor Lights\n", texts(row(0)));
        assertEquals(VISIBLE, row(0).findViewById(R.id.tv_first_space).getVisibility());
        assertEquals("Mira Lane\n+ Follow\nHOT\npaper-moon\n01:35\nShared: 5\n", texts(row(1)));
        assertEquals("Mira Lane\n+ Follow\ncity-of-glass\n05:12\nShared: 5\n", texts(row(4)));
        assertEquals("HotVideoDetailsActivityBundle[{fileId=f03}]", tap(1, R.id.iv_icon));
        assertEquals("HotVideoDetailsActivityBundle[{fileId=f01}]", tap(0, R.id.iv_icon));
        assertEquals(VIEW + base + "web/event", tap(6, R.id.iv_icon));
        assertEquals("UserSpaceActivityBundle[{categoryId=u1}]", tap(1, R.id.ll_from));
        assertEquals("UserSpaceActivityBundle[{categoryId=u2}]", tap(2, R.id.head_img_civ));
        // With no active network, tapping a user's name or avatar must start nothing.
        shadowOf(a.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertNull(tap(1, R.id.ll_from));
        assertNull(tap(2, R.id.head_img_civ));
        ImageView avatar = row(1).findViewById(R.id.head_img_civ);
        settle();
        assertNotNull(avatar.getDrawable());
        // Rebinding the holder that showed row 1 with row 2's data must drop row 1's loaded avatar
        // rather than leave it on another user's row.
        f.hotVideoAdapter.bindViewHolder((AdapterViewHolder) f.hotVideoView.getChildViewHolder(row(1)), 2);
        settle();
        assertNull(avatar.getDrawable());
    }

    @Test
    public void followTurnsUserRowsFollowed() {
        String before = texts(row(2));
        assertEquals("T\nTomas Ek\n+ Follow\nNEW\nnight-train\n1:02:05\nShared: 5\n", before);
        tap(2, R.id.tv_follow);
        settle();
        assertTrue(isFollowed("u2"));
        assertEquals(before.replace("+ Follow", "Followed"), texts(row(2)));
        // Row 5 must also read Followed and stop taking clicks, while row 1 keeps + Follow.
        assertFalse(row(5).findViewById(R.id.tv_follow).isClickable());
        assertTrue(texts(row(1)).contains("+ Follow"));
        // The server keeps followed users in a static set, so after the activity is rebuilt and
        // the feed reloads, row 5 must come back followed.
        start();
        assertTrue(texts(row(5)).contains("Followed"));
    }

    @Test
    public void adRowNativeOrCustomBanner() {
        assertEquals("Ad 1 hotvideo_item_native\n", texts(row(3)));
        // A redraw must keep the same native ad, Ad 1, instead of taking the next one.
        f.hotVideoAdapter.notifyDataSetChanged();
        settle();
        assertEquals("Ad 1 hotvideo_item_native\n", texts(row(3)));
        // With the ad marked as not loaded, a fresh adapter must hide the native layout and load
        // the custom banner page into a WebView, with the URL built from the banner string.
        f.hotVideos.get(3).getAdvertBean().setLoaded(false);
        HotVideoAdapter ad = new HotVideoAdapter(a, f.hotVideos);
        AdapterViewHolder h = ad.createViewHolder(f.hotVideoView, ad.getItemViewType(3));
        ad.bindViewHolder(h, 3);
        assertEquals(GONE, h.getView(R.id.ab_layout).getVisibility());
        String b = a.getString(R.string.exo_hotvideo_banner);
        View web = ((ViewGroup) h.getView(R.id.ad_root_content)).getChildAt(0);
        assertEquals(a.getString(R.string.ault_ad_url, b, b, b), shadowOf((WebView) web).getLastLoadedUrl());
        f.hotVideos.get(3).getAdvertBean().setLoaded(true);
        ad.bindViewHolder(h, 3);
        assertEquals("Ad 1 hotvideo_item_native\n", texts(h.itemView));
        assertTrue(h.itemView.hasOnClickListeners());
    }

    @Test
    public void carouselFiguresAdsAndTrackedBanner() {
        assertEquals("1223n3n3", kinds());
        int seen = hits("track/impression");
        // Hit counts last for the whole run, so the test compares against the count before the
        // move; showing banner page 5 must send exactly one impression.
        pager.setCurrentItem(5, false);
        settle();
        assertEquals(seen + 1, hits("track/impression"));
    }

    @Test
    public void figureTaps() {
        assertEquals(VIEW + base + "web/promo", tap(page(0)));
        assertEquals("HotVideoDetailsActivityBundle[{fileId=f01}]", tap(page(1)));
        int clicks = hits("track/click");
        assertEquals(VIEW + base + "web/banner", tap(page(5)));
        // After tracking with a click URL is registered, tapping page 6 must open nothing;
        // counting page 5's tap as well, the server must see two clicks.
        new BannerTrackListener(f).onAdTracked("x.png", null, "r", new Gson().fromJson("{click:['" + base + "track/click']}", EventTrack.class));
        assertNull(tap(page(6)));
        settle();
        assertEquals(clicks + 2, hits("track/click"));
        View ad = page(3);
        assertTrue(ad.hasOnClickListeners());
        assertEquals("Ad 1 carousel_native\n", texts(ad));
    }

    @Test
    public void bannerReloadOncePerImageAndFailuresCount() {
        f.carouselItems.remove(5);
        f.carouselLoading.setVisibility(VISIBLE);
        // A failed carousel load must still end with all six items, so the item removed above
        // comes back.
        new CarouselLoadCallback(f).onFailed(null);
        settle();
        assertEquals("1223n3n3", kinds());
        f.carouselLoading.setVisibility(VISIBLE);
        f.adLoader.show();
        settle();
        assertEquals("1223n3n3", kinds());
        assertEquals(GONE, f.carouselLoading.getVisibility());
        f.adLoadCount = 0;
        f.adBanners.clear();
        row(6);
        // With no loads counted and no banners, an ad error must cut the carousel to its first
        // four items and leave row 0 of the feed in place.
        new NativeAdListener(f, null).onError(null, null);
        settle();
        assertEquals("1223n", kinds());
        assertNotNull(f.hotVideoView.findViewHolderForAdapterPosition(0));
        f.adLoadCount = 1;
        f.carouselLoading.setVisibility(VISIBLE);
        // With one load counted, the same error keeps one more item and hides the loading view.
        new NativeAdListener(f, null).onError(null, null);
        settle();
        assertEquals(GONE, f.carouselLoading.getVisibility());
        assertEquals("1223n3", kinds());
    }

    @Test
    public void noticeLinksOpenOutsideSslCancels() {
        WebView web = a.findViewById(R.id.notice_web);
        assertEquals(base + "web/notice", shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(web, base + "web/more"));
        assertEquals(VIEW + base + "web/more", next());
        SslErrorHandler ssl = new SslErrorHandler();
        client.onReceivedSslError(web, ssl, null);
        assertTrue(shadowOf(ssl).wasCancelCalled());
    }
}

