/*
 * Robolectric tests for the launch flow. The launcher entry is WelcomeActivity, which shows a
 * welcome ad and after 2 s moves on to the guide on first start, or to the splash screen on later
 * starts. The guide pages move the dot indicator and the per-page animations. The splash counts
 * down from 3 to the home screen, and skip opens home at once.
 */
package com.evsatix.player.player.views.impl.activity;

import static com.evsatix.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsatix.Screens;
import com.evsatix.player.MainActivity;
import com.evsatix.player.advertisement.bean.inmobiapi.response.NativeAdReponse;
import com.evsatix.stubs.server.ContentServer;
import com.extramovies.R;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Every test needs the stub content server for its ad and load requests.
     */
    @Before
    public void setUp() {
        Screens.startServer();
    }

    /**
     * Returns the class name of the next activity started from this one, or null when there is
     * none; each call takes one intent from the queue.
     */
    static String next(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void launcherShowsWelcomeAdThenGuideOnFirstStart() {
        // The launcher intent, limited to the app's package, must resolve first to
        // WelcomeActivity.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(WelcomeActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0).activityInfo.name);
        // Counters are read before the screen opens, because the welcome ad reports its impression
        // during setup.
        int impressions = ContentServer.hits("track/impression");
        int clicks = ContentServer.hits("track/click");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        settle();
        // A loaded ad hides the default logo and shows the media view.
        assertEquals(View.GONE, welcome.defaultLogo.getVisibility());
        assertEquals(View.VISIBLE, welcome.mediaView.getVisibility());
        assertEquals(impressions + 1, ContentServer.hits("track/impression"));
        welcome.bgIv.performClick();
        settle();
        assertEquals(clicks + 1, ContentServer.hits("track/click"));
        // The ad click starts the landing page from the application with ACTION_VIEW, which needs
        // FLAG_ACTIVITY_NEW_TASK there; nothing is started from the activity.
        Intent landing = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, landing.getAction());
        assertTrue(landing.getDataString().endsWith("web/welcome"));
        assertTrue((landing.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertNull(next(welcome));
        // After the 2 s delay, a first start opens the guide and the welcome screen finishes.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(GuideActivity.class.getName(), next(welcome));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void laterStartOpensSplashOnceBothDelayAndLoadAreDone() {
        // Setting firstStart to false in the "app" preferences sends the welcome screen to the
        // splash instead of the guide.
        RuntimeEnvironment.getApplication().getSharedPreferences("app", 0).edit().putBoolean("firstStart", false).commit();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        settle();
        // Settling alone starts nothing: the load has finished, but the 2 s delay has not.
        assertNull(next(welcome));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(SplashScreenActivity.class.getName(), next(welcome));
        // Only one start happens.
        assertNull(next(welcome));
        // An ad answer with an empty ads list, arriving late, leaves the default logo visible.
        welcome.defaultLogo.setVisibility(View.VISIBLE);
        new WelcomeNativeAdCallback(welcome).onSuccessed(new Gson().fromJson("{\"ads\":[]}", NativeAdReponse.class));
        settle();
        assertEquals(View.VISIBLE, welcome.defaultLogo.getVisibility());
    }

    @Test
    public void guideMovesDotAndAnimationWithThePageAndStartsHome() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // There are three dots, one per guide page, and the first page's animation runs at start.
        assertEquals(3, guide.viewPagerTabs.getChildCount());
        assertTrue(guide.firstPageAnim.isRunning());
        ViewPager pager = guide.findViewById(R.id.view_pager);
        // Moving to page 1 selects its dot, unselects dot 0 and switches the running animation
        // from the first page's to the second page's.
        pager.setCurrentItem(1);
        assertEquals(R.drawable.icon_lunbo_sel, shadowOf(((ImageView) guide.viewPagerTabs.getChildAt(1)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.icon_lunbo_nor, shadowOf(((ImageView) guide.viewPagerTabs.getChildAt(0)).getDrawable()).getCreatedFromResId());
        assertTrue(guide.secondPageAnim.isRunning());
        assertFalse(guide.firstPageAnim.isRunning());
        // On the last page the dots are hidden, and only the third animation runs.
        pager.setCurrentItem(2);
        assertEquals(View.INVISIBLE, guide.viewPagerTabs.getVisibility());
        assertTrue(guide.thirdPageAnim.isRunning() && !guide.secondPageAnim.isRunning());
        // The start control on the last page opens the home screen and finishes the guide.
        guide.pages.get(2).findViewById(R.id.guide_start).performClick();
        assertEquals(MainActivity.class.getName(), next(guide));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void splashCountsDownToHomeAndSkipOpensHomeOnce() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        TextView count = splash.findViewById(R.id.tv_countdown);
        // The countdown shows 3 and drops by one each second; home opens at 3 s and not before.
        assertEquals("3", count.getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("2", count.getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("1", count.getText().toString());
        assertNull(next(splash));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), next(splash));
        // Skip opens home at once, and the countdown running out later does not open it a second
        // time.
        splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        splash.findViewById(R.id.btn_skip).performClick();
        assertEquals(MainActivity.class.getName(), next(splash));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(next(splash));
    }
}
