package com.obrelix.addtrack.libs.fxn.pix;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obrelix.addtrack.databinding.MainImageBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Image picker: a grid of the device's pictures, newest first. A tap
 * returns that file's path in IMAGE_RESULTS (an ArrayList of String) to the caller's
 * onActivityResult under the Options' request code.
 */
public class Pix extends AppCompatActivity {

    public static final String IMAGE_RESULTS = "image_results";

    public static void start(FragmentActivity context, Options options) {
        Intent intent = new Intent(context, Pix.class);
        context.startActivityForResult(intent, options.getRequestCode());
    }

    private final List<String> paths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadMedia();
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new MediaAdapter());
        setContentView(recyclerView);
    }

    private void loadMedia() {
        String selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
        String[] projection = {MediaStore.Files.FileColumns.DATA};
        try (Cursor cursor = getContentResolver().query(MediaStore.Files.getContentUri("external"), projection,
                selection, null, MediaStore.Files.FileColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
        }
    }

    private void pick(String path) {
        ArrayList<String> results = new ArrayList<>();
        results.add(path);
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(IMAGE_RESULTS, results));
        finish();
    }

    private class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.Holder> {

        class Holder extends RecyclerView.ViewHolder {
            final MainImageBinding binding;

            Holder(MainImageBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(MainImageBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            String path = paths.get(position);
            Glide.with(Pix.this).load(path).into(holder.binding.preview);
            holder.binding.selection.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> pick(path));
        }

        @Override
        public int getItemCount() {
            return paths.size();
        }
    }
}
