/*
 * Runs the splash screen and fetches the invitation details that other screens read. onCreate may
 * post the push token, then queues a GET for the details, starts the animations, and starts a
 * background thread that waits about three seconds before opening WelcomeActivity. The details
 * response fills the public static fields, which OurStoryActivity reads through hasValue. The
 * request and the timer run independently, so those fields may still be null when later screens
 * open. Both requests go through the shared MySingleton queue.
 */
package com.valmetec.kanthwedsteju;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.messaging.FirebaseMessaging;
import com.valmetec.kanthwedsteju.gallary.Event;
import com.valmetec.kanthwedsteju.gallary.MySingleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

    TextView tv, tvk, tvw, tvr;
    /**
     * Static, so it keeps its value for the life of the process. The token is posted only while it
     * is 0, and nothing in this class changes it.
     */
    public static int webCallState = 0;

    RelativeLayout ivBackground;
    private Typeface fontHindi;
    private Typeface fontDate;

    private ArrayList<Event> arrayList;

    /**
     * Filled by the details response and shared with other activities. Each field stays null until
     * a response with status 1 is parsed.
     */
    public static String venu_place, venu_longitude, venu_latitude, venu_date_time, in_id, invitation_card, groom_quote, groom_name, groom_img, bride_img, bride_name, bride_quote;

    /**
     * True when a fetched field holds a usable value: not null, not empty and not the text "null".
     */
    public static boolean hasValue(String value) {
        // Example: null, an empty string and the text null all give false. Any other text, even a
        // single space, gives true.
        return value != null && !value.isEmpty() && !value.equals("null");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        getSupportActionBar().hide();

        tv = (TextView) findViewById(R.id.tv);
        tvk = (TextView) findViewById(R.id.tvk);
        tvw = (TextView) findViewById(R.id.tvw);
        tvr = (TextView) findViewById(R.id.tvr);
        ivBackground = (RelativeLayout) findViewById(R.id.ivBackground);

        ImageView ivlove = (ImageView) findViewById(R.id.ivlove);

        fontHindi = Typeface.createFromAsset(getAssets(), "fonts/Textur_Regular.ttf");
        tv.setTypeface(fontHindi);


        if (webCallState == 0) {
            sendPushToken();
        }



        StringRequest detailsRequest = new StringRequest(Request.Method.GET, "http://wedding-api.example/WebServices/invitation_details.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            System.out.println("resultservice detail=" + response);
                            // Expects a JSON array whose first element is an envelope holding
                            // status and result. Any other shape throws, lands in the catch and
                            // leaves the static fields unchanged.
                            JSONObject envelope = new JSONArray(response).getJSONObject(0);


                            // Any status other than "1" leaves the fields as they were. getString
                            // throws on a missing key, so fields read before that key keep their
                            // new values and those after it keep their old ones.
                            if (envelope.getString("status").equals("1")) {
                                JSONArray result = envelope.getJSONArray("result");


                                venu_place = result.getJSONObject(0).getString("venu_place");

                                venu_longitude = result.getJSONObject(0).getString("venu_longitude");
                                venu_latitude = result.getJSONObject(0).getString("venu_latitude");
                                venu_date_time = result.getJSONObject(0).getString("venu_date_time");

                                in_id = result.getJSONObject(0).getString("in_id");
                                invitation_card = result.getJSONObject(0).getString("invitation_card");
                                groom_quote = result.getJSONObject(0).getString("groom_quote");
                                groom_name = result.getJSONObject(0).getString("groom_name");

                                groom_img = result.getJSONObject(0).getString("groom_img");

                                bride_quote = result.getJSONObject(0).getString("bride_quote");
                                bride_name = result.getJSONObject(0).getString("bride_name");
                                bride_img = result.getJSONObject(0).getString("bride_img");




                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            // Network and server errors are ignored, and the splash still moves on when its timer
            // ends.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Returns an empty map, so the request adds no parameters beyond the URL.
                Map<String, String> params = new HashMap<>();
                return params;
            }
        };
        // Queued asynchronously: onCreate carries on at once, and the response arrives later on
        // the main thread.
        MySingleton.getmInstance(this).addToRequestque(detailsRequest);
        fontDate = Typeface.createFromAsset(getAssets(), "fonts/Amarillo.otf");
        tvk.setTypeface(fontDate);
        tvw.setTypeface(fontDate);
        tvr.setTypeface(fontDate);

        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        ivlove.startAnimation(animation);
        // The wait runs on this background thread, so the main thread stays free to draw the
        // animations meanwhile.
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    try {
                        final Animation animationFadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade);
                        // A view may only be animated from the main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ivBackground.startAnimation(animationFadeIn);
                            }
                        });
                        sleep(3000);

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } finally {
                    // Sits in finally, so the next screen opens even if the sleep is interrupted.
                    // finish removes the splash from the back stack.
                    Intent i = new Intent(MainActivity.this, WelcomeActivity.class);
                    startActivityForResult(i, 1);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.fade_out);
                    finish();
                }
            }
        };

        thread.start();


    }

    private void sendPushToken() {
        // Reads the token saved under the FCM_TOKEN key, falling back to an empty string when none
        // is stored.
        SharedPreferences preferences = getApplicationContext().getSharedPreferences(getString(R.string.FCM_PREF), MODE_PRIVATE);
        final String token = preferences.getString(getString(R.string.FCM_TOKEN), "");
        // Subscribes this device to the topic "all", so messages sent to that topic reach it. This
        // is separate from the token post below.
        FirebaseMessaging.getInstance().subscribeToTopic("all");
        StringRequest tokenRequest = new StringRequest(Request.Method.POST, "http://wedding-api.example/WebServices/fcm_insert.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // Sent as a form parameter of the POST. The response and error listeners do
                // nothing, so no code here reacts to the result.
                params.put("fcm_token", token);
                return params;
            }
        };
        MySingleton.getmInstance(this).addToRequestque(tokenRequest);
    }

}
