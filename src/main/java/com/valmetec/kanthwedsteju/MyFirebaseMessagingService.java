package com.valmetec.kanthwedsteju;

import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessagingService;

/**
 * Stores the token that the push service hands the app, where MainActivity reads it.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        SharedPreferences preferences = getApplicationContext().getSharedPreferences(getString(R.string.FCM_PREF), MODE_PRIVATE);
        preferences.edit().putString(getString(R.string.FCM_TOKEN), token).apply();
    }
}
