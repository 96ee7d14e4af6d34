/*
 * Displays the invitation card image on its own screen, loading through Picasso the URL that
 * MainActivity keeps in a static field.
 */
package com.valmetec.kanthwedsteju;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Shows the invitation card fetched by MainActivity. Without a usable URL the layout's placeholder
 * stays.
 */
public class CardActivity extends AppCompatActivity {

    ImageView ivcard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card);

        ivcard = (ImageView) findViewById(R.id.ivcard);
        // Picasso shows the placeholder drawable while the download runs, then puts the downloaded
        // bitmap into ivcard.
        if (MainActivity.hasValue(MainActivity.invitation_card)) {
            Picasso.with(this)
                    .load(MainActivity.invitation_card)
                    .placeholder(R.drawable.ivganesh)
                    .into(ivcard);
        }
    }
}
