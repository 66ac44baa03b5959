package com.obrelix.addtrack;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.obrelix.addtrack.databinding.ActivityImageViewerBinding;

/**
 * Shows one work photo. Extra "imgUrl" holds Base64 image data when "type" is "base64", otherwise
 * an http(s) URL or a local file path.
 */
public class FullImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityImageViewerBinding binding = ActivityImageViewerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        binding.toolbar.setNavigationOnClickListener(v -> finish());

        String image = getIntent().getStringExtra("imgUrl");
        if ("base64".equals(getIntent().getStringExtra("type"))) {
            byte[] bytes = Base64.decode(image, Base64.DEFAULT);
            binding.workImgView.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        } else {
            Glide.with(this).load(image).into(binding.workImgView);
        }
    }
}
