/*
 * Runs the screen on which a worker attaches up to four photos to a complaint and sends a service
 * report marked pending or resolved, together with the device's coordinates and an address line.
 * onCreate reads the user and complaint ids from preferences, starts a location and address
 * lookup, registers one picker launcher per slot, wires the slot taps and buttons, then asks the
 * server for any images already on the report. A tap on a slot shows its newly picked image, else
 * a server image that passes checkImageUrl, else opens a picker: the system photo picker on API 33
 * and above, Pix below it, whose results arrive in onActivityResult keyed by request code. Each
 * pick stores a JPEG encoded string in the slot's encodedImage field and reveals the next card.
 * The submit and pending buttons go through validate, alertSubmit, checkData and sendAssignment,
 * and every reply from the send returns to TaskAssignment.
 */
package com.obrelix.addtrack.home;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.MANAGE_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_MEDIA_AUDIO;
import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static android.Manifest.permission.READ_MEDIA_VIDEO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.obrelix.addtrack.FullImageActivity;
import com.obrelix.addtrack.R;
import com.obrelix.addtrack.database.DatabaseHandler;
import com.obrelix.addtrack.libs.fxn.pix.Options;
import com.obrelix.addtrack.libs.fxn.pix.Pix;
import com.obrelix.addtrack.model.SpareDemand;
import com.obrelix.addtrack.util.AppPreferences;
import com.obrelix.addtrack.util.Constants;
import com.obrelix.addtrack.util.GPSTracker;
import com.obrelix.addtrack.util.GlobalClass;
import com.obrelix.addtrack.util.dialog.SpotsDialog;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonArrayRequest;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One activity holds all the screen's state in fields: the encodedImage and imagePath fields for
 * images picked here, the serviceImg fields for images the server already has, and lati, longi and
 * ServiceReportLocation for the position sent with the report.
 */
public class ServiceReportActivity extends AppCompatActivity {


    private static final String TAG = "ServiceReportActivity";
    /**
     * Per-slot "add photo" labels; each is set GONE once its slot shows an image, whether picked
     * here or loaded from the server.
     */
    private TextView add_photo1, add_photo2, add_photo3, add_photo4;
    /**
     * Cards for slots 2 to 4. Picking an image into slot N sets card N+1 VISIBLE, and
     * getServiceReportDetails sets it INVISIBLE when slot N has no usable server image, so the
     * slots fill in order.
     */
    private CardView cardView2, cardView3, cardView4;
    private ImageView img_first, img_second, img_third, img_fourth;
    /**
     * Set true only when the server already has a first image for this complaint; both buttons
     * then skip validate, so no new first image is required.
     */
    private boolean firstImg = false;
    String TYPE;
    /**
     * Holds the payload of the last send; checkData replaces it with a fresh one-element array
     * each time.
     */
    private JSONArray jarr = new JSONArray();
    DatabaseHandler db;
    private SpotsDialog progressDialog;
    /**
     * Location source read in onCreate and again in alertSubmit just before a report is built.
     */
    GPSTracker gps;
    /**
     * Stay at 0.0 until a fix is read; these are the values sent as ServiceReportLatitude and
     * ServiceReportLongitude.
     */
    double lati, longi;
    /**
     * First address line from the geocoder; stays null when the lookup fails or finds no address,
     * and is sent in that state.
     */
    String ServiceReportLocation;
    /**
     * Read from preferences with an empty-string default. COMPLAIN_ID also decides which server
     * image URLs count as this complaint's, through the contains checks in
     * getServiceReportDetails.
     */
    String USERID, COMPLAIN_ID;
    /**
     * Set only after a successful pick and JPEG encoding; while null, a tap on the slot does not
     * open a local image, and checkData sends null for that slot.
     */
    String encodedImage1, encodedImage2, encodedImage3, encodedImage4;
    /** Each slot's picked image (content URI on API 33+, Pix file path below), opened by its tap. */
    String imagePath1, imagePath2, imagePath3, imagePath4;
    /**
     * Request codes handed to Pix below API 33; onActivityResult matches them to choose the slot,
     * so each value must stay distinct.
     */
    private static final int SELECT_IMAGE = 1, SELECT_IMAGE2 = 2, SELECT_IMAGE3 = 3, SELECT_IMAGE4 = 4;
    /**
     * API 33 and above picker launchers, one per slot, registered in onCreate.
     */
    private ActivityResultLauncher<Intent> imgFirstResultLauncher, imgSecondResultLauncher, imgThirdResultLauncher, imgFourResultLauncher;
    /**
     * Marks the request from RequestMultiplePermission so onRequestPermissionsResult can tell it
     * apart from code 9921.
     */
    public static final int RequestPermissionCode = 7;
    String FILE_PROVIDER_AUTHORITY = ".provider";
    public static String imageFilePath;
    /**
     * Stay empty until getServiceReportDetails overwrites them from the first record of its reply;
     * the tap handlers test them through checkImageUrl.
     */
    private String serviceImg1 = "", serviceImg2 = "", serviceImg3 = "", serviceImg4 = "";

    /**
     * Order matters here: the ids must be read from preferences before getServiceReportDetails
     * builds its URL, and that call runs last so the views its reply fills are already found. The
     * launchers are registered in this method because AndroidX accepts registerForActivityResult
     * only before the activity reaches STARTED.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_report);

        db = new DatabaseHandler(ServiceReportActivity.this);
        gps = new GPSTracker(ServiceReportActivity.this);

        // Without a fix, lati and longi keep their default 0.0 here; the report reads them again
        // from the tracker when it is sent.
        if (gps.canGetLocation()) {
            lati = gps.getLatitude();
            longi = gps.getLongitude();
            Log.wtf(TAG, "GetLocation: " + lati + "////" + longi);
        } else {
            gps.showSettingsAlert();
        }
        // The lookup may wait on the network, so it runs off the main thread.
        new Thread(() -> {
            try {
                Geocoder geocoder = new Geocoder(ServiceReportActivity.this, Locale.getDefault());

                // Looks up at most one address for lati and longi as read above, which are still
                // 0.0 when no fix was available.
                List<Address> addresses = geocoder.getFromLocation(lati, longi, 1);
                Log.w(TAG, "Map Addresses -> " + addresses);

                if (addresses != null && addresses.size() > 0) {
                    // The field is written on the main thread, where checkData later reads it;
                    // only the first address line is kept.
                    runOnUiThread(() -> ServiceReportLocation = (addresses.get(0)).getAddressLine(0));
                }
            } catch (IOException e) {
                // On failure the address stays null and the screen carries on.
                e.printStackTrace();
            }
        }).start();

        AppPreferences preferences = AppPreferences.getInstance();
        TYPE = preferences.getString("type", "");
        USERID = preferences.getString("user_id", "");
        COMPLAIN_ID = preferences.getString("complain_id", "");
        Button btnSubmit = findViewById(R.id.btn_submit);
        Button btnPending = findViewById(R.id.btn_pending);
        LinearLayout lnrBefore = findViewById(R.id.layout_before);
        LinearLayout lnrSpare = findViewById(R.id.layout_spare);
        LinearLayout lnrAfter = findViewById(R.id.layout_after);
        img_first = findViewById(R.id.img_first);
        img_second = findViewById(R.id.img_second);
        img_third = findViewById(R.id.img_third);
        img_fourth = findViewById(R.id.img_fourth);
        add_photo1 = findViewById(R.id.add_photo1);
        add_photo2 = findViewById(R.id.add_photo2);
        add_photo3 = findViewById(R.id.add_photo3);
        add_photo4 = findViewById(R.id.add_photo4);
        cardView2 = findViewById(R.id.cardview2);
        cardView3 = findViewById(R.id.cardview3);
        cardView4 = findViewById(R.id.cardview4);

        // GetContent stands for PickVisualMedia (androidx.activity 1.6+, not in this build); the launcher is unused.
        registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
            if (uri != null) {
                Log.e(TAG, "uri path: " + uri.getPath());
                Glide.with(getApplicationContext()).load(uri.getPath()).into(img_first);
            } else {
                Log.d("PhotoPicker", "No media selected");
            }
        });

        // Slot 1 result from the system photo picker. A cancelled result, missing data or empty
        // URI string leaves the slot untouched. Otherwise the full image is decoded and shown, its
        // URI saved in imagePath1, the label hidden and cardView2 revealed, then the bitmap is
        // re-encoded. If decoding throws IOException, none of these steps run.
        imgFirstResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                Intent data = result.getData();
                if (data != null) {
                    String imageUri = data.getDataString();
                    if (Constants.isNotNull(imageUri)) {
                        Log.e(TAG, "Image Bitmap: " + imageUri);
                        Bitmap image_bitmap = null;
                        try {
                            // Decodes the whole image at full size through the content resolver.
                            image_bitmap = MediaStore.Images.Media.getBitmap(
                                    getContentResolver(), Uri.parse(imageUri));
                            Log.e(TAG, "Image Bitmap: " + image_bitmap);

                            Glide.with(getApplicationContext()).load(image_bitmap).into(img_first);
                            imagePath1 = imageUri;
                            add_photo1.setVisibility(View.GONE);
                            cardView2.setVisibility(View.VISIBLE);

                            // JPEG at quality 100; the bytes go through encodeBytes and the string
                            // becomes encodedImage1, which checkData sends for this slot and which
                            // makes a later tap open the viewer.
                            ByteArrayOutputStream os = new ByteArrayOutputStream();
                            image_bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                            encodedImage1 = com.obrelix.addtrack.util.Base64.encodeBytes(os.toByteArray());
                        } catch (IOException e) {
                            Log.e(TAG, "Image Bitmap: e " + e.toString());
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        // Same steps as slot 1, for slot 2, revealing cardView3 on success.
        imgSecondResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                Intent data = result.getData();
                if (data != null) {
                    String imageUri = data.getDataString();
                    if (Constants.isNotNull(imageUri)) {
                        Log.e(TAG, "Image Bitmap: " + imageUri);
                        Bitmap image_bitmap = null;
                        try {
                            image_bitmap = MediaStore.Images.Media.getBitmap(
                                    getContentResolver(), Uri.parse(imageUri));
                            Log.e(TAG, "Image Bitmap: " + image_bitmap);
                            Glide.with(getApplicationContext()).load(image_bitmap).into(img_second);
                            imagePath2 = imageUri;
                            add_photo2.setVisibility(View.GONE);
                            cardView3.setVisibility(View.VISIBLE);

                            ByteArrayOutputStream os = new ByteArrayOutputStream();
                            image_bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                            encodedImage2 = com.obrelix.addtrack.util.Base64.encodeBytes(os.toByteArray());
                        } catch (IOException e) {
                            Log.e(TAG, "Image Bitmap: e " + e.toString());
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        // Same steps for slot 3, revealing cardView4 on success.
        imgThirdResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                Intent data = result.getData();
                if (data != null) {
                    String imageUri = data.getDataString();
                    if (Constants.isNotNull(imageUri)) {
                        Log.e(TAG, "Image Bitmap: " + imageUri);
                        Bitmap image_bitmap = null;
                        try {
                            image_bitmap = MediaStore.Images.Media.getBitmap(
                                    getContentResolver(), Uri.parse(imageUri));
                            Log.e(TAG, "Image Bitmap: " + image_bitmap);
                            Glide.with(getApplicationContext()).load(image_bitmap).into(img_third);
                            imagePath3 = imageUri;
                            add_photo3.setVisibility(View.GONE);
                            cardView4.setVisibility(View.VISIBLE);

                            ByteArrayOutputStream os = new ByteArrayOutputStream();
                            image_bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                            encodedImage3 = com.obrelix.addtrack.util.Base64.encodeBytes(os.toByteArray());
                        } catch (IOException e) {
                            Log.e(TAG, "Image Bitmap: e " + e.toString());
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        // Same steps for slot 4; there is no later card to reveal, so only the label is hidden.
        imgFourResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                Intent data = result.getData();
                if (data != null) {
                    String imageUri = data.getDataString();
                    if (Constants.isNotNull(imageUri)) {
                        Log.e(TAG, "Image Bitmap: " + imageUri);
                        Bitmap image_bitmap = null;
                        try {
                            image_bitmap = MediaStore.Images.Media.getBitmap(
                                    getContentResolver(), Uri.parse(imageUri));
                            Log.e(TAG, "Image Bitmap: " + image_bitmap);
                            Glide.with(getApplicationContext()).load(image_bitmap).into(img_fourth);
                            imagePath4 = imageUri;
                            add_photo4.setVisibility(View.GONE);

                            ByteArrayOutputStream os = new ByteArrayOutputStream();
                            image_bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                            encodedImage4 = com.obrelix.addtrack.util.Base64.encodeBytes(os.toByteArray());
                        } catch (IOException e) {
                            Log.e(TAG, "Image Bitmap: e " + e.toString());
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        // Slot 1 checks permissions before anything else, so even viewing an already picked or
        // server image needs them; slots 2 to 4 check only before picking. Precedence is the newly
        // picked image, then the server image, then the picker.
        img_first.setOnClickListener(view -> {
            if (CheckingPermissionIsEnabledOrNot()) {
                if (GlobalClass.Companion.isNotNull(encodedImage1))
                    openFullImageActivity(imagePath1, "url");
                else if (GlobalClass.Companion.checkImageUrl(serviceImg1, COMPLAIN_ID)) {
                    openFullImageActivity(serviceImg1, "url");
                } else {
                    // API 33 and above use the system photo picker through the slot's launcher;
                    // below, Pix starts with SELECT_IMAGE and its result comes back through
                    // onActivityResult.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
                        intent.setType("image/*");
                        imgFirstResultLauncher.launch(intent);
                    } else {
                        Options options = Options.init()
                                .setRequestCode(SELECT_IMAGE);
                        options.setExcludeVideos(true);

                        Pix.start(ServiceReportActivity.this, options);
                    }
                }
            } else {
                // Only asks; nothing reopens after a grant, so the user taps the slot again.
                RequestMultiplePermission();
            }
        });

        // Slot 2 opens the viewer without a permission check; the check guards only the picker,
        // and a refusal triggers the permission request.
        img_second.setOnClickListener(view -> {
            if (GlobalClass.Companion.isNotNull(encodedImage2))
                openFullImageActivity(imagePath2, "url");
            else if (GlobalClass.Companion.checkImageUrl(serviceImg2, COMPLAIN_ID)) {
                openFullImageActivity(serviceImg2, "url");
            } else {
                if (CheckingPermissionIsEnabledOrNot()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                        Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
                        intent.setType("image/*");
                        imgSecondResultLauncher.launch(intent);
                    } else {
                        Options options = Options.init()
                                .setRequestCode(SELECT_IMAGE2);
                        options.setExcludeVideos(true);
                        Pix.start(ServiceReportActivity.this, options);
                    }
                } else {
                    RequestMultiplePermission();
                }
            }
        });

        // Same precedence as slot 2, for slot 3 with SELECT_IMAGE3.
        img_third.setOnClickListener(view -> {

            if (GlobalClass.Companion.isNotNull(encodedImage3))
                openFullImageActivity(imagePath3, "url");
            else if (GlobalClass.Companion.checkImageUrl(serviceImg3, COMPLAIN_ID))
                openFullImageActivity(serviceImg3, "url");
            else {
                if (CheckingPermissionIsEnabledOrNot()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
                        intent.setType("image/*");
                        imgThirdResultLauncher.launch(intent);
                    } else {
                        Options options = Options.init()
                                .setRequestCode(SELECT_IMAGE3);
                        options.setExcludeVideos(true);

                        Pix.start(ServiceReportActivity.this, options);
                    }
                } else {
                    RequestMultiplePermission();
                }
            }
        });

        // Same precedence as slot 2, for slot 4 with SELECT_IMAGE4.
        img_fourth.setOnClickListener(view -> {
            if (GlobalClass.Companion.isNotNull(encodedImage4))
                openFullImageActivity(imagePath4, "url");
            else if (GlobalClass.Companion.checkImageUrl(serviceImg4, COMPLAIN_ID))
                openFullImageActivity(serviceImg4, "url");
            else {
                if (CheckingPermissionIsEnabledOrNot()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
                        intent.setType("image/*");
                        imgFourResultLauncher.launch(intent);
                    } else {
                        Options options = Options.init()
                                .setRequestCode(SELECT_IMAGE4);
                        options.setExcludeVideos(true);

                        Pix.start(ServiceReportActivity.this, options);

                    }
                } else {
                    RequestMultiplePermission();
                }
            }
        });


        // When the server already has a first image, submit goes straight to confirmation;
        // otherwise validate must find a newly picked first image. "Close" is passed as the work
        // status, and any value other than "3" is treated as Resolved downstream.
        btnSubmit.setOnClickListener(view -> {
            if (firstImg) {
                alertSubmit("Close");
            } else {
                if (!validate()) {
                    return;
                } else {
                    alertSubmit("Close");
                }
            }

        });

        // Pending is the only button gated by checkGPS, which requires both the GPS and network
        // providers on; "3" marks the report as Pending in alertSubmit and checkData.
        btnPending.setOnClickListener(view -> {
            if (checkGPS()) {
                if (firstImg) {
                    alertSubmit("3");
                } else {
                    if (!validate()) {
                        return;
                    } else {
                        alertSubmit("3");
                    }
                }
            }
        });
        initToolBar();

        // Runs last, after every view used by its reply handler has been found.
        getServiceReportDetails();
    }

    /**
     * The back arrow goes through onBackPressed, so it lands on TaskAssignment like the system
     * back key.
     */
    public void initToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
        });
    }


    /**
     * Decodes a content or file URI through the content resolver; try-with-resources closes the
     * stream. Returns null on IOException, which includes a URI that cannot be opened, and also
     * when BitmapFactory cannot decode the data.
     */
    public static Bitmap decodeUriAsBitmap(Context context, Uri uri) {
        Bitmap bitmap = null;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return bitmap;
    }

    /**
     * Decodes through a read-only file descriptor and closes it after decoding. Unlike
     * decodeUriAsBitmap, an IOException is rethrown as an unchecked RuntimeException rather than
     * returned as null.
     */
    private Bitmap uriToBitmap(Uri selectedFileUri) {
        try {
            ParcelFileDescriptor parcelFileDescriptor =
                    getContentResolver().openFileDescriptor(selectedFileUri, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            Bitmap image = BitmapFactory.decodeFileDescriptor(fileDescriptor);

            parcelFileDescriptor.close();
            return image;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * On API 33 and above, camera, images, audio and video must all be granted. Below API 33,
     * camera and external storage read decide the result.
     */
    public boolean CheckingPermissionIsEnabledOrNot() {
        int CameraPermissionResult, StoragePermissionResult, PhotoPermissionResult, AudioPermissionResult, VideoPermissionResult;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PhotoPermissionResult = ContextCompat.checkSelfPermission(ServiceReportActivity.this, READ_MEDIA_IMAGES);
            AudioPermissionResult = ContextCompat.checkSelfPermission(ServiceReportActivity.this, READ_MEDIA_AUDIO);
            VideoPermissionResult = ContextCompat.checkSelfPermission(ServiceReportActivity.this, READ_MEDIA_VIDEO);
            CameraPermissionResult = ContextCompat.checkSelfPermission(ServiceReportActivity.this, CAMERA);
            // Storage and location are checked but do not decide the result
            ContextCompat.checkSelfPermission(ServiceReportActivity.this, READ_EXTERNAL_STORAGE);
            ContextCompat.checkSelfPermission(ServiceReportActivity.this, ACCESS_COARSE_LOCATION);
            ContextCompat.checkSelfPermission(ServiceReportActivity.this, ACCESS_FINE_LOCATION);

            // All four must be granted; one refused permission, such as audio, makes this false,
            // so a tap requests permissions instead of opening the picker.
            return (PhotoPermissionResult == PackageManager.PERMISSION_GRANTED) &&
                    (AudioPermissionResult == PackageManager.PERMISSION_GRANTED) &&
                    (VideoPermissionResult == PackageManager.PERMISSION_GRANTED) &&
                    (CameraPermissionResult == PackageManager.PERMISSION_GRANTED);

        } else {
            CameraPermissionResult = ContextCompat.checkSelfPermission(ServiceReportActivity.this, CAMERA);

            StoragePermissionResult = ContextCompat.checkSelfPermission(ServiceReportActivity.this, READ_EXTERNAL_STORAGE);
            return (CameraPermissionResult == PackageManager.PERMISSION_GRANTED) &&
                    (StoragePermissionResult == PackageManager.PERMISSION_GRANTED);
        }

    }

    /**
     * Asks for seven permissions on API 33 and above, two below. onRequestPermissionsResult reads
     * grantResults by position, so the order of these arrays must not change.
     */
    private void RequestMultiplePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(ServiceReportActivity.this, new String[]{READ_MEDIA_IMAGES, READ_MEDIA_AUDIO, READ_MEDIA_VIDEO, CAMERA, READ_EXTERNAL_STORAGE, ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION}, RequestPermissionCode);
        } else {
            ActivityCompat.requestPermissions(ServiceReportActivity.this, new String[]{CAMERA, READ_EXTERNAL_STORAGE}, RequestPermissionCode);
        }
    }

    /**
     * Asks for the three storage permissions through Dexter. If any is permanently denied,
     * showSettingsDialog offers the app settings page; a Dexter error only shows a toast.
     * onSameThread delivers the listener callbacks on the calling thread.
     */
    private void requestStoragePermission() {

        Dexter.withContext(this)
                .withPermissions(
                        READ_EXTERNAL_STORAGE,
                        WRITE_EXTERNAL_STORAGE,
                        MANAGE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {

                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {

                        report.areAllPermissionsGranted();

                        // check for permanent denial of any permission
                        if (report.isAnyPermissionPermanentlyDenied()) {

                            // show alert dialog navigating to Settings
                            showSettingsDialog();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues straight to the system request, with no rationale shown first.
                        token.continuePermissionRequest();

                    }
                }).withErrorListener(new PermissionRequestErrorListener() {
                    @Override
                    public void onError(DexterError error) {
                        Toast.makeText(ServiceReportActivity.this.getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
                    }
                }).onSameThread()
                .check();
    }

    /**
     * Explains the need for permissions; the positive button closes the dialog before opening this
     * app's settings page, the negative button only closes it.
     */
    public void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                openSettings();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    // navigating user to app settings
    public void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package URI carrying this app's package name selects its own details page.
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent onBack = new Intent(ServiceReportActivity.this, TaskAssignment.class);
        startActivity(onBack);
        finish();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.wtf(TAG, "Request Permission Code :: " + requestCode);
        switch (requestCode) {
            case RequestPermissionCode: {
                if (grantResults.length > 0) {
                    // Index 0 and 1 are CAMERA and READ_EXTERNAL_STORAGE in the pre-33 request. On
                    // API 33 and above CAMERA is at 3 and READ_MEDIA_IMAGES at 0.
                    boolean tiramisu = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
                    boolean CameraPermission = grantResults[tiramisu ? 3 : 0] == PackageManager.PERMISSION_GRANTED;
                    boolean StoragePermission = grantResults[tiramisu ? 0 : 1] == PackageManager.PERMISSION_GRANTED;

                    // Both must be granted for "Permission Granted"; either refusal shows
                    // "Permission Denied".
                    if (CameraPermission && StoragePermission) {
                        Toast.makeText(ServiceReportActivity.this, "Permission Granted", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ServiceReportActivity.this, "Permission Denied", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            }
            // Only the first result is checked; on a grant, Pix opens for slot 1 with SELECT_IMAGE
            // as if that slot had been tapped.
            case 9921: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Options options = Options.init()
                            .setRequestCode(SELECT_IMAGE);
                    options.setExcludeVideos(true);
                    Pix.start(ServiceReportActivity.this, options);
                } else {
                    Toast.makeText(ServiceReportActivity.this, "Approve permissions to open Gallery", Toast.LENGTH_LONG).show();
                }
                break;

            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.wtf(TAG, "Request Code:: " + requestCode + " Result Code::" + resultCode);

        if (resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
                if (returnValue != null) {
                    // Only the first path Pix returns is used. It is kept in the static field, so
                    // it outlives this activity.
                    imageFilePath = returnValue.get(0);
                    Log.wtf(TAG, "ImageFilePath :: " + imageFilePath);

                    File imageFile = new File(imageFilePath);
                    Log.wtf(TAG, "File Path:: " + imageFile);
                    Bitmap image_bitmap = null;
                    try {
                        // The whole file is decoded from a file URI before the slot is chosen; an
                        // IOException here skips every slot update.
                        image_bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.fromFile(imageFile));
                        Log.wtf(TAG, "Image Bitmap: " + image_bitmap);

                        // Each branch mirrors the matching launcher, except that Glide loads the
                        // file path instead of the decoded bitmap and imagePathN holds that path.
                        if (requestCode == SELECT_IMAGE) {
                            Glide.with(getApplicationContext()).load(imageFilePath).into(img_first);
                            imagePath1 = imageFilePath;
                            add_photo1.setVisibility(View.GONE);
                            cardView2.setVisibility(View.VISIBLE);
                            ByteArrayOutputStream os = new ByteArrayOutputStream();

                            image_bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                            encodedImage1 = com.obrelix.addtrack.util.Base64.encodeBytes(os.toByteArray());
                        } else if (requestCode == SELECT_IMAGE2) {
                            Glide.with(getApplicationContext()).load(imageFilePath).into(img_second);
                            imagePath2 = imageFilePath;
                            add_photo2.setVisibility(View.GONE);
                            cardView3.setVisibility(View.VISIBLE);
                            ByteArrayOutputStream os = new ByteArrayOutputStream();
                            image_bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                            encodedImage2 = com.obrelix.addtrack.util.Base64.encodeBytes(os.toByteArray());
                        } else if (requestCode == SELECT_IMAGE3) {
                            Glide.with(getApplicationContext()).load(imageFilePath).into(img_third);
                            imagePath3 = imageFilePath;
                            add_photo3.setVisibility(View.GONE);
                            cardView4.setVisibility(View.VISIBLE);
                            ByteArrayOutputStream os = new ByteArrayOutputStream();
                            image_bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                            encodedImage3 = com.obrelix.addtrack.util.Base64.encodeBytes(os.toByteArray());
                        } else if (requestCode == SELECT_IMAGE4) {
                            Glide.with(getApplicationContext()).load(imageFilePath).into(img_fourth);
                            imagePath4 = imageFilePath;
                            add_photo4.setVisibility(View.GONE);
                            ByteArrayOutputStream os = new ByteArrayOutputStream();
                            image_bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                            encodedImage4 = com.obrelix.addtrack.util.Base64.encodeBytes(os.toByteArray());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            // Any result returned with RESULT_CANCELED shows this toast, whatever its request
            // code.
            Toast.makeText(ServiceReportActivity.this, "Canceled", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * True only when both the GPS and network providers are enabled. Example: GPS on and network
     * off gives false and shows the dialog whose OK opens the location settings screen; the caller
     * then does nothing, so the user must tap Pending again after returning.
     */
    private boolean checkGPS() {
        boolean gps = true;
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Location Services Not Active");
            builder.setMessage("Please enable Location Services and GPS");
            builder.setPositiveButton("OK", (dialogInterface, i) -> {
                // Show location settings when the user acknowledges the alert dialog
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            });
            Dialog alertDialog = builder.create();
            // A touch outside the dialog does not close it.
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();

            gps = false;
        }
        return gps;
    }

    /**
     * Only slot 1 is mandatory: valid means encodedImage1 holds a newly picked image, and slots 2
     * to 4 may stay empty. Returns a boxed Boolean that the callers unbox.
     */
    public Boolean validate() {
        boolean valid = true;

        if (!GlobalClass.Companion.isNotNull(encodedImage1)) {
            Toast.makeText(this, "Please upload first Image.", Toast.LENGTH_SHORT).show();
            valid = false;
        }

        return valid;
    }


    /**
     * Reaches the confirmation dialog only when the device is online and checkGPSAndDisplayPopUp
     * returns true; otherwise nothing is sent. "3" selects the pending wording; any other value
     * selects the resolved wording.
     */
    public void alertSubmit(String workStatus) {
        if (GlobalClass.Companion.isInternetOn(this)) {
            if (gps.checkGPSAndDisplayPopUp()) {
                // Read again, as GPS may have been turned on since the screen opened.
                lati = gps.getLatitude();
                longi = gps.getLongitude();
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                if (workStatus.equalsIgnoreCase("3")) {
                    builder.setTitle("Do you want to Pending the complain?");
                    builder.setMessage("Press Yes to Pending");
                } else {
                    builder.setTitle("Do you want to Resolved the complain?");
                    builder.setMessage("Press Yes to Resolved");
                }
                // Back and outside touches cannot dismiss the dialog, so the user must answer Yes
                // or No.
                builder.setCancelable(false);
                builder.setPositiveButton("Yes", (dialogInterface, i) -> {
                    // Yes builds and sends the report with the same workStatus.
                    checkData(workStatus);
                }).setNegativeButton("No", (dialogInterface, i) -> {
                    dialogInterface.cancel();
                });

                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        } else {
            GlobalClass.Companion.showToast(this, getString(R.string.no_internet_connection_available));
        }
    }

    /**
     * Builds a single report object from the current fields and sends it as a one-element array.
     * It carries the ids from preferences, the current time formatted as yyyy-MM-dd HH:mm:ss in
     * the default time zone, the four encoded images, coordinates, address, the raw workStatus and
     * a Status label derived from it.
     */
    private void checkData(String workStatus) {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String formattedDate = df.format(c.getTime());

        Map<String, String> parmas = new LinkedHashMap<>();

        parmas.put("UserID", USERID);
        parmas.put("complainId", COMPLAIN_ID);
        parmas.put("ServiceReportWorkDate", formattedDate);
        // A slot with no newly picked image contributes null here, even if the server already has
        // an image for it.
        parmas.put("Service_ReportImg1", encodedImage1);
        parmas.put("Service_ReportImg2", encodedImage2);
        parmas.put("Service_ReportImg3", encodedImage3);
        parmas.put("Service_ReportImg4", encodedImage4);
        // String.valueOf gives the plain double text, for example 0.0 when no fix was ever read.
        parmas.put("ServiceReportLatitude", String.valueOf(lati));
        parmas.put("ServiceReportLongitude", String.valueOf(longi));
        parmas.put("ServiceReportLocation", ServiceReportLocation);
        parmas.put("WorkStatus", workStatus);
        // "3" maps to Pending; "Close" or any other value maps to Resolved.
        if (workStatus.equalsIgnoreCase("3")) {
            parmas.put("Status", "Pending");
        } else {
            parmas.put("Status", "Resolved");
        }

        JSONObject jsonObject = new JSONObject(parmas);
        // A fresh array each call, so a repeated send carries one object rather than piling up
        // earlier ones.
        jarr = new JSONArray();
        jarr.put(jsonObject);

        sendAssignment(jarr);
    }

    /**
     * Shows a progress dialog the user cannot cancel, POSTs the array and leaves the screen for
     * TaskAssignment on every outcome. The reply is read as an array whose first object's "status"
     * must equal SUCCESS, ignoring case, for the success toast; anything else shows "Please try
     * again later".
     */
    private void sendAssignment(JSONArray jarr) {
        progressDialog = new SpotsDialog(ServiceReportActivity.this, R.style.Custom);
        progressDialog.setCancelable(false);
        progressDialog.show();

        String getUrl = "https://tracking-server.example/webApisafty/api/Complain/UpdComplainServiceReportNew";
        Log.wtf(TAG, "sendRequest URL: " + getUrl);
        Log.wtf(TAG, "sendRequest JSON: " + jarr.toString());
        JsonArrayRequest jsonObjectRequest = new JsonArrayRequest(Request.Method.POST, getUrl, jarr,
                response -> {
                    Log.d(TAG, "onResponse" + response.toString());
                    try {
                        // An empty reply array or a first object without "status" throws here and
                        // falls to the catch below. Example: a reply of [] ends on the failure
                        // path.
                        String s = response.getJSONObject(0).getString("status");
                        Log.wtf(TAG, "Response Success::" + s);
                        if (s.equalsIgnoreCase("SUCCESS")) {
                            progressDialog.dismiss();
                            Toast.makeText(ServiceReportActivity.this, "Service Report Data Send Successfully", Toast.LENGTH_LONG).show();
                            Intent taskAssignment = new Intent(ServiceReportActivity.this, TaskAssignment.class);
                            startActivity(taskAssignment);
                            finish();
                        } else {
                            progressDialog.dismiss();
                            Toast.makeText(ServiceReportActivity.this, "Please try again later", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(ServiceReportActivity.this, TaskAssignment.class);
                            // The non-success paths that read a reply add
                            // FLAG_ACTIVITY_CLEAR_TASK; the network error path below does not.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        }

                    } catch (Exception e) {

                        progressDialog.dismiss();
                        Toast.makeText(ServiceReportActivity.this, "Please try again later", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(ServiceReportActivity.this, TaskAssignment.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                    Log.d(TAG, "onResponse: After TRY Catch.");
                }, error -> {
            // Reached after the retry policy gives up or the server answers with an error status;
            // the screen still leaves for TaskAssignment.
            VolleyLog.d(TAG, "Error: " + error.getMessage());
            progressDialog.dismiss();
            Toast.makeText(ServiceReportActivity.this, "Please try again later", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(ServiceReportActivity.this, TaskAssignment.class);
            startActivity(intent);
            finish();
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // Sends a JSON content type with UTF-8 in the request headers.
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };

        // The app's one request queue takes each submit.
        RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();
        // Volley's DefaultRetryPolicy with the default one retry and backoff multiplier 1 grows
        // the timeout after each failure: the first attempt waits 200000 ms, the retry 400000 ms,
        // so a dead connection can hold the dialog for about ten minutes.
        int socketTimeout = 200000;// 200 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjectRequest.setRetryPolicy(policy);
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Fetches the report details for COMPLAIN_ID and USERID while a "Please wait" dialog blocks
     * the screen. Only the first SpareDemand record of the reply is read, and its four image
     * fields become serviceImg1 to serviceImg4. An empty array or a failed request leaves the
     * slots as they are and only dismisses the dialog.
     */
    private void getServiceReportDetails() {
        SpotsDialog dialog = new SpotsDialog(ServiceReportActivity.this, R.style.Custom);
        dialog.setCancelable(false);
        dialog.setMessage("Please wait");
        dialog.show();
        try {
            String url = "https://tracking-server.example/webApisafty/api/Complain/GetServiceReportDetails?complainId=" + COMPLAIN_ID + "&userId=" + USERID;

            Log.wtf(TAG, "LeaveRequest URL: " + url);
            JsonArrayRequest stringRequest = new JsonArrayRequest(url, response -> {

                Log.e(TAG, "Response: " + response);
                if (response.length() > 0) {

                    // The TypeToken subclass carries the generic List<SpareDemand> type, which a
                    // plain class literal cannot express.
                    List<SpareDemand> spareDemandList = new Gson().fromJson(response.toString(), new TypeToken<List<SpareDemand>>() {
                    }.getType());

                    // All four fields are stored even when they fail the checks below; the tap
                    // handlers test them again with checkImageUrl.
                    serviceImg1 = spareDemandList.get(0).getDemandSpearImage1();
                    serviceImg2 = spareDemandList.get(0).getDemandSpearImage2();
                    serviceImg3 = spareDemandList.get(0).getDemandSpearImage3();
                    serviceImg4 = spareDemandList.get(0).getDemandSpearImage4();

                    // A slot shows a server image only when its URL is non-null and contains
                    // COMPLAIN_ID. Example: if serviceImg1 lacks it, slot 1 keeps its label and
                    // cardView2 turns INVISIBLE, so slot 2 appears only after a first image is
                    // picked.
                    if (GlobalClass.Companion.isNotNull(serviceImg1) && serviceImg1.contains(COMPLAIN_ID)) {
                        Glide.with(getApplicationContext()).load("" + serviceImg1).into(img_first);
                        add_photo1.setVisibility(View.GONE);
                        // This is the only place firstImg becomes true.
                        firstImg = true;
                    } else {
                        // INVISIBLE keeps the card's space in the layout, unlike GONE.
                        cardView2.setVisibility(View.INVISIBLE);
                    }
                    if (GlobalClass.Companion.isNotNull(serviceImg2) && serviceImg2.contains(COMPLAIN_ID)) {
                        Glide.with(getApplicationContext()).load("" + serviceImg2).into(img_second);
                        add_photo2.setVisibility(View.GONE);
                    } else {
                        cardView3.setVisibility(View.INVISIBLE);
                    }
                    if (GlobalClass.Companion.isNotNull(serviceImg3) && serviceImg3.contains(COMPLAIN_ID)) {
                        Glide.with(getApplicationContext()).load("" + serviceImg3).into(img_third);
                        add_photo3.setVisibility(View.GONE);
                    } else {
                        cardView4.setVisibility(View.INVISIBLE);
                    }
                    // Slot 4 has no later card to hide.
                    if (GlobalClass.Companion.isNotNull(serviceImg4) && serviceImg4.contains(COMPLAIN_ID)) {
                        Glide.with(getApplicationContext()).load("" + serviceImg4).into(img_fourth);
                        add_photo4.setVisibility(View.GONE);
                    }


                }

                // Reached after a non-empty reply has been applied or an empty one skipped.
                dialog.dismiss();

            }, error -> {
                Log.d(TAG, "Server Error: " + error.getMessage());
                dialog.dismiss();
            });

            //creating a request queue
            RequestQueue requestQueue;
            //creating the request queue
            requestQueue = GlobalClass.Companion.getRequestQueue();

            // Same retry arithmetic as sendAssignment: 200000 ms for the first attempt, 400000 ms
            // for the retry.
            int socketTimeout = 200000;// 200 seconds
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            stringRequest.setRetryPolicy(policy);
            Log.d(TAG, "sendRequest: requestQueue");
            requestQueue.add(stringRequest);

        } catch (Exception e) {
            Log.d(TAG, "getData: " + e);
            dialog.dismiss();
        }

    }
    /**
     * Opens FullImageActivity with the image in the "imgUrl" extra and the format in "type"; every
     * caller passes "url", whether the value is a server URL, a content URI or a file path. A
     * failure to start is logged, not rethrown.
     */
    private void openFullImageActivity(String imgUrl, String format) {
        try {
            Intent intent = new Intent(ServiceReportActivity.this, FullImageActivity.class);
            intent.putExtra("imgUrl", imgUrl);
            intent.putExtra("type", format);
            startActivity(intent);
        } catch (Exception e) {
            GlobalClass.Companion.printLog("","Exception " + e.getMessage());
        }
    }
}
