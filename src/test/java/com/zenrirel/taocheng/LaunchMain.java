package com.zenrirel.taocheng;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command: starts the server stand-in on loopback, points the app at it (taocheng.server),
 * launches the launcher activity under Robolectric and prints what the screen shows. Robolectric has
 * no bootstrap without its JUnit runner, so main() runs one method of a runner-annotated class.
 *
 * Run: mvn -q test-compile exec:exec@launch
 */
public final class LaunchMain {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.method(Host.class, "launchLauncherActivity"));
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Not named *Test, so surefire does not pick it up. */
    @RunWith(AppTestRunner.class)
    public static class Host {
        @Test
        public void launchLauncherActivity() throws Exception {
            Context context = RuntimeEnvironment.getApplication();
            // The user allows the location look-up that Home waits for.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Class<? extends Activity> type =
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, launch).setup().get();
            // Let the first answers of the server arrive (at most 3 s).
            final int[] rounds = {0};
            Screens.waitFor(() -> ++rounds[0] > 300);
            System.out.println("application: " + context.getClass().getName());
            System.out.println("launched:    " + activity.getClass().getName());
            dump(activity.getWindow().getDecorView(), "  ");
        }

        private static void dump(View v, String indent) {
            if (v.getVisibility() != View.VISIBLE) {
                return;
            }
            String id = v.getId() == View.NO_ID ? "" : " @" + idName(v);
            String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
            System.out.println(indent + v.getClass().getSimpleName() + id + text);
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    dump(g.getChildAt(i), indent + "  ");
                }
            }
        }

        private static String idName(View v) {
            try {
                return v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                return Integer.toHexString(v.getId());
            }
        }
    }
}
