/*
 * Splash screen that shows its layout for one second, then opens LoginActivity and finishes.
 */
package com.obrelix.addtrack;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

public class WelcomeScreen extends AppCompatActivity {

    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_screen);
        // The handler is bound to the looper of the thread running onCreate, so the delayed launch
        // runs on that same thread.
        handler = new Handler(Objects.requireNonNull(Looper.myLooper()));
        handler.postDelayed(() -> {
            Intent mainIntent = new Intent(this, LoginActivity.class);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(mainIntent);
            finish();
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // Removes the pending launch, so a splash destroyed early can't start LoginActivity
            // afterwards.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
