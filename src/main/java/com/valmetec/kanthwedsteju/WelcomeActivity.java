package com.valmetec.kanthwedsteju;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * The screen after the splash. Its button leads on to DashBoard; it finishes, so Back on the
 * dashboard leaves the app.
 */
public class WelcomeActivity extends AppCompatActivity {

    Button btnwelcome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        btnwelcome = (Button) findViewById(R.id.btnwelcome);
        btnwelcome.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(WelcomeActivity.this, DashBoard.class);
                startActivity(intent);
                finish();
            }
        });
    }
}
