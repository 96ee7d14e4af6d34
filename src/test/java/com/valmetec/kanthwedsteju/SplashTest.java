/*
 * Checks the splash screen end to end against the local web API. It must animate, parse the
 * fetched invitation details into MainActivity's statics, open WelcomeActivity and finish. A
 * stored push token must also be posted exactly once.
 */
package com.valmetec.kanthwedsteju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The token test runs first, while the shared queue has sent no token yet.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Before
    public void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void splashFetchesDetailsThenOpensWelcome() throws Exception {
        // Clearing these first makes the waits below depend on this run's fetch, not on values an
        // earlier test left behind.
        MainActivity.venu_place = MainActivity.bride_img = null;
        final List<Throwable> crashes = new CopyOnWriteArrayList<>();
        // Exceptions thrown on other threads, such as the splash's own thread, are collected
        // instead of lost, and the list must still be empty after a short pause.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        MainActivity splash = Robolectric.setupActivity(MainActivity.class);
        assertNotNull(splash.findViewById(R.id.ivlove).getAnimation());
        TestServer.idleUntil(() -> MainActivity.bride_img != null);
        assertEquals("Shubh Mangal Hall, Pune", MainActivity.venu_place);
        assertEquals("73.8567", MainActivity.venu_longitude);
        assertEquals("null", MainActivity.bride_quote);
        Intent next = TestServer.nextStarted(splash);
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        Thread.sleep(100);
        assertEquals(List.of(), crashes);
    }

    @Test
    public void pushTokenIsStoredAndSentBySplash() throws Exception {
        // The token goes through the service's real override into shared preferences, where the
        // splash reads it during setup.
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("token-42");
        MainActivity splash = Robolectric.setupActivity(MainActivity.class);
        TestServer.idleUntil(() -> TestServer.log.contains("fcm_token: token-42"));
        assertTrue(TestServer.log.contains("fcm_token: token-42"));
        TestServer.nextStarted(splash);
        // Waiting for the next screen first gives any second post time to arrive, so a count of
        // one proves the token was sent only once.
        assertEquals(1, TestServer.log.stream().filter("fcm_token: token-42"::equals).count());
    }
}
