/*
 * Fills the venue screen from MainActivity's static venue fields. The map button turns the stored
 * latitude and longitude into a geo URI and hands it to whichever app views such URIs.
 */
package com.valmetec.kanthwedsteju;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Shows the venue fetched by MainActivity, and opens the map at its coordinates.
 */
public class VenuuActivity extends AppCompatActivity {

    TextView tvvenuplace, tvvenudatetime;
    Button btnmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_venuu);

        tvvenuplace = (TextView) findViewById(R.id.tvvenuplace);
        tvvenudatetime = (TextView) findViewById(R.id.tvvenudatetime);
        btnmap = (Button) findViewById(R.id.btnmap);

        // Each text is set only when hasValue accepts it, so the layout's own text otherwise
        // stays; ScreensTest shows an empty date leaving "Date and time".
        if (MainActivity.hasValue(MainActivity.venu_place)) {
            tvvenuplace.setText(MainActivity.venu_place);
        }
        if (MainActivity.hasValue(MainActivity.venu_date_time)) {
            tvvenudatetime.setText(MainActivity.venu_date_time);
        }

        btnmap.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Latitude 18.5 and longitude 73.8 give geo:18.5,73.8?q=18.5,73.8, where the q
                // part repeats the point as a query.
                String location = MainActivity.venu_latitude + "," + MainActivity.venu_longitude;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + location + "?q=" + location));
                startActivity(intent);
            }
        });
    }
}
