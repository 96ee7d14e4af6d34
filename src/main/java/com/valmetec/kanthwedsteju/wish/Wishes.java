/*
 * Posts a guest's name and wish as form fields to wish_insert.php through the shared Volley queue,
 * then writes one of three outcome messages into tvwishresult. Validation, building the request
 * and sending it all happen inside the send button's click handler. The handler captures name and
 * wish as final locals so that getParams can read them later.
 */
package com.valmetec.kanthwedsteju.wish;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.valmetec.kanthwedsteju.R;
import com.valmetec.kanthwedsteju.gallary.MySingleton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

/**
 * Sends a guest's name and wish to the web API and shows whether it was received.
 */
public class Wishes extends AppCompatActivity {

    EditText etname, etwish;
    Button btnsend;
    TextView tvwishresult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wishes);

        etname = (EditText) findViewById(R.id.etname);
        etwish = (EditText) findViewById(R.id.etwish);
        btnsend = (Button) findViewById(R.id.btnsend);
        tvwishresult = (TextView) findViewById(R.id.tvwishresult);

        btnsend.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Both fields are trimmed, so a wish of only spaces counts as empty; the name may
                // stay empty and is still sent.
                final String name = etname.getText().toString().trim();
                final String wish = etwish.getText().toString().trim();
                if (wish.isEmpty()) {
                    etwish.setError("Please write your wish");
                    // Returning here sends nothing, which ScreensTest relies on when it counts
                    // exactly one kept wish.
                    return;
                }
                StringRequest request = new StringRequest(Request.Method.POST, "http://wedding-api.example/WebServices/wish_insert.php",
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    // The wish counts as received only when element 0 of the JSON
                                    // array has status "1"; a malformed body throws and falls to
                                    // the catch's not-received message.
                                    boolean received = new JSONArray(response).getJSONObject(0).getString("status").equals("1");
                                    tvwishresult.setText(received ? "Thank you, your wish was received" : "Your wish was not received");
                                } catch (Exception e) {
                                    tvwishresult.setText("Your wish was not received");
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A transport or HTTP failure gets its own message, distinct from a server
                        // that answered but did not accept the wish.
                        tvwishresult.setText("Your wish could not be sent");
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> params = new HashMap<>();
                        params.put("name", name);
                        params.put("wish", wish);
                        return params;
                    }
                };
                MySingleton.getmInstance(Wishes.this).addToRequestque(request);
            }
        });
    }
}
