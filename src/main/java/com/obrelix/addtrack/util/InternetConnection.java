/*
 * Inflates its layout through view binding and wires Try again to a fresh
 * GlobalClass.Companion.isInternetOn check on each tap. While it is false, every tap shows the
 * no_internet_connection_available toast and the screen stays up.
 */
package com.obrelix.addtrack.util;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obrelix.addtrack.R;
import com.obrelix.addtrack.databinding.ActivityInternetConnectionBinding;

/** The "no internet" screen: Try again closes it once a connection is back. */
public class InternetConnection extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityInternetConnectionBinding binding = ActivityInternetConnectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tryAgain.setOnClickListener(v -> {
            if (GlobalClass.Companion.isInternetOn(this)) {
                finish();
            } else {
                GlobalClass.Companion.showToast(this, getString(R.string.no_internet_connection_available));
            }
        });
    }
}
