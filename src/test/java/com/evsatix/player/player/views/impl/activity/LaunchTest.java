package com.evsatix.player.player.views.impl.activity;

import static com.evsatix.Screens.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.evsatix.Screens;
import com.evsatix.stubs.server.ContentServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Before
    public void setUp() {
        Screens.startServer();
    }

    @Test
    public void launcherShowsWelcomeAdThenGuideOnFirstStart() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<android.content.pm.ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        assertEquals(WelcomeActivity.class.getName(), found.get(0).activityInfo.name);
        int impressions = ContentServer.hits("track/impression");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        settle();
        assertEquals(View.GONE, welcome.defaultLogo.getVisibility());
        assertEquals(View.VISIBLE, welcome.mediaView.getVisibility());
        assertEquals(impressions + 1, ContentServer.hits("track/impression"));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(GuideActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }
}
