// Stand-in for the phone: launches the app's launcher activity against ContentServer and prints each screen it reaches.
package com.evsatix.stubs.server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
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
    ContentServer.start(app.getString(app.getResources().getIdentifier("api_base", "string", pkg)));
    Intent next = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
    List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(next, 0);
    if (found.isEmpty()) throw new AssertionError("no launcher activity in " + pkg);
    next.setClassName(pkg, found.get(0).activityInfo.name);
    for (int n = 0; n < 5 && next != null; n++) {
      Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
      Activity activity = Robolectric.buildActivity(cls, next).setup().get();
      settle();
      System.out.println("== screen: " + cls.getSimpleName());
      print(activity.getWindow().getDecorView());
      next = null;
      Intent started;
      while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
        if (started.getComponent() == null) System.out.println("-> opens outside: " + started.getAction() + " " + started.getData());
        else if (next == null && pkg.equals(started.getComponent().getPackageName())) next = started;
      }
    }
  }

  // runs posted work and background replies for ~3 s, moving the clock on so delayed posts run
  private static void settle() throws InterruptedException {
    for (int step = 0; step < 3; step++) {
      long end = System.currentTimeMillis() + 1000;
      while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(50);
      }
      ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }
  }

  private static void print(View v) {
    if (v.getVisibility() != View.VISIBLE) return;
    if (v instanceof TextView) {
      CharSequence text = ((TextView) v).getText();
      if (text != null && text.toString().trim().length() > 0) System.out.println("  " + text);
    }
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
    }
  }
}
