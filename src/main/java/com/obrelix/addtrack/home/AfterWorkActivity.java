/*
 * Lets a worker attach up to four after-work photos to the complaint saved in preferences, then
 * posts them with the current position and address as a one-element JSON array. On open it reads
 * the saved ids and client coordinates, starts a background reverse-geocode, and wires each photo
 * slot to show an existing image or open the camera. It also asks the server which images are
 * already uploaded, so those slots show them and the first-image check can be skipped. Submitting
 * runs the internet and location checks, an optional client prompt, validation and a confirm
 * dialog, then checkData and sendAssignment, which moves on to ServiceReportActivity on a SUCCESS
 * status. A second chain, checkData2 through sendAssignment4, posts rows kept in local tables 2 to
 * 4 one table after another and finally sets the complaint's WORKSTATUS in COMPLAIN_TABLE.
 */
package com.obrelix.addtrack.home;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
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
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.obrelix.addtrack.FullImageActivity;
import com.obrelix.addtrack.R;
import com.obrelix.addtrack.database.DatabaseHandler;
import com.obrelix.addtrack.model.AfterWork;
import com.obrelix.addtrack.util.AppPreferences;
import com.obrelix.addtrack.util.Base64;
import com.obrelix.addtrack.util.Constants;
import com.obrelix.addtrack.util.FileUtilss;
import com.obrelix.addtrack.util.GPSTracker;
import com.obrelix.addtrack.util.GlobalClass;
import com.obrelix.addtrack.util.dialog.SpotsDialog;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonArrayRequest;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The background geocoder thread reads lati and longi and writes AfterWorkLocation only through
 * runOnUiThread; all other fields are used from UI and Volley callbacks on the main thread.
 */
public class AfterWorkActivity extends AppCompatActivity {

    /**
     * COMPLAIN_ID and USERID come from preferences in onCreate and go into every request;
     * COMPLAIN_ID also selects the local rows deleted or updated by the sync chain and is matched
     * against server image URLs. AfterWorkLocation stays null until the geocoder finds an address.
     */
    String TYPE, COMPLAIN_ID, USERID, AfterWorkLocation;
    /**
     * Start at 0.0 and are refreshed in onCreate and again on each submit; checkData sends
     * whatever they hold as text, e.g. 12.5 becomes "12.5".
     */
    double lati, longi;
    GPSTracker gps;
    private static final int SELECT_IMAGE = 1;
    private static final int SELECT_IMAGE1 = 2;
    private static final int SELECT_IMAGE2 = 3;
    private static final int SELECT_IMAGE3 = 4;
    private static final String TAG = "AfterWorkActivity";

    /**
     * Client coordinates kept as strings from preferences, empty when none were saved; they are
     * only passed to findDistanceFromClient.
     */
    private String Key_Latitude_Api = "";
    private String Key_Longitude_Api = "";

    private ImageView img_first, img_second, img_third, img_fourth;
    /**
     * Base64 PNG of each captured photo, null until that slot's camera result arrives. A non-null
     * value makes a tap open the full image instead of the camera, and checkData sends all four,
     * including null for slots never filled.
     */
    String encodedImage1, encodedImage2, encodedImage3, encodedImage4;

    private TextView add_photo1, add_photo2, add_photo3, add_photo4;
    private LinearLayout layout_before, layout_after, layout_spare, layout_service;

    /**
     * jarr is rebuilt on every checkData call, so a submission never carries an earlier payload;
     * jarr2 holds the rows read from table 2.
     */
    private JSONArray jarr = new JSONArray();
    private JSONArray jarr2 = new JSONArray();
    /**
     * Set by sendAssignment and dismissed by its callbacks and by checkData4 and sendAssignment4,
     * so those two need it assigned before they run.
     */
    private SpotsDialog progressDialog;

    /**
     * Tags the permission request so onRequestPermissionsResult can pick out its answer.
     */
    public static final int RequestPermissionCode = 7;

    /**
     * URLs of after-images already on the server, filled by GetAfterImageDetails; they stay empty
     * if the lookup fails or returns nothing.
     */
    private String beforeImg1 = "";
    private String beforeImg2 = "";
    private String beforeImg3 = "";
    private String beforeImg4 = "";
    /**
     * True only when the server already holds a first image for this complaint; it lets
     * submitClickEvent skip validate.
     */
    private boolean firstImg = false;
    /**
     * Cards for slots two to four. Each is hidden when the slot before it has no server image and
     * shown again when that slot gets a new photo.
     */
    private CardView cardView2, cardView3, cardView4;
    DatabaseHandler db;

    /**
     * The four click listeners reference the launcher fields, which are assigned later in this
     * method; that works because a click can only arrive after onCreate returns, and
     * registerForActivityResult must be called before the activity starts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_work);

        // The handler serves the sync chain's table checks, reads, deletes and the COMPLAIN_TABLE
        // update.
        db = new DatabaseHandler(this);
        // get GPS Location
        gps = new GPSTracker(AfterWorkActivity.this);
        // If no location is available, lati and longi keep their default 0.0. The address lookup
        // below then runs on those values; submit reads them again from the tracker.
        if (gps.canGetLocation()) {
            lati = gps.getLatitude();
            longi = gps.getLongitude();
            Log.wtf(TAG, "GetLocation: " + lati + "////" + longi);
        } else {
            // Only prompts; the code below goes on with the 0.0 defaults.
            gps.showSettingsAlert();
        }

        // The lookup may wait on the network, so it runs off the main thread.
        new Thread(() -> {
            try {
                // lati and longi are read inside the thread but were set just above, before start,
                // so the lookup sees those values.
                Geocoder geocode = new Geocoder(this, Locale.getDefault());
                List<Address> addresses = geocode.getFromLocation(lati, longi, 1);
                Log.w(TAG, "Map Addresses -> " + addresses);
                // A null or empty list leaves AfterWorkLocation null; an IOException, e.g. with no
                // network, is only printed.
                if (addresses != null && addresses.size() > 0) {
                    // The field is written on the main thread, where checkData later reads it.
                    runOnUiThread(() -> AfterWorkLocation = addresses.get(0).getAddressLine(0));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();

        // Missing keys fall back to empty strings, so COMPLAIN_ID and USERID can be empty and are
        // still sent as they are.
        AppPreferences appPreferences = AppPreferences.getInstance();
        TYPE = appPreferences.getString("type", "");
        USERID = appPreferences.getString("user_id", "");
        COMPLAIN_ID = appPreferences.getString("complain_id", "");
        Key_Latitude_Api = appPreferences.getString("KEY_LATITUDE_API", "");
        Key_Longitude_Api = appPreferences.getString("KEY_LONGITUDE_API", "");

        Button btn_submit = findViewById(R.id.btn_submit);
        layout_before = findViewById(R.id.layout_before);
        layout_spare = findViewById(R.id.layout_spare);

        img_first = findViewById(R.id.img_first);
        img_second = findViewById(R.id.img_second);
        img_third = findViewById(R.id.img_third);
        img_fourth = findViewById(R.id.img_fourth);

        add_photo1 = findViewById(R.id.add_photo1);
        add_photo2 = findViewById(R.id.add_photo2);
        add_photo3 = findViewById(R.id.add_photo3);
        add_photo4 = findViewById(R.id.add_photo4);

        // These cards start as the layout sets them and are then toggled by the capture callbacks
        // and GetAfterImageDetails.
        cardView2 = findViewById(R.id.cardview2);
        cardView3 = findViewById(R.id.cardview3);
        cardView4 = findViewById(R.id.cardview4);

        // Submission passes four gates in order: internet, location, the optional client prompt,
        // then submitClickEvent with its own validation and confirm dialog.
        btn_submit.setOnClickListener(view -> {
            // Without internet nothing else is checked; only a toast is shown.
            if (GlobalClass.Companion.isInternetOn(this)) {
                // A false result ends the click here.
                if (gps.checkGPSAndDisplayPopUp()) {
                    // Read again, as GPS may have been turned on since the screen opened.
                    lati = gps.getLatitude();
                    longi = gps.getLongitude();
                    // A true result adds a confirm step showing client_message; OK continues to
                    // submitClickEvent and No only closes the dialog. False goes straight on.
                    boolean kilometerCheck = Constants.findDistanceFromClient(lati, longi, Key_Latitude_Api, Key_Longitude_Api);
                    if (kilometerCheck) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                        alertDialogBuilder.setTitle("Alert");
                        alertDialogBuilder.setMessage(getString(R.string.client_message));
                        alertDialogBuilder.setCancelable(false);
                        alertDialogBuilder.setPositiveButton("OK", (dialog, which) -> {
                            submitClickEvent();
                        });
                        alertDialogBuilder.setNegativeButton("No", (dialog, which) -> {
                            dialog.cancel();
                        });

                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    } else {
                        submitClickEvent();
                    }
                }
            } else {
                GlobalClass.Companion.showToast(this, getString(R.string.no_internet_connection_available));
            }
        });


        // Each of the four slot listeners follows the same order: a freshly captured photo wins
        // over a server image, and only an empty slot opens the camera. Without permissions the
        // tap only requests them, so the user has to tap again after granting.
        img_first.setOnClickListener(view -> {
            if (GlobalClass.Companion.isNotNull(encodedImage1)) {
                openFullImageActivity(encodedImage1, "base64");
            } else if (GlobalClass.Companion.checkImageUrl(beforeImg1, COMPLAIN_ID)) {
                openFullImageActivity(beforeImg1, "url");
            } else {
                // Initialize Camera
                if (CheckingPermissionIsEnabledOrNot()) {
                    // ACTION_IMAGE_CAPTURE with no output Uri returns a small bitmap in the
                    // result's "data" extra, which the launcher callback reads.
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    imgFirstResultLauncher.launch(takePictureIntent);
                } else {
                    RequestMultiplePermission();
                }
            }
        });

        // Same rules as the first slot, using encodedImage2, beforeImg2 and
        // imgSecondResultLauncher.
        img_second.setOnClickListener(view -> {
            if (GlobalClass.Companion.isNotNull(encodedImage2)) {
                openFullImageActivity(encodedImage2, "base64");
            } else if (GlobalClass.Companion.checkImageUrl(beforeImg2, COMPLAIN_ID)) {
                openFullImageActivity(beforeImg2, "url");
            } else {
                // Initialize Camera
                if (CheckingPermissionIsEnabledOrNot()) {
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    imgSecondResultLauncher.launch(takePictureIntent);
                } else {
                    RequestMultiplePermission();
                }
            }
        });

        // Same rules for the third slot with its own fields and launcher.
        img_third.setOnClickListener(view -> {
            if (GlobalClass.Companion.isNotNull(encodedImage3)) {
                openFullImageActivity(encodedImage3, "base64");
            } else if (GlobalClass.Companion.checkImageUrl(beforeImg3, COMPLAIN_ID)) {
                openFullImageActivity(beforeImg3, "url");
            } else {
                // Initialize Camera
                if (CheckingPermissionIsEnabledOrNot()) {
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    imgThirdResultLauncher.launch(takePictureIntent);
                } else {
                    RequestMultiplePermission();
                }
            }
        });

        // Same rules for the fourth slot with its own fields and launcher.
        img_fourth.setOnClickListener(view -> {
            if (GlobalClass.Companion.isNotNull(encodedImage4)) {
                openFullImageActivity(encodedImage4, "base64");
            } else if (GlobalClass.Companion.checkImageUrl(beforeImg4, COMPLAIN_ID)) {
                openFullImageActivity(beforeImg4, "url");
            } else {
                // Initialize Camera
                if (CheckingPermissionIsEnabledOrNot()) {
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    imgFourthResultLauncher.launch(takePictureIntent);
                } else {
                    RequestMultiplePermission();
                }
            }
        });

        // Handles the first slot's camera result. A cancelled capture, a null Intent or a missing
        // bitmap leaves encodedImage1 and the view unchanged.
        imgFirstResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null){
                            // getExtras() is dereferenced directly, so a result Intent without
                            // extras throws here.
                            Bitmap imageBitmap = (Bitmap) data.getExtras().get("data");
                            if (imageBitmap != null) {
                                ByteArrayOutputStream bao = new ByteArrayOutputStream();
                                // PNG is lossless, so the quality argument 100 has no effect on
                                // the bytes.
                                Objects.requireNonNull(imageBitmap).compress(Bitmap.CompressFormat.PNG, 100, bao);
                                byte[] ba = bao.toByteArray();
                                // The same bytes are Base64-encoded for upload and decoded back
                                // for display, so the preview shows exactly what will be sent.
                                encodedImage1 = Base64.encodeBytes(ba);

                               Bitmap bit = BitmapFactory.decodeByteArray(ba, 0, ba.length);
                                img_first.setImageBitmap(bit);
                                add_photo1.setVisibility(View.GONE);
                                // Reveals the second card, which unlocks the next slot; slots open
                                // one after another this way.
                                cardView2.setVisibility(View.VISIBLE);

                            }
                        }
                    }
                });

        // Second slot: same steps, storing encodedImage2 and revealing cardView3.
        imgSecondResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null){
                            Bitmap imageBitmap = (Bitmap) data.getExtras().get("data");
                            if (imageBitmap != null) {
                                ByteArrayOutputStream bao = new ByteArrayOutputStream();
                                Objects.requireNonNull(imageBitmap).compress(Bitmap.CompressFormat.PNG, 100, bao);
                                byte[] ba = bao.toByteArray();
                                encodedImage2 = Base64.encodeBytes(ba);

                                Bitmap bit = BitmapFactory.decodeByteArray(ba, 0, ba.length);
                                img_second.setImageBitmap(bit);
                                add_photo2.setVisibility(View.GONE);
                                cardView3.setVisibility(View.VISIBLE);

                            }
                        }
                    }
                });


        // Third slot: same steps, storing encodedImage3 and revealing cardView4.
        imgThirdResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null){
                            Bitmap imageBitmap = (Bitmap) data.getExtras().get("data");
                            if (imageBitmap != null) {
                                ByteArrayOutputStream bao = new ByteArrayOutputStream();
                                Objects.requireNonNull(imageBitmap).compress(Bitmap.CompressFormat.PNG, 100, bao);
                                byte[] ba = bao.toByteArray();
                                encodedImage3 = Base64.encodeBytes(ba);

                                Bitmap bit = BitmapFactory.decodeByteArray(ba, 0, ba.length);
                                img_third.setImageBitmap(bit);
                                add_photo3.setVisibility(View.GONE);
                                cardView4.setVisibility(View.VISIBLE);

                            }
                        }
                    }
                });

        // Fourth slot: same steps, storing encodedImage4; there is no further card to reveal.
        imgFourthResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null){
                            Bitmap imageBitmap = (Bitmap) data.getExtras().get("data");
                            if (imageBitmap != null) {
                                ByteArrayOutputStream bao = new ByteArrayOutputStream();
                                Objects.requireNonNull(imageBitmap).compress(Bitmap.CompressFormat.PNG, 100, bao);
                                byte[] ba = bao.toByteArray();
                                encodedImage4 = Base64.encodeBytes(ba);

                                Bitmap bit = BitmapFactory.decodeByteArray(ba, 0, ba.length);
                                img_fourth.setImageBitmap(bit);
                                add_photo4.setVisibility(View.GONE);

                            }
                        }
                    }
                });


        // GetAfterImageDetails runs last, after every view is found, because its response writes
        // into them.
        initToolBar();
        GetAfterImageDetails();
    }


    /**
     * Returns true only when both the GPS and network providers are on. Otherwise it shows a
     * dialog whose OK opens the system location settings, and it returns false at once without
     * waiting for the user.
     */
    private boolean checkGPS() {

        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gpsStatus = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkStatus = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        if (!gpsStatus || !networkStatus) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Location Services Not Active");
            builder.setMessage("Please enable Location Services and GPS");
            builder.setPositiveButton("OK", (dialogInterface, i) -> {
                // Show location settings when the user acknowledges the alert dialog
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            });
            Dialog alertDialog = builder.create();
            // Touching outside doesn't close it; the back key still can.
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
            return false;
        }
        return true;
    }

    // Validates the input (unless the first image is already on the server) and asks for confirmation
    private void submitClickEvent(){
        // firstImg true means the server already has image one, so a submission with no new photos
        // still goes ahead.
        if (firstImg){
            alertSubmit();
        }else {
            if (!validate()) {
                return;
            } else {
                alertSubmit();
            }
        }
    }


    /**
     * Assigned in onCreate; each one opens the camera for one slot, and its callback writes that
     * slot's encodedImage field.
     */
    private ActivityResultLauncher<Intent> imgFirstResultLauncher;
    private ActivityResultLauncher<Intent> imgSecondResultLauncher;
    private ActivityResultLauncher<Intent> imgThirdResultLauncher;
    private ActivityResultLauncher<Intent> imgFourthResultLauncher;


    /**
     * Must be set before contract is launched, because the callback reads it to load the saved
     * picture.
     */
    private Uri imageFirstUri;
    /**
     * Registered in a field initializer, which runs during construction and so before the activity
     * starts, as the API requires. The Boolean is true when the camera saved an image to the Uri
     * given at launch; the callback then fills encodedImage1 and the first view.
     */
    ActivityResultLauncher<Uri> contract = registerForActivityResult(
            new ActivityResultContracts.TakePicture(), new ActivityResultCallback<Boolean>() {
                @Override
                public void onActivityResult(Boolean aBoolean) {

                    if (aBoolean) {
                        Log.e("imageFirstUri ", imageFirstUri.toString());

                        try {
                            Bitmap mBitmap = FileUtilss.getBitmapFromUri(imageFirstUri, getApplicationContext());

                            if (mBitmap != null) {
                                ByteArrayOutputStream bao = new ByteArrayOutputStream();
                                // PNG ignores the quality value 50, so the output is lossless as
                                // in the slot launchers.
                                mBitmap.compress(Bitmap.CompressFormat.PNG, 50, bao);
                                byte[] ba = bao.toByteArray();
                                encodedImage1 = Base64.encodeBytes(ba);
                                Log.wtf(TAG, "Base64Image: " + encodedImage1);
                                Bitmap bit = BitmapFactory.decodeByteArray(ba, 0, ba.length);
                                img_first.setImageBitmap(bit);
                            }
                        } catch (IOException e) {
                            // An unreadable file surfaces as an unchecked exception on the main
                            // thread.
                            throw new RuntimeException(e);
                        }
                    }
                }
            });


    /**
     * Navigation taps go through onBackPressed, so the toolbar arrow and the system back key both
     * end on TaskAssignment.
     */
    public void initToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(v -> {
            onBackPressed();// handle back button's click listener
        });
    }

    /**
     * Asks for five permissions on API 33 and above and two below it. The array order fixes the
     * grantResults indices read in onRequestPermissionsResult, and the answer comes back there
     * with RequestPermissionCode.
     */
    private void RequestMultiplePermission() {

        ActivityCompat.requestPermissions(AfterWorkActivity.this, android.os.Build.VERSION.SDK_INT >= 33 ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE} : new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, RequestPermissionCode);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case RequestPermissionCode:
                // grantResults is empty when the request was interrupted, and then nothing is
                // shown.
                if (grantResults.length > 0) {
                    // grantResults follows the order of the array passed in
                    // RequestMultiplePermission, so on API 33 and above the camera is at 3 and
                    // media images at 0, and below 33 they are camera and external storage.
                    boolean CameraPermissionGranted = grantResults[android.os.Build.VERSION.SDK_INT >= 33 ? 3 : 0] == PackageManager.PERMISSION_GRANTED;
                    // On API 33 and above the audio and video results at 1 and 2 don't affect this
                    // toast, but CheckingPermissionIsEnabledOrNot still requires them before the
                    // camera opens.
                    boolean ReadExternalStoragePermission = grantResults[android.os.Build.VERSION.SDK_INT >= 33 ? 0 : 1] == PackageManager.PERMISSION_GRANTED;
                    if (CameraPermissionGranted && ReadExternalStoragePermission) {
                        Toast.makeText(AfterWorkActivity.this, "Permission Granted", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(AfterWorkActivity.this, "Permission Denied", Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }

    public boolean CheckingPermissionIsEnabledOrNot() {

        // On API 33 and above the three media-read permissions and camera are checked. Below 33 it is
        // camera plus external storage. A true result is what lets the image click handlers open
        // the camera.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            int ReadMediaImagesPermissionResult = ContextCompat.checkSelfPermission(AfterWorkActivity.this, Manifest.permission.READ_MEDIA_IMAGES);
            int ReadMediaAudioPermissionResult = ContextCompat.checkSelfPermission(AfterWorkActivity.this, Manifest.permission.READ_MEDIA_AUDIO);
            int ReadMediaVideoPermissionResult = ContextCompat.checkSelfPermission(AfterWorkActivity.this, Manifest.permission.READ_MEDIA_VIDEO);
            int CameraPermissionResult = ContextCompat.checkSelfPermission(AfterWorkActivity.this, Manifest.permission.CAMERA);

            // All four must be granted; READ_EXTERNAL_STORAGE is requested on API 33 and above but
            // not checked in this branch.
            return ReadMediaImagesPermissionResult == PackageManager.PERMISSION_GRANTED &&
                    ReadMediaAudioPermissionResult == PackageManager.PERMISSION_GRANTED && ReadMediaVideoPermissionResult == PackageManager.PERMISSION_GRANTED
                    && CameraPermissionResult == PackageManager.PERMISSION_GRANTED;

        } else {

            int CameraPermissionResult = ContextCompat.checkSelfPermission(AfterWorkActivity.this, Manifest.permission.CAMERA);
            int ReadExternalStoragePermission = ContextCompat.checkSelfPermission(AfterWorkActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);

            return CameraPermissionResult == PackageManager.PERMISSION_GRANTED && ReadExternalStoragePermission == PackageManager.PERMISSION_GRANTED;
        }

    }


    /**
     * The super call stays because ComponentActivity uses it to route results to the registered
     * launchers.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), TaskAssignment.class));
        finish();
    }


    // This Method For Validating Input Data
    public Boolean validate() {

        // Only the first photo is required, and an empty string counts as missing just like null.
        // On failure a toast explains why, and false stops submitClickEvent.
        if ((encodedImage1 == null) || (encodedImage1.isEmpty())) {
            Toast.makeText(AfterWorkActivity.this, "Please upload first Image.", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    //This Method for Alerting before submission
    public void alertSubmit() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        // Setting Dialog Title
        alertDialogBuilder.setTitle("Do you want to Send After Work Data");

        // Setting Dialog Message
        alertDialogBuilder.setMessage("Press Yes to Send");
        // Not cancelable, so only Yes or No closes it; Yes is the only way from the submit button
        // to checkData.
        alertDialogBuilder.setCancelable(false);

        alertDialogBuilder.setPositiveButton("Yes", (dialog, which) -> checkData());

        alertDialogBuilder.setNegativeButton("No", (dialog, which) -> dialog.cancel());

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }


    // Builds the after-work payload and sends it to the server
    private void checkData(){
        Calendar c = Calendar.getInstance();
        // Device local time, 24-hour, in the pattern shown; it becomes AfterWorkDate.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String formattedDate = df.format(c.getTime());
        //preparing json to send

        LinkedHashMap<String, String> data = new LinkedHashMap<String, String>();

        data.put("UserID", USERID);
        data.put("complainId", COMPLAIN_ID);
        data.put("AfterWorkDate", formattedDate);
        // Slots never filled put null here.
        data.put("AftreWork_Image1", encodedImage1);
        data.put("AftreWork_Image2", encodedImage2);
        data.put("AftreWork_Image3", encodedImage3);
        data.put("AftreWork_Image4", encodedImage4);
        data.put("AfterWorkLatitude", String.valueOf(lati));
        data.put("AfterWorkLongitude", String.valueOf(longi));
        data.put("AfterWorkLocation", AfterWorkLocation);
        // Status is always sent as Pending.
        data.put("Status", "Pending");
        JSONObject mainObject = new JSONObject(data);
        // Wrapped in a one-element array because JsonArrayRequest posts a JSONArray body.
        jarr = new JSONArray();
        jarr.put(mainObject);
        sendAssignment(jarr);
    }


    /**
     * Shows a non-cancelable progress dialog, then posts the array. The dialog closes on every
     * outcome: success moves to ServiceReportActivity and finishes, while a non-SUCCESS status, a
     * parse failure or a network error only toasts and leaves the screen open for another try.
     */
    private void sendAssignment(JSONArray jarr){
        progressDialog = new SpotsDialog(this, R.style.Custom);
        progressDialog.setCancelable(false);
        progressDialog.show();
        //making json array request
        String webRequest = "https://api.example/webApisafty/api/Complain/UpdComplainAfterWorkNew";
        Log.wtf(TAG,"sendRequest URL: "+webRequest);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.POST, webRequest, jarr,
                response -> {
                    Log.d(TAG, "onResponse" + response.toString());
                    try {
                        // Only the first element's status is read; an empty array or a missing
                        // status throws into the catch below. The comparison ignores case, so
                        // "success" also counts.
                        JSONObject jObj = response.getJSONObject(0);
                        String status = jObj.getString("status");
                        Log.wtf(TAG,"Response Success::"+status);
                        if (status.equalsIgnoreCase("SUCCESS")){
                            Toast.makeText(AfterWorkActivity.this, "Send Successfully", Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                            startActivity(new Intent(getApplicationContext(), ServiceReportActivity.class));
                            finish();
                        }else{
                            progressDialog.dismiss();
                            Toast.makeText(AfterWorkActivity.this, "Please try again later", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        Toast.makeText(AfterWorkActivity.this, "Please try again later", Toast.LENGTH_SHORT).show();
                    }
                    Log.d(TAG, "onResponse: After TRY Catch.");
                },
                error -> {
                    VolleyLog.d(TAG, "Error: " + error.getMessage());
                    progressDialog.dismiss();
                    Toast.makeText(AfterWorkActivity.this, "Please try again later", Toast.LENGTH_SHORT).show();
                }) {
            //passing some header parameters
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };

        // One application-wide request queue is reused for every submission.
        RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();
        // The first argument is the timeout per attempt in milliseconds, 200000 ms being 200
        // seconds; the retry count and backoff are Volley's defaults.
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(200000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(jsonArrayRequest);
    }

    /**
     * Starts the sync chain for locally kept rows: table 2, then 3, then 4. Each step posts a
     * table's rows when checkTable reports data, and otherwise, or on any exception, moves
     * straight to the next table, so one empty or failing table doesn't stop the rest.
     */
    private void checkData2(){
        try {
            boolean result = db.checkTable("AFTER_WORK_TABLE2");
            if (result) {
                Log.wtf(TAG,"checkData2: Data present in database");
                jarr2 = db.getAfterWorkData2("AFTER_WORK_TABLE2");
                sendAssignment2(jarr2);
            }else{
                Log.wtf(TAG,"Data not Present2: "+jarr2.toString());
                checkData3();
            }
        } catch (Exception e) {
            Log.d(TAG,"check2: "+e);
            checkData3();
        }
    }

    /**
     * Posts table 2's rows without a progress dialog of its own. Only a SUCCESS status deletes
     * this complaint's rows from AFTER_WORK_TABLE2; every outcome, network errors included,
     * continues to checkData3, so unsent rows stay in the table.
     */
    private void sendAssignment2(JSONArray jarrr2){
        //making json array request
        String webRequest = "https://api.example/webApisafty/api/Complain/UpdComplainAfterWorkNew";
        Log.wtf(TAG,"sendRequest URL2: "+webRequest);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.POST, webRequest, jarrr2,
                response -> {
                    Log.d(TAG, "onResponse2" + response.toString());
                    try {
                        JSONObject jObj = response.getJSONObject(0);
                        String status = jObj.getString("status");
                        Log.wtf(TAG,"Response2 Success::"+status);
                        if (status.equalsIgnoreCase("SUCCESS")){
                            // The id is trimmed so stray spaces in the preference value don't stop
                            // the match.
                            String whereArgs[] = {COMPLAIN_ID.trim()};
                            db.delete("AFTER_WORK_TABLE2", "COMPLAIN_ID = ? ", whereArgs);
                            Log.w(TAG, "record DELETED AFTER_WORK_TABLE2 Table: ");
                            checkData3();
                            Toast.makeText(AfterWorkActivity.this, "Second image successfully", Toast.LENGTH_SHORT).show();
                        }else{
                            checkData3();
                            Toast.makeText(AfterWorkActivity.this, "Data saved local and kindly Sync for send before work data" , Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        checkData3();
                        Toast.makeText(AfterWorkActivity.this, "Data saved local and kindly Sync for send before work data" , Toast.LENGTH_SHORT).show();
                    }
                    Log.d(TAG, "onResponse2: After TRY Catch.");
                },
                error -> {
                    VolleyLog.d(TAG, "Error: " + error.getMessage());
                    checkData3();
                    Toast.makeText(AfterWorkActivity.this, "Data saved local and kindly Sync for send before work data", Toast.LENGTH_SHORT).show();
                }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };

        // Same shared queue and 200-second timeout as sendAssignment.
        RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(200000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(jsonArrayRequest);
    }

    /**
     * Same step for AFTER_WORK_TABLE3, handing over to checkData4 whether or not there is data.
     */
    private void checkData3(){
        try {
            boolean result = db.checkTable("AFTER_WORK_TABLE3");
            if (result) {
                Log.wtf(TAG,"checkData3: Data present in database");
                JSONArray jarr3 = db.getAfterWorkData3("AFTER_WORK_TABLE3");
                sendAssignment3(jarr3);
            }else{
                checkData4();
            }
        } catch (Exception e) {
            Log.d(TAG,"check3: "+e);
            checkData4();
        }
    }

    /**
     * Works like sendAssignment2 for table 3: rows are deleted only on SUCCESS, and checkData4
     * runs after every outcome.
     */
    private void sendAssignment3(JSONArray jarr3){
        //making json array request
        String webRequest = "https://api.example/webApisafty/api/Complain/UpdComplainAfterWorkNew";
        Log.wtf(TAG,"sendRequest URL3: "+webRequest);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.POST, webRequest, jarr3,
                response -> {
                    Log.d(TAG, "onResponse3" + response.toString());
                    try {
                        JSONObject jObj = response.getJSONObject(0);
                        String status = jObj.getString("status");
                        Log.wtf(TAG,"Response Success3::"+status);
                        if (status.equalsIgnoreCase("SUCCESS")){
                            String whereArgs[] = {COMPLAIN_ID.trim()};
                            db.delete("AFTER_WORK_TABLE3", "COMPLAIN_ID = ? ", whereArgs);
                            Log.w(TAG, "record DELETED AFTER_WORK_TABLE3 Table: ");
                            checkData4();
                            Toast.makeText(AfterWorkActivity.this, "Third image successfully", Toast.LENGTH_SHORT).show();
                        }else{
                            checkData4();
                            Toast.makeText(AfterWorkActivity.this, "Data saved local and kindly Sync for send before work data" , Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        checkData4();
                        Toast.makeText(AfterWorkActivity.this, "Data saved local and kindly Sync for send before work data" , Toast.LENGTH_SHORT).show();
                    }
                    Log.d(TAG, "onResponse: After TRY Catch.");
                },
                error -> {
                    VolleyLog.d(TAG, "Error: " + error.getMessage());
                    checkData4();
                    Toast.makeText(AfterWorkActivity.this, "Data saved local and kindly Sync for send before work data" , Toast.LENGTH_SHORT).show();
                }) {
            //passing some header parameters
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };

        RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(200000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(jsonArrayRequest);
    }

    /**
     * Last step. With table 4 data it hands over to sendAssignment4; otherwise it closes the
     * progress dialog, sets WORKSTATUS to "3" for this complaint in COMPLAIN_TABLE and opens
     * ServiceReportActivity. An exception here is only logged, so neither the update nor the
     * navigation happens.
     */
    private void checkData4(){
        try {
            boolean result = db.checkTable("AFTER_WORK_TABLE4");
            if (result) {
                Log.wtf(TAG,"checkData4: Data present in database");
                JSONArray jarr4 = db.getAfterWorkData4("AFTER_WORK_TABLE4");
                sendAssignment4(jarr4);
            }else{
                progressDialog.dismiss();
                String whereArgs2[] = {COMPLAIN_ID.trim()};
                ContentValues values = new ContentValues();
                values.put("WORKSTATUS", "3");
                db.update("COMPLAIN_TABLE", values, "COMPLAIN_ID = ? ", whereArgs2);
                startActivity(new Intent(getApplicationContext(), ServiceReportActivity.class));
                finish();
            }
        } catch (Exception e) {
            Log.d(TAG,"check4: "+e);
        }
    }

    /**
     * Ends the chain. Every outcome sets WORKSTATUS to "3", closes the dialog and moves to
     * ServiceReportActivity; only SUCCESS also deletes this complaint's rows from
     * AFTER_WORK_TABLE4, so the local rows survive any failure.
     */
    private void sendAssignment4(JSONArray jarr4){
        //making json array request
        String webRequest = "https://api.example/webApisafty/api/Complain/UpdComplainAfterWorkNew";
        Log.wtf(TAG,"sendRequest URL4: "+webRequest);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.POST, webRequest, jarr4,
                response -> {
                    Log.d(TAG, "onResponse4" + response.toString());
                    try {
                        JSONObject jObj = response.getJSONObject(0);
                        String status = jObj.getString("status");
                        Log.wtf(TAG,"Response Success4::"+status);
                        if (status.equalsIgnoreCase("SUCCESS")){
                            String whereArgs[] = {COMPLAIN_ID.trim()};
                            db.delete("AFTER_WORK_TABLE4", "COMPLAIN_ID = ? ", whereArgs);
                            Log.w(TAG, "record DELETED AFTER_WORK_TABLE4 Table: ");

                            String whereArgs2[] = {COMPLAIN_ID.trim()};
                            ContentValues values = new ContentValues();
                            values.put("WORKSTATUS", "3");
                            db.update("COMPLAIN_TABLE", values, "COMPLAIN_ID = ? ", whereArgs2);
                            progressDialog.dismiss();
                            Toast.makeText(AfterWorkActivity.this, "All Image Send Successfully", Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(getApplicationContext(), ServiceReportActivity.class));
                            finish();
                        }else{
                            progressDialog.dismiss();
                            String whereArgs2[] = {COMPLAIN_ID.trim()};
                            ContentValues values = new ContentValues();
                            values.put("WORKSTATUS", "3");
                            db.update("COMPLAIN_TABLE", values, "COMPLAIN_ID = ? ", whereArgs2);
                            Toast.makeText(AfterWorkActivity.this, "Data saved local and kindly Sync for send before work data" , Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(getApplicationContext(), ServiceReportActivity.class));
                            finish();
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        String whereArgs2[] = {COMPLAIN_ID.trim()};
                        ContentValues values = new ContentValues();
                        values.put("WORKSTATUS", "3");
                        db.update("COMPLAIN_TABLE", values, "COMPLAIN_ID = ? ", whereArgs2);
                        Toast.makeText(AfterWorkActivity.this, "Data saved local and kindly Sync for send before work data" , Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(getApplicationContext(), ServiceReportActivity.class));
                        finish();
                    }
                    Log.d(TAG, "onResponse: After TRY Catch.");
                },
                error -> {
                    VolleyLog.d(TAG, "Error: " + error.getMessage());
                    progressDialog.dismiss();
                    String whereArgs2[] = {COMPLAIN_ID.trim()};
                    ContentValues values = new ContentValues();
                    values.put("WORKSTATUS", "3");
                    db.update("COMPLAIN_TABLE", values, "COMPLAIN_ID = ? ", whereArgs2);
                    startActivity(new Intent(getApplicationContext(), ServiceReportActivity.class));
                    finish();
                    Toast.makeText(AfterWorkActivity.this, "Data saved local and kindly Sync for send before work data" , Toast.LENGTH_SHORT).show();
                }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };

        RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(200000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(jsonArrayRequest);
    }

    //creating an image file to get uri from it
    private Uri createImageUri(){
        // Names resolve to the second, so two calls within the same second give the same file
        // name.
        String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss",Locale.getDefault()).format(new Date())+"_addtrack.png";
        File directory = new File(getApplicationContext().getFilesDir(),fileName);
        return FileProvider.getUriForFile(getApplicationContext(),getApplicationContext().getPackageName(),directory);
    }

    /**
     * Loads the images the server already holds for this complaint and user. The dialog here is a
     * local variable, separate from the progressDialog field. An empty array changes nothing, and
     * a network error only closes the dialog, so every card keeps the visibility set in the
     * layout.
     */
    private void GetAfterImageDetails(){
        SpotsDialog progressDialog = new SpotsDialog(this, R.style.Custom);
        progressDialog.setCancelable(false);
        progressDialog.show();

        try {
            // COMPLAIN_ID and USERID are appended as they are, without URL encoding.
            String webRequest = "https://api.example/webApisafty/api/Complain/GetAfterImageDetails?complainId="+COMPLAIN_ID+"&userId="+USERID;
            Log.wtf(TAG,"LeaveRequest URL: "+webRequest);

            JsonArrayRequest jsonObjectRequest = new JsonArrayRequest  (webRequest, response -> {
                Log.e(TAG, "Response: "+response );
                if(response.length() > 0) {
                    // Only the first entry of the list is used.
                    List<AfterWork> afterWorkList = new Gson().fromJson(response.toString(), new TypeToken<List<AfterWork>>() {}.getType() );

                   beforeImg1 = afterWorkList.get(0).getAfterImage1();
                   beforeImg2 = afterWorkList.get(0).getAfterImage2();
                   beforeImg3 = afterWorkList.get(0).getAfterImage3();
                   beforeImg4 = afterWorkList.get(0).getAfterImage4();

                    // A slot counts as filled only when its URL is non-null and contains
                    // COMPLAIN_ID; with COMPLAIN_ID "42", a URL string that includes 42 passes and
                    // an empty one fails.
                    if (GlobalClass.Companion.isNotNull(beforeImg1) && beforeImg1.contains(COMPLAIN_ID)) {
                        Glide.with(getApplicationContext()).load("" + beforeImg1).into(img_first);
                        add_photo1.setVisibility(View.GONE);
                        // Only the first slot sets firstImg, which lets submit skip validate.
                        firstImg = true;
                    }else {
                        // INVISIBLE hides the next card but keeps its space in the layout; a
                        // capture in this slot shows it again.
                        cardView2.setVisibility(View.INVISIBLE);
                    }

                    if (GlobalClass.Companion.isNotNull(beforeImg2) && beforeImg2.contains(COMPLAIN_ID)) {
                        Glide.with(getApplicationContext()).load("" + beforeImg2).into(img_second);
                        add_photo2.setVisibility(View.GONE);
                    }else {
                        cardView3.setVisibility(View.INVISIBLE);
                    }

                    if (GlobalClass.Companion.isNotNull(beforeImg3) && beforeImg3.contains(COMPLAIN_ID)) {
                        Glide.with(getApplicationContext()).load("" + beforeImg3).into(img_third);
                        add_photo3.setVisibility(View.GONE);

                    }else {
                        cardView4.setVisibility(View.INVISIBLE);
                    }

                    // The fourth slot has no card after it, so there is no else branch.
                    if (GlobalClass.Companion.isNotNull(beforeImg4) && beforeImg4.contains(COMPLAIN_ID)) {
                        Glide.with(getApplicationContext()).load("" + beforeImg4).into(img_fourth);
                        add_photo4.setVisibility(View.GONE);
                    }

                }
                progressDialog.dismiss();
            }, error -> {
                Log.d(TAG, "Server Error: " + error.getMessage());
                progressDialog.dismiss();
            });

            RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(200000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            Log.d(TAG, "sendRequest: requestQueue");
            requestQueue.add(jsonObjectRequest);
        }catch (Exception e){
            Log.d(TAG,"getData: "+e);
            progressDialog.dismiss();
        }
    }

    /**
     * type tells FullImageActivity whether image holds Base64 text or a URL; the click handlers
     * pass "base64" for new captures and "url" for server images.
     */
    private void openFullImageActivity(String image, String type) {
        Intent intent = new Intent(getApplicationContext(), FullImageActivity.class);
        intent.putExtra("imgUrl", image);
        intent.putExtra("type", type);
        startActivity(intent);
    }

}
