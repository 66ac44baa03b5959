// Stand-in for the device's media provider (MediaStore, authority "media"), which Robolectric
// lacks: inserted rows keep their columns, _data names a file under the app's cache folder that
// openFile reads and writes; update, query and delete work on those rows.
package com.obrelix.addtrack;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;
import org.robolectric.Robolectric;

/**
 * Rows live only in this instance's map, so each install() starts empty; ids count up from 1 and
 * are not reused after a delete.
 */
public class MediaStoreStandIn extends ContentProvider {
    private final Map<Long, ContentValues> rows = new HashMap<>();
    private long next;

    /** Registers a fresh media provider for the running test. */
    public static void install() {
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Copies the caller's values so later changes to them do not alter the stored row.
        ContentValues row = new ContentValues(values);
        long id = ++next;
        // Files go under media/<RELATIVE_PATH> in the cache folder, or media/Pictures when no
        // relative path is given.
        String folder = row.containsKey(MediaStore.MediaColumns.RELATIVE_PATH) ? row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) : "Pictures";
        File dir = new File(getContext().getCacheDir(), "media/" + folder);
        String name = row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        File file = new File(dir, name);
        // A name that already exists on disk gets the id as a prefix, e.g. id 3 and photo.jpg
        // become 3_photo.jpg; the file itself is not created here.
        if (file.exists()) file = new File(dir, id + "_" + name);
        row.put(MediaStore.MediaColumns.DATA, file.getPath());
        rows.put(id, row);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // A table without a row id (e.g. images/thumbnails, which it keeps none of) answers no rows.
        ContentValues row = String.valueOf(uri.getLastPathSegment()).matches("\\d+") ? rows.get(ContentUris.parseId(uri)) : null;
        // Columns follow the caller's projection; a column the row lacks comes back as null.
        MatrixCursor cursor = new MatrixCursor(projection);
        if (row != null) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        ContentValues row = rows.get(ContentUris.parseId(uri));
        if (row == null) return 0;
        // Merges the new values over the row; selection and args are ignored, and DATA stays
        // unless the values set it.
        row.putAll(values);
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        ContentValues row = rows.remove(ContentUris.parseId(uri));
        if (row == null) return 0;
        // Also removes the backing file; a file that was never written makes delete return false
        // without an error.
        new File(row.getAsString(MediaStore.MediaColumns.DATA)).delete();
        return 1;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        ContentValues row = rows.get(ContentUris.parseId(uri));
        if (row == null) throw new FileNotFoundException(uri.toString());
        File file = new File(row.getAsString(MediaStore.MediaColumns.DATA));
        // Creating the folder on open lets the first write after insert succeed.
        file.getParentFile().mkdirs();
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        ContentValues row = rows.get(ContentUris.parseId(uri));
        // The type is whatever the inserter put in MIME_TYPE, or null when none was given.
        return row == null ? null : row.getAsString(MediaStore.MediaColumns.MIME_TYPE);
    }
}
