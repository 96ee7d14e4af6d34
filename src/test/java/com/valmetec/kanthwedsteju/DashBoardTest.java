/*
 * Drives the welcome screen and DashBoard under Robolectric: the countdown before and after the
 * event, the share intent, the six grid tiles and the exit dialog. The event time is moved by
 * writing DashBoard's private EVENT_DATE_TIME field through reflection. It is written before setup
 * when the first draw must see it, or afterwards so that a running countdown picks it up on its
 * next tick.
 */
package com.valmetec.kanthwedsteju;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.valmetec.kanthwedsteju.call.ContactUs;
import com.valmetec.kanthwedsteju.gallary.GallaryActivity;
import com.valmetec.kanthwedsteju.wish.Wishes;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DashBoardTest {

    @Test
    public void welcomeOpensDashBoardAndCloses() {
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        welcome.findViewById(R.id.btnwelcome).performClick();
        assertEquals(DashBoard.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void countdownTicksBeforeTheEventAndHidesAfter() throws Exception {
        ActivityController<DashBoard> controller = Robolectric.buildActivity(DashBoard.class);
        // The event is set 25 hours 2 minutes ahead; the extra minute absorbs the seconds spent
        // before the first draw, so the display reads "01 01 01".
        moveEvent(controller.get(), (25 * 60 + 2) * 60 * 1000);
        DashBoard before = controller.setup().get();
        assertEquals("01 01 01", text(before, R.id.tv_days) + " " + text(before, R.id.tv_hour) + " " + text(before, R.id.tv_minute));
        // Moving the event to 49 hours out after setup shows up only once the looper clock
        // advances a second, so "02" proves the countdown re-reads the field on each tick.
        moveEvent(before, 49 * 60 * 60 * 1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("02", text(before, R.id.tv_days));

        // This instance is created without moving the field and keeps DashBoard's own event time,
        // which the GONE assertion expects to be already past.
        DashBoard after = Robolectric.setupActivity(DashBoard.class);
        assertEquals(View.GONE, after.findViewById(R.id.linear_layout_2).getVisibility());
        moveEvent(after, 49 * 60 * 60 * 1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Once the countdown is hidden, a later event must not restart it: two seconds on, the
        // days field still reads "00".
        assertEquals("00", text(after, R.id.tv_days));
    }

    @Test
    public void shareSendsTheInvitationWithTheStoreLink() {
        DashBoard dashBoard = Robolectric.setupActivity(DashBoard.class);
        dashBoard.findViewById(R.id.fabshare).performClick();
        Intent share = shadowOf(dashBoard).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.valmetec.kanthwedsteju"));
    }

    @Test
    public void eachTileOpensItsScreen() {
        DashBoard dashBoard = Robolectric.setupActivity(DashBoard.class);
        GridView grid = (GridView) dashBoard.findViewById(R.id.wedsgrid);
        // The tiles at grid positions 0 to 5 must open these screens in this order, and the
        // adapter must hold exactly these six.
        Class<?>[] screens = {CardActivity.class, OurStoryActivity.class, GallaryActivity.class, Wishes.class, VenuuActivity.class, ContactUs.class};
        for (int i = 0; i < screens.length; i++) {
            grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
            assertEquals(screens[i].getName(), shadowOf(dashBoard).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals(screens.length, grid.getAdapter().getCount());
    }

    @Test
    public void backAsksBeforeClosingTheApp() {
        DashBoard dashBoard = Robolectric.setupActivity(DashBoard.class);
        dashBoard.onBackPressed();
        // The negative button must only dismiss the dialog and leave the activity running; the
        // positive one below is the one that finishes it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(dashBoard.isFinishing());
        dashBoard.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dashBoard.isFinishing());
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Writes the event time as now plus fromNow milliseconds, in the yyyy-MM-dd HH:mm:ss form the
     * field holds, using the JVM's default time zone.
     */
    private static void moveEvent(DashBoard dashBoard, long fromNow) throws Exception {
        Field event = DashBoard.class.getDeclaredField("EVENT_DATE_TIME");
        event.setAccessible(true);
        event.set(dashBoard, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + fromNow)));
    }
}
