/*
 * Shows one image, named by the "image" intent extra, in a zoomable PhotoView loaded with Glide,
 * with a close button that acts like Back.
 */
package com.obrelix.addtrack.home;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.obrelix.addtrack.R;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

public class ZoomImageActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom_image);

        String image = getIntent().getStringExtra("image");

        PhotoView imageView = findViewById(R.id.zoom_photo);

        ImageView closeImageView = findViewById(R.id.close);

        // Show image on the ImageView
        Glide.with(getApplicationContext())
                .load(image)
                .thumbnail(0.5f)
                .into(imageView);

        closeImageView.setOnClickListener(v -> onBackPressed());
    }
}
