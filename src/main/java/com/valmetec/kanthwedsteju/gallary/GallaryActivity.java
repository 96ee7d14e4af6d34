/*
 * Fetches the gallery's picture list from the web API once, when the screen is created, through
 * the queue that MySingleton shares. Volley's response listener unwraps the JSON envelope on the
 * main thread into an array of image URLs. It then hands that array to ImageGallaryGridAdapter to
 * fill the list view.
 */
package com.valmetec.kanthwedsteju.gallary;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.valmetec.kanthwedsteju.ImageGallaryGridAdapter;
import com.valmetec.kanthwedsteju.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the gallery's pictures, whose URLs come from the web API, one row each.
 */
public class GallaryActivity extends AppCompatActivity {

    ListView gallarylist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallary);

        gallarylist = (ListView) findViewById(R.id.gallarylist);

        // The response has the same envelope as the invitation details, with one {"image": URL}
        // object for each picture in result.
        StringRequest request = new StringRequest(Request.Method.GET, "http://wedding-api.example/WebServices/gallery.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The body must be a JSON array whose element 0 holds status and
                            // result; any other body throws and lands in the catch below.
                            JSONObject envelope = new JSONArray(response).getJSONObject(0);
                            // With any status but "1" the adapter is never set, and the list stays
                            // empty.
                            if (envelope.getString("status").equals("1")) {
                                JSONArray result = envelope.getJSONArray("result");
                                // The array is sized to result, so three entries fill images[0] to
                                // images[2] in the server's order.
                                String[] images = new String[result.length()];
                                for (int i = 0; i < result.length(); i++) {
                                    images[i] = result.getJSONObject(i).getString("image");
                                }
                                gallarylist.setAdapter(new ImageGallaryGridAdapter(GallaryActivity.this, images));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            // A network or HTTP failure is dropped here, which likewise leaves the list without an
            // adapter.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        MySingleton.getmInstance(this).addToRequestque(request);
    }
}
