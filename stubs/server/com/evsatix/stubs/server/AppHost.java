// Stand-in for the phone: launches the app's launcher activity against ContentServer and prints each screen it reaches.
package com.evsatix.stubs.server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import com.evsatix.Screens;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppHost {
  @Test
  public void walkScreens() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    String pkg = app.getPackageName();
    Screens.startServer();
    Intent next = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
    next.setClassName(pkg, app.getPackageManager().queryIntentActivities(next, 0).get(0).activityInfo.name);
    for (int n = 0; n < 5 && next != null; n++) {
      Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
      Activity activity = Robolectric.buildActivity(cls, next).setup().get();
      // the network and posted work, then delayed posts (a few seconds on the clock)
      Screens.settle();
      ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
      Screens.settle();
      System.out.println("== screen: " + cls.getSimpleName());
      System.out.print(Screens.texts(activity.getWindow().getDecorView()).replaceAll("(?m)^", "  "));
      next = null;
      Intent started;
      while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
        if (started.getComponent() == null) System.out.println("-> opens outside: " + started.getAction() + " " + started.getData());
        else if (next == null && pkg.equals(started.getComponent().getPackageName())) next = started;
      }
    }
  }
}
