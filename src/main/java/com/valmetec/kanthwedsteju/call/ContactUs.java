/*
 * Opens the phone's dialler with the number from the contact_number string resource when the call
 * button is pressed.
 */
package com.valmetec.kanthwedsteju.call;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.valmetec.kanthwedsteju.R;

/**
 * Shows the family's number and opens the dialler with it.
 */
public class ContactUs extends AppCompatActivity {

    Button btncall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);

        btncall = (Button) findViewById(R.id.btncall);
        btncall.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // ACTION_DIAL only fills in the number, so the user still confirms before any call
                // is placed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.contact_number)));
                startActivity(intent);
            }
        });
    }
}
