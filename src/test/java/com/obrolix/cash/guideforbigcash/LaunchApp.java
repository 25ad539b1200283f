/*
 * Starts one app screen the way a device would start it, without a device, and prints what it
 * shows. It builds the intent from the system property or the manifest's launcher entry, checks
 * that the activity is declared, and runs its lifecycle up to resumed. It then advances the main
 * looper, walks the view tree and prints whether a dialog is still open.
 */
package com.obrolix.cash.guideforbigcash;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The start command, `mvn -q test -Dtest=LaunchApp [-Dscreen=BigTipsTwo]`: Robolectric is the
 * app's host here. Starts the launcher activity, or the declared activity that -Dscreen names, as
 * a launcher or `am start` would, lets 4 s pass and prints the log and the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        // Routes android.util.Log output to standard output, so the app's log prints between the
        // test runner's lines.
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        String screen = System.getProperty("screen");
        // Without the property the manifest's launcher activity is used; otherwise the property is
        // a simple class name resolved inside the app's package, as in BigTipsTwo.
        Intent intent = screen == null
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent().setClassName(context, context.getPackageName() + "." + screen);
        // getLaunchIntentForPackage gives null when no launcher is declared, and resolveActivity
        // gives null for a class missing from the manifest; both end here.
        if (intent == null || context.getPackageManager().resolveActivity(intent, 0) == null) {
            throw new IllegalArgumentException("no declared activity: " + screen);
        }
        Class<? extends Activity> activityClass =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The intent is passed so the activity's getIntent() returns it, as it would after a real
        // start.
        Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        // Four seconds carry the run past the screens' 3 s interstitial step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        System.out.println("Screen of " + activityClass.getSimpleName() + ":");
        print(activity.getWindow().getDecorView(), "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("Dialog showing: " + (dialog != null && dialog.isShowing()));
    }

    /**
     * Depth-first and recursive: each level of nesting adds two spaces of indent.
     */
    private static void print(View view, String indent) {
        // Views without an id are left unnamed, since NO_ID has no resource entry name.
        String id = view.getId() == View.NO_ID ? "" : " @" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String visibility = view.getVisibility() == View.VISIBLE ? "visible" : view.getVisibility() == View.INVISIBLE ? "invisible" : "gone";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + " " + visibility);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
