/*
 * Exercises each screen that DashBoard opens, feeding it through MainActivity's static fields or
 * through the local web API that startServer brings up before every test. Picture loads are
 * checked by the decoded bitmap's width, with -1 meaning no bitmap yet. Network results are
 * awaited with TestServer.idleUntil, which pumps the main looper.
 */
package com.valmetec.kanthwedsteju;

import static com.valmetec.kanthwedsteju.DashBoardTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.valmetec.kanthwedsteju.call.ContactUs;
import com.valmetec.kanthwedsteju.gallary.GallaryActivity;
import com.valmetec.kanthwedsteju.wish.Wishes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void ourStoryShowsQuotesAndKeepsLayoutTextForNull() {
        MainActivity.groom_quote = "We met at college.";
        // The literal string "null" is what the fetched details carry, as SplashTest asserts, and
        // the screen must keep its layout text for it.
        MainActivity.bride_quote = "null";
        OurStoryActivity story = Robolectric.setupActivity(OurStoryActivity.class);
        assertEquals("We met at college.", text(story, R.id.t1));
        assertEquals("He makes me smile every day.", text(story, R.id.t111));
        // Selecting the home item must finish the activity, acting as Up.
        story.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(story.isFinishing());
    }

    @Test
    public void cardShowsTheInvitationImage() throws Exception {
        MainActivity.invitation_card = "http://wedding-api.example/WebServices/images/card.png";
        ImageView card = (ImageView) Robolectric.setupActivity(CardActivity.class).findViewById(R.id.ivcard);
        // Waits until Picasso has replaced the placeholder with the downloaded bitmap of the
        // expected width.
        TestServer.idleUntil(() -> width(card) == 60);
        assertEquals(60, width(card));
    }

    @Test
    public void galleryRowsShowPicturesAndLikesToggle() throws Exception {
        GallaryActivity gallery = Robolectric.setupActivity(GallaryActivity.class);
        ListView list = (ListView) gallery.findViewById(R.id.gallarylist);
        TestServer.idleUntil(() -> list.getAdapter() != null);
        // The server lists one URL per file in pictures/, so three rows mean three files there.
        assertEquals(3, list.getAdapter().getCount());
        View row = list.getAdapter().getView(2, null, list);
        ImageView picture = (ImageView) row.findViewById(R.id.imageView3);
        int screenWidth = gallery.getResources().getDisplayMetrics().widthPixels;
        // The row's picture is expected to be scaled to the full screen width, whatever the file's
        // own size.
        TestServer.idleUntil(() -> width(picture) == screenWidth);
        assertEquals(screenWidth, width(picture));
        // Tapping like2 must swap it for like3: like2 becomes INVISIBLE and like3 becomes VISIBLE.
        row.findViewById(R.id.like2).performClick();
        assertEquals(View.INVISIBLE, row.findViewById(R.id.like2).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.like3).getVisibility());
    }

    @Test
    public void wishIsSentAndAnEmptyOneIsNot() throws Exception {
        Wishes wishes = Robolectric.setupActivity(Wishes.class);
        ((EditText) wishes.findViewById(R.id.etname)).setText("Ravi");
        // With only a name filled in, the send must stop at the empty-wish error and post nothing.
        wishes.findViewById(R.id.btnsend).performClick();
        assertEquals("Please write your wish", ((EditText) wishes.findViewById(R.id.etwish)).getError().toString());
        ((EditText) wishes.findViewById(R.id.etwish)).setText("Be happy together");
        wishes.findViewById(R.id.btnsend).performClick();
        // Waits for both the server's printed line and the result text, since either can arrive
        // first.
        TestServer.idleUntil(() -> TestServer.log.contains("wish from Ravi: Be happy together") && text(wishes, R.id.tvwishresult).length() > 0);
        assertEquals("Thank you, your wish was received", text(wishes, R.id.tvwishresult));
        // Exactly one kept wish from Ravi proves that the first, empty click sent no request.
        assertEquals(1, TestServer.log.stream().filter(line -> line.startsWith("wish from Ravi:")).count());
    }

    @Test
    public void venueShowsDetailsAndOpensTheMap() {
        MainActivity.venu_place = "Shubh Mangal Hall";
        // An empty date fails hasValue, so the layout's default text must survive.
        MainActivity.venu_date_time = "";
        MainActivity.venu_latitude = "18.5";
        MainActivity.venu_longitude = "73.8";
        VenuuActivity venue = Robolectric.setupActivity(VenuuActivity.class);
        assertEquals("Shubh Mangal Hall", text(venue, R.id.tvvenuplace));
        assertEquals("Date and time", text(venue, R.id.tvvenudatetime));
        venue.findViewById(R.id.btnmap).performClick();
        Intent map = shadowOf(venue).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("geo:18.5,73.8?q=18.5,73.8", map.getDataString());
    }

    @Test
    public void callUsOpensTheDiallerWithTheNumber() {
        ContactUs contact = Robolectric.setupActivity(ContactUs.class);
        contact.findViewById(R.id.btncall).performClick();
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+919876543210", dial.getDataString());
    }

    private static int width(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() : -1;
    }
}
