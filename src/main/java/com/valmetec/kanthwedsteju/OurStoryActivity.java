/*
 * Shows the story screen: custom fonts, a blinking image, and the two quotes from the invitation
 * details that MainActivity stored in its static fields. Each quote replaces the layout's text
 * only when hasValue accepts it, so a missing or failed fetch leaves the layout's own text. The up
 * arrow takes the same path as the back key.
 */
package com.valmetec.kanthwedsteju;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

public class OurStoryActivity extends AppCompatActivity {
    public ImageView image;
    TextView tv, tvgroomquote, tv11, tv22, tvbridequote, names;
    private Typeface fontHindi;
    private Typeface fontDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_our_story);
        getSupportActionBar().setTitle("Our Story");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tv = (TextView) findViewById(R.id.tv);

        tv11 = (TextView) findViewById(R.id.t11);
        tv22 = (TextView) findViewById(R.id.t22);
        tvgroomquote = (TextView) findViewById(R.id.t1);

        tvbridequote = (TextView) findViewById(R.id.t111);
        image = (ImageView) findViewById(R.id.ivlove);
        names =(TextView)findViewById(R.id.names);

        fontDate = Typeface.createFromAsset(getAssets(), "fonts/Amarillo.otf");
        fontHindi = Typeface.createFromAsset(getAssets(), "fonts/Textur_Regular.ttf");
        tv.setTypeface(fontHindi);
        tv11.setTypeface(fontHindi);
        tv22.setTypeface(fontHindi);

        names.setTypeface(fontDate);

        // Read once in onCreate, so a response that arrives after this screen opens does not
        // update it.
        if (MainActivity.hasValue(MainActivity.groom_quote)) {
            tvgroomquote.setText(MainActivity.groom_quote);
        }
        if (MainActivity.hasValue(MainActivity.bride_quote)) {
            tvbridequote.setText(MainActivity.bride_quote);
        }


        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        image.startAnimation(animation);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate. Returning true marks the event as
        // handled, and any other item goes to the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
