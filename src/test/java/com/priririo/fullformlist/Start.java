/*
 * Loops open, idle, print and follow: each screen is built and set up, the main looper idles 3300
 * ms, its non-empty TextViews are printed depth-first, and the intent it started, if any, becomes
 * the next screen.
 */
package com.priririo.fullformlist;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its host does: the manifest's launcher activity, the clock run past the splash,
 * then the activity that it started. Prints what each screen shows; asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = open(launch);
        while (screen != null) {
            // 3300 ms is past the 3200 ms splash delay that LogoActivityTest pins, so the splash
            // has started EntryActivity before its next started intent is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3300));
            System.out.println("== " + screen.getClass().getSimpleName());
            print(screen.getWindow().getDecorView());
            Intent next = shadowOf(screen).getNextStartedActivity();
            // Only the first pending started intent is followed; the loop ends at a screen that
            // started nothing.
            screen = next == null ? null : open(next);
        }
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // The intent's component class name picks the activity class, and setup runs create, start
        // and resume with that intent.
        return Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    private static void print(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
