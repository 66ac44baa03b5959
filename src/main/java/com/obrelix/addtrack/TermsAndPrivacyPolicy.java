/*
 * Shows the terms and privacy policy layout, which the registration screen opens from its terms
 * link.
 */
package com.obrelix.addtrack;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class TermsAndPrivacyPolicy extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_privacy_policy);
    }
}
