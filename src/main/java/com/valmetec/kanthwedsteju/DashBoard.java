/*
 * Runs the main menu screen: a live countdown to a fixed event time, a share button, and a grid of
 * six tiles that each open another screen. onCreate binds views and fonts, then starts the
 * countdown. The countdown's Runnable reposts itself on the shared Handler every second until the
 * event time passes or onDestroy removes it. The grid is filled by DashboardAdapter from the three
 * parallel arrays declared at the bottom of the class, and the click listener maps a tile's
 * position to the activity it launches. A back press asks for confirmation before the screen
 * finishes.
 */
package com.valmetec.kanthwedsteju;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmetec.kanthwedsteju.call.ContactUs;
import com.valmetec.kanthwedsteju.gallary.GallaryActivity;
import com.valmetec.kanthwedsteju.wish.Wishes;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DashBoard extends AppCompatActivity {

    /**
     * Parsed again on every tick. A parse failure lands in the catch block and leaves the counters
     * as they were, while the next tick is still scheduled.
     */
    private String EVENT_DATE_TIME = "2019-5-19 01:33:00";
    private String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private TextView tv_days, tv_hour, tv_minute, tv_second;
    private Runnable runnable;
    /**
     * Created on the main thread, so posted Runnables run there and may touch views directly. The
     * countdown and onDestroy share this one Handler.
     */
    private Handler handler = new Handler();
    private LinearLayout linear_layout_1, linear_layout_2;
    TextView tvdashdatetext, tvdashborddate;
    FloatingActionButton floatshare;
    private Typeface fontDate;
    private Typeface fontBody;

    TextView textnames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board);
        // Must run after setContentView, because it looks up views in the inflated layout, and the
        // countdown started below writes to those views.
        initUI();

        tvdashdatetext = (TextView) findViewById(R.id.tvdashdatetext);
        tvdashborddate = (TextView) findViewById(R.id.tvdashborddate);
        textnames = (TextView) findViewById(R.id.names);
        floatshare = (FloatingActionButton) findViewById(R.id.fabshare);

        fontDate = Typeface.createFromAsset(getAssets(), "fonts/Amarillo.otf");
        fontBody = Typeface.createFromAsset(getAssets(), "fonts/fer.otf");
        textnames.setTypeface(fontDate);
        tvdashdatetext.setTypeface(fontBody);
        tvdashborddate.setTypeface(fontBody);

        floatshare.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view)
            {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // Sends plain text through an implicit ACTION_SEND, so the system picks or asks
                // for a receiving app. The text embeds this app's package name, so the link points
                // to its store page.
                intent.putExtra(Intent.EXTRA_TEXT, "Weddin wedding invitation: https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
                intent.setType("text/plain");
                startActivity(intent);
            }
        });

        // The first tick is posted with zero delay, but it runs only after onCreate returns,
        // because it goes through the main thread's queue.
        countDownStart();

        // The adapter reads titles, round and iconset by the same index, so the three arrays must
        // stay equal in length and in the same order.
        DashboardAdapter adapter = new DashboardAdapter(DashBoard.this, titles, round, iconset);

        gridView = (GridView) findViewById(R.id.wedsgrid);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Tile positions follow the order of titles: 0 Invitation, 1 Our Story, 2 Gallery,
                // 3 Wishes, 4 Venue, 5 Call Us. If the arrays are reordered, these checks must
                // change with them.
                if (position == 0) {
                    Intent intent = new Intent(DashBoard.this, CardActivity.class);
                    startActivity(intent);
                }
                if (position == 1) {
                    Intent intent = new Intent(DashBoard.this, OurStoryActivity.class);
                    startActivity(intent);
                }
                if (position == 2) {
                    Intent intent = new Intent(DashBoard.this, GallaryActivity.class);
                    startActivity(intent);
                }
                if (position == 4) {
                    Intent intent = new Intent(DashBoard.this, VenuuActivity.class);
                    startActivity(intent);
                }
                if (position == 5) {
                    Intent intent = new Intent(DashBoard.this, ContactUs.class);
                    startActivity(intent);
                }
                if (position == 3) {
                    Intent intent = new Intent(DashBoard.this, Wishes.class);
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Binds only the countdown views. linear_layout_2 is the container that is hidden once the
     * event time has passed.
     */
    private void initUI() {
        linear_layout_2 = (LinearLayout) findViewById(R.id.linear_layout_2);
        tv_days = (TextView) findViewById(R.id.tv_days);
        tv_hour = (TextView) findViewById(R.id.tv_hour);
        tv_minute = (TextView) findViewById(R.id.tv_minute);
        tv_second = (TextView) findViewById(R.id.tv_second);
    }

    private void countDownStart() {
        runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // Reposting comes first, so the next tick is queued even if parsing below
                    // throws. The else branch then removes this pending post to stop the loop.
                    handler.postDelayed(this, 1000);
                    SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT);
                    // Here Set your event date to date function for countdown
                    Date event_date = dateFormat.parse(EVENT_DATE_TIME);
                    Date current_date = new Date();
                    // Uses !after, so the exact event instant still takes this branch and shows
                    // all zeros. Only once now is later does the other branch run.
                    if (!current_date.after(event_date)) {
                        long diff = event_date.getTime() - current_date.getTime();
                        // Example: diff = 90,061,000 ms gives Days 1, Hours 90,061,000 / 3,600,000
                        // = 25 % 24 = 1, Minutes 1501 % 60 = 1 and Seconds 90,061 % 60 = 1, shown
                        // as 01 01 01 01.
                        long Days = diff / (24 * 60 * 60 * 1000);
                        long Hours = diff / (60 * 60 * 1000) % 24;
                        long Minutes = diff / (60 * 1000) % 60;
                        long Seconds = diff / 1000 % 60;

                        // %02d pads to at least two digits, so 5 shows as 05, while a day count
                        // above 99 prints in full, for example 123.
                        tv_days.setText(String.format("%02d", Days));
                        tv_hour.setText(String.format("%02d", Hours));
                        tv_minute.setText(String.format("%02d", Minutes));
                        tv_second.setText(String.format("%02d", Seconds));
                    } else {
                        // Hiding the counter and removing the queued post ends the loop, and
                        // nothing restarts it while this activity lives.
                        linear_layout_2.setVisibility(View.GONE);
                        handler.removeCallbacks(runnable);
                    }
                } catch (Exception e) {
                    // Any failure, including a date that won't parse, is only printed. The tick
                    // queued above keeps the loop running.
                    e.printStackTrace();
                }
            }
        };
        handler.postDelayed(runnable, 0);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour, so back never closes the screen without
        // confirmation. Yes finishes the activity, and No has no listener, so it just dismisses
        // the dialog.
        new AlertDialog.Builder(this)
                .setIcon(R.mipmap.ic_main_round)
                .setTitle("Arun Weds Priya")
                .setMessage("Are you sure you want to close this App?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }

                })
                .setNegativeButton("No", null)
                .show();
    }


    GridView gridView;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending tick, so the Runnable stops reposting and no longer updates the
        // views of a destroyed activity.
        handler.removeCallbacks(runnable);
    }

    /**
     * Backdrop for each tile. All six use the same circle, but the array length must still match
     * titles.
     */
    int[] round = {R.drawable.circle, R.drawable.circle, R.drawable.circle, R.drawable.circle, R.drawable.circle, R.drawable.circle,};
    int[] iconset = {
            R.drawable.ic_action_invitation,
            R.drawable.ic_action_ourstory,
            R.drawable.ic_action_gallery,
            R.drawable.ic_action_wishes,
            R.drawable.ic_action_location, R.drawable.ic_action_callp,};
    String[] titles =
            {
                    "Invitation",

                    "Our Story",

                    "Gallery",

                    "Wishes",

                    "Venue",

                    "Call Us",
            };


}
