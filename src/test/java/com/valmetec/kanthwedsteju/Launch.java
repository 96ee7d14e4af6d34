/*
 * Walks the path a user takes, from splash to welcome to dashboard. For each screen it prints
 * every visible text, so the output shows what the app displays with the local web API's data.
 */
package com.valmetec.kanthwedsteju;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as a user does, from MainActivity under Robolectric, against the web API
 * stand-in, and prints what each screen shows. It is the README's start command, not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        TestServer.start();
        MainActivity splash = Robolectric.setupActivity(MainActivity.class);
        show(splash);
        // The splash's fetch is done once bride_img is set; the splash's next-screen intent is
        // then awaited and used to build the welcome screen.
        TestServer.idleUntil(() -> MainActivity.bride_img != null);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, TestServer.nextStarted(splash)).setup().get();
        show(welcome);
        welcome.findViewById(R.id.btnwelcome).performClick();
        show(Robolectric.buildActivity(DashBoard.class, shadowOf(welcome).getNextStartedActivity()).setup().get());
    }

    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A view that is not visible has its whole subtree skipped, so text inside a GONE layout
        // is never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // Only a ViewGroup has children; for any other view the loop condition fails at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
