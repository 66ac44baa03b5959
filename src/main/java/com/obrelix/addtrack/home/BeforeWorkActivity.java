/*
 * Android screen where a technician records up to four before-work photos for the complaint held
 * in preferences, checks GPS and the distance to the client, and posts the photos with position,
 * address and time to a web API. On open it asks the server which photos already exist for this
 * complaint and shows them; a server copy of photo 1 allows Skip and lets Submit bypass
 * validation. Photos taken here go from the camera result into Base64 JPEG strings that checkData
 * packs into a one-element JSON array for sendAssignment, which opens SpareUsedActivity on a
 * SUCCESS reply. A second chain, checkData2 through sendAssignment4, sends rows from local tables
 * BEFORE_WORK_TABLE2, 3 and 4 one after another, deletes each table's rows on success, and ends by
 * setting WORKSTATUS "1" on the complaint and opening SpareUsedActivity. The encodedImage and
 * beforeImg fields, firstImgFound, lati/longi and progressDialog are the state these handlers
 * share.
 */
package com.obrelix.addtrack.home;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.obrelix.addtrack.FullImageActivity;
import com.obrelix.addtrack.R;
import com.obrelix.addtrack.database.DatabaseHandler;
import com.obrelix.addtrack.model.BeforeWork;
import com.obrelix.addtrack.util.AppPreferences;
import com.obrelix.addtrack.util.Base64;
import com.obrelix.addtrack.util.Constants;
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
import java.io.IOException;
import java.lang.reflect.Type;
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
 * Click handlers, camera launchers and Volley callbacks all run on the main thread and share the
 * fields below; the geocoder lookup is the one background task and hands its result back through
 * runOnUiThread.
 */
public class BeforeWorkActivity extends AppCompatActivity {

    private static final String TAG = "BeforeWorkActivity";
    /**
     * First address line from the geocoder; it stays null until the background lookup returns a
     * result, and checkData sends whatever it holds at the moment of submit as BefWorkLocation.
     */
    String befWorkLocation;
    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult; results under any
     * other code are ignored there.
     */
    public static final int RequestPermissionCode = 7;
    /**
     * Hint labels over each slot, hidden once that slot shows a picture from the camera or the
     * server.
     */
    private TextView add_photo1, add_photo2, add_photo3, add_photo4;
    /**
     * Cards for slots 2 to 4; a card is hidden when the server has no picture for the slot before
     * it and shown again when that earlier slot is captured, so photos are filled in order.
     */
    private CardView cardView2, cardView3, cardView4;
    /**
     * Base64 JPEG of each photo captured on this screen, null until a capture succeeds; once set,
     * tapping the slot opens the full view instead of the camera, and these strings are what
     * checkData posts.
     */
    String encodedImage1, encodedImage2, encodedImage3, encodedImage4;
    GPSTracker gps;
    private ImageView img_first, img_second, img_third, img_fourth;
    /**
     * Used by the local-table chain to read pending rows, delete them after a successful send and
     * update COMPLAIN_TABLE.
     */
    DatabaseHandler db;
    /**
     * Assigned and shown in sendAssignment; dismissed there or at the end of the local-table chain
     * in checkData4 and sendAssignment4. getBeforeWorkDetails uses a separate local dialog.
     */
    private SpotsDialog progressDialog;
    /**
     * Read once from AppPreferences in onCreate, each defaulting to "" when absent; COMPLAIN_ID
     * selects the complaint in both server URLs and in every local delete and update.
     */
    String TYPE, USERID, USERNAME, BRANCH_CODE, MANAGER_ID, MANAGER_NAME, COMP_CODE, COMPLAIN_ID, CLIENT_NAME, SERVICE_TYPE;
    /**
     * Server URLs of pictures already uploaded for this complaint; empty strings until
     * getBeforeWorkDetails replaces them with what the parsed BeforeWork returns.
     */
    private String beforeImg1 = "", beforeImg2 = "", beforeImg3 = "", beforeImg4 = "";
    /**
     * jarr is rebuilt on every submit; jarr2 and jarr3 keep the last rows read from the local
     * tables.
     */
    private JSONArray jarr = new JSONArray(), jarr2 = new JSONArray(), jarr3 = new JSONArray();
    /**
     * Set only when the server already holds picture 1 for this complaint; it enables Skip and
     * lets Submit go ahead without validate().
     */
    private boolean firstImgFound = false;
    /**
     * Client coordinates as strings from preferences, passed unchanged to
     * Constants.findDistanceFromClient.
     */
    private String Key_Latitude_Api = "", Key_Longitude_Api = "";
    /**
     * Device position; 0.0 until a fix is read, refreshed at each Submit tap.
     */
    double lati, longi;

    /**
     * Registered in onCreate, one per slot, so each camera result writes only its own encodedImage
     * field and view.
     */
    private ActivityResultLauncher<Intent> imgFirstResultLauncher, imgSecondResultLauncher, imgThirdResultLauncher, imgFourthResultLauncher;

    /**
     * Reads location and preferences, wires the four slots and two buttons, registers the camera
     * launchers and then starts the server lookup; the click listeners read the launcher fields
     * only when tapped, after onCreate has assigned them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_before_work);
        // The location is read before the geocoder runs because the lookup uses lati and longi.
        // Without a fix they keep their default 0.0 here; submit reads them again from the tracker.
        gps = new GPSTracker(BeforeWorkActivity.this);
        db = new DatabaseHandler(BeforeWorkActivity.this);
        if (gps.canGetLocation()) {
             lati = gps.getLatitude(); // returns latitude
             longi = gps.getLongitude(); // returns longitude
            Log.wtf(TAG, "GetLocation: "+lati+"////"+longi);
        } else {
            // Ask user to enable GPS/network in settings
            gps.showSettingsAlert();
        }
        // Only one result is requested and only its first address line is kept. An IOException
        // from the geocoder is logged and leaves befWorkLocation null; the screen still opens.
        // The lookup may wait on the network, so it runs off the main thread.
        new Thread(() -> {
            try {
                Geocoder geocoder;
                List<Address> addresses;
                geocoder = new Geocoder(this, Locale.getDefault());

                addresses = geocoder.getFromLocation(lati, longi, 1); // This only a single address data

                Log.w(TAG, "Map Addresses -> " + addresses);

                // A null or empty list leaves befWorkLocation unchanged.
                if (addresses != null && addresses.size() > 0) {
                    // The field is written on the main thread, the same thread on which checkData
                    // later reads it.
                    runOnUiThread(() -> befWorkLocation = addresses.get(0).getAddressLine(0));
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
        Button bt_submit = findViewById(R.id.btn_submit);
        Button bt_skip = findViewById(R.id.btn_skip);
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
        // Every key falls back to "" when absent, and the empty string is then used as is in URLs
        // and queries.
        AppPreferences preferences = AppPreferences.getInstance();
        TYPE = preferences.getString("type", "");
        USERID = preferences.getString("user_id", "");
        USERNAME = preferences.getString("user_name", "");
        BRANCH_CODE = preferences.getString("branch_code", "");
        MANAGER_ID = preferences.getString("managerId", "");
        MANAGER_NAME = preferences.getString("managerName", "");
        COMP_CODE = preferences.getString("comp_code", "");
        COMPLAIN_ID = preferences.getString("complain_id", "");
        CLIENT_NAME = preferences.getString("Client_Name", "");
        SERVICE_TYPE = preferences.getString("Service_Type", "");
        Key_Latitude_Api = preferences.getString("KEY_LATITUDE_API","");
        Key_Longitude_Api = preferences.getString("KEY_LONGITUDE_API","");

        // Skip needs internet and a GPS check, and goes ahead only when the server already has
        // picture 1; otherwise the toast tells a user with a local, unsent picture 1 to submit it,
        // and anyone else to take it first.
        bt_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GlobalClass.Companion.isInternetOn(BeforeWorkActivity.this))
                {
                    if (gps.checkGPSAndDisplayPopUp()) {
                        if (firstImgFound) {
                            alertSubmit2();
                        } else {
                            // isNotNull on encodedImage1 tells apart a photo captured here but not
                            // yet sent from no photo at all.
                            if (GlobalClass.Companion.isNotNull(encodedImage1)) {
                                GlobalClass.Companion.showToast(BeforeWorkActivity.this, "Please submit first photo");
                            } else {
                                GlobalClass.Companion.showToast(BeforeWorkActivity.this, "Please upload first photo then you can skip this step");
                            }
                        }
                    }
                }
                else
                {
                    GlobalClass.Companion.showToast(BeforeWorkActivity.this, getString(R.string.no_internet_connection_available));
                }

            }
        });

        // Submit needs internet and a passing GPS check before anything is sent.
        bt_submit.setOnClickListener(v -> {
            if (GlobalClass.Companion.isInternetOn(BeforeWorkActivity.this))
            {
                if (gps.checkGPSAndDisplayPopUp()) {
                    // Read again, as GPS may have been turned on since the screen opened.
                    lati = gps.getLatitude();
                    longi = gps.getLongitude();
                    // When findDistanceFromClient returns true for the fresh position against the
                    // client's stored coordinates, the client_message dialog must be confirmed
                    // with OK before submitClickEvent runs; No only closes it.
                    if (Constants.findDistanceFromClient(lati, longi,Key_Latitude_Api,Key_Longitude_Api)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle("Alert");
                        builder.setMessage(R.string.client_message);
                        builder.setCancelable(false);
                        builder.setPositiveButton("OK",(dialog, which) -> submitClickEvent());

                        builder.setNegativeButton("No", (dialog, which) -> dialog.cancel());

                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                    } else {
                        submitClickEvent();
                    }
                }
            }
            else
            {
                GlobalClass.Companion.showToast(BeforeWorkActivity.this, getString(R.string.no_internet_connection_available));
            }

        });

        // Each slot follows the same order: a photo captured here opens full screen from its
        // Base64 string, else a server photo accepted by checkImageUrl opens from its URL, else
        // the camera starts if permissions are held; without them only the permission request is
        // shown and the user must tap again after granting.
        img_first.setOnClickListener(v -> {
            if (GlobalClass.Companion.isNotNull(encodedImage1)) {
                openFullImageActivity(encodedImage1, "base64");
            }
            else {
                if (GlobalClass.Companion.checkImageUrl(beforeImg1, COMPLAIN_ID)) {
                    openFullImageActivity(beforeImg1, "url");
                }
                else {
                    if (CheckingPermissionIsEnabledOrNot()) {
                        Intent photoCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        imgFirstResultLauncher.launch(photoCaptureIntent);
                    } else {
                        RequestMultiplePermission();
                    }
                }
            }
        });

        // Same order as slot 1, using encodedImage2, beforeImg2 and imgSecondResultLauncher.
        img_second.setOnClickListener(v -> {
            if (GlobalClass.Companion.isNotNull(encodedImage2)) {
                openFullImageActivity(encodedImage2, "base64");
                }
            else {
                if (GlobalClass.Companion.checkImageUrl(beforeImg2, COMPLAIN_ID)) {
                    openFullImageActivity(beforeImg2, "url");
                }
                else {
                    if (CheckingPermissionIsEnabledOrNot()) {
                        Intent photoCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        imgSecondResultLauncher.launch(photoCaptureIntent);
                    } else {
                        RequestMultiplePermission();
                    }
                }
            }
        });

        // Same order as slot 1, for slot 3.
        img_third.setOnClickListener(v -> {
            if (GlobalClass.Companion.isNotNull(encodedImage3)) {
                openFullImageActivity(encodedImage3, "base64");
            }
            else {
                if (GlobalClass.Companion.checkImageUrl(beforeImg3, COMPLAIN_ID)) {
                    openFullImageActivity(beforeImg3, "url");
                }
                else {
                    if (CheckingPermissionIsEnabledOrNot()) {
                        Intent photoCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        imgThirdResultLauncher.launch(photoCaptureIntent);
                    } else {
                        RequestMultiplePermission();
                    }
                }
            }
        });
        // Same order as slot 1, for slot 4.
        img_fourth.setOnClickListener(v -> {
            if (GlobalClass.Companion.isNotNull(encodedImage4)) {
                openFullImageActivity(encodedImage4, "base64");
            }
            else {
                if (GlobalClass.Companion.checkImageUrl(beforeImg4, COMPLAIN_ID)) {
                    openFullImageActivity(beforeImg4, "url");
                }
                else {
                    if (CheckingPermissionIsEnabledOrNot()) {
                        Intent photoCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        imgFourthResultLauncher.launch(photoCaptureIntent);
                    } else {
                        RequestMultiplePermission();
                    }
                }
            }
        });

        // The capture intent carries no output file, so the camera returns a thumbnail bitmap in
        // the "data" extra; it is compressed to JPEG at quality 100, Base64-encoded into
        // encodedImage1, and the same JPEG bytes are decoded for display so the view shows exactly
        // what will be sent.
        imgFirstResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // A cancelled capture, any result other than RESULT_OK, leaves encodedImage1 and the
            // slot as they were.
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent cameraResult = result.getData();
                if (cameraResult != null) {
                    Bitmap bitmap = (Bitmap) cameraResult.getExtras().get("data");
                    if (bitmap != null) {
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                        byte[] byteArray = byteArrayOutputStream.toByteArray();
                        encodedImage1 = Base64.encodeBytes(byteArray);
                        Bitmap decodedByte = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                        img_first.setImageBitmap(decodedByte);
                        add_photo1.setVisibility(View.GONE);
                        // Revealing cardView2 opens the next slot only after picture 1 exists.
                        cardView2.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Same steps as slot 1, storing encodedImage2 and revealing cardView3.
        imgSecondResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent cameraResult = result.getData();
                if (cameraResult != null) {
                    Bitmap bitmap = (Bitmap) cameraResult.getExtras().get("data");
                    if (bitmap != null) {
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                        byte[] byteArray = byteArrayOutputStream.toByteArray();
                        encodedImage2 = Base64.encodeBytes(byteArray);
                        Bitmap decodedByte = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                        img_second.setImageBitmap(decodedByte);
                        add_photo2.setVisibility(View.GONE);
                        cardView3.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Same steps as slot 1, storing encodedImage3 and revealing cardView4.
        imgThirdResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent cameraResult = result.getData();
                if (cameraResult != null) {
                    Bitmap bitmap = (Bitmap) cameraResult.getExtras().get("data");
                    if (bitmap != null) {
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                        byte[] byteArray = byteArrayOutputStream.toByteArray();
                        encodedImage3 = Base64.encodeBytes(byteArray);
                        Bitmap decodedByte = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                        img_third.setImageBitmap(decodedByte);
                        add_photo3.setVisibility(View.GONE);
                        cardView4.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Last slot: stores encodedImage4 and reveals no further card.
        imgFourthResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent cameraResult = result.getData();
                if (cameraResult != null) {
                    Bitmap bitmap = (Bitmap) cameraResult.getExtras().get("data");
                    if (bitmap != null) {
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                        byte[] byteArray = byteArrayOutputStream.toByteArray();
                        encodedImage4 = Base64.encodeBytes(byteArray);
                        Bitmap decodedByte = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                        img_fourth.setImageBitmap(decodedByte);
                        add_photo4.setVisibility(View.GONE);
                    }
                }
            }
        });
        initToolBar();
        // Runs last, once every view the response callback writes into has been found.
        getBeforeWorkDetails();

    }

    /**
     * Reached after the distance check. When picture 1 is already on the server validation is
     * skipped, so the post can carry null for all four encodedImage fields; otherwise validate()
     * must find a local picture 1 first.
     */
    private void submitClickEvent() {
        if (firstImgFound) {
            alertSubmit();
        } else {
            if (validate())
                alertSubmit();
        }
    }

    /**
     * FullImageActivity receives the value as imgUrl together with a type of "base64" or "url"
     * that says how to read it.
     */
    private void openFullImageActivity(String imgEncodeUrl, String pickType) {
        Intent i = new Intent(BeforeWorkActivity.this, FullImageActivity.class);
        i.putExtra("imgUrl", imgEncodeUrl);
        i.putExtra("type", pickType);
        startActivity(i);
    }

    /**
     * The back arrow finishes this screen without sending anything.
     */
    public void initToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    /**
     * From API 33 (TIRAMISU) it asks for the three media read permissions, camera and
     * READ_EXTERNAL_STORAGE; below that only camera and READ_EXTERNAL_STORAGE. The answer arrives
     * in onRequestPermissionsResult under RequestPermissionCode.
     */
    private void RequestMultiplePermission() {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Creating String Array with Permissions.
            ActivityCompat.requestPermissions(BeforeWorkActivity.this, new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, RequestPermissionCode);
        } else {

            // Creating String Array with Permissions.
            ActivityCompat.requestPermissions(BeforeWorkActivity.this, new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, RequestPermissionCode);
        }
    }

    /**
     * Only shows a toast and never starts the camera, so the user taps the slot again. Camera
     * state is read from checkSelfPermission, while the second flag is grantResults[1], the second
     * entry of the request array: READ_MEDIA_AUDIO from API 33, READ_EXTERNAL_STORAGE below.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {

            case RequestPermissionCode:

                // Android delivers empty result arrays when the request is interrupted; then no
                // toast is shown.
                if (grantResults.length > 0) {

                    boolean CameraPermission = ContextCompat.checkSelfPermission(BeforeWorkActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
                    boolean ExternalStoragePermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    if (CameraPermission && ExternalStoragePermission) {

                        Toast.makeText(BeforeWorkActivity.this, "Permission Granted", Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(BeforeWorkActivity.this, "Permission Denied", Toast.LENGTH_LONG).show();

                    }
                }

                break;
        }
    }

    //Runtime Permission Access Code Here
    //checking Permission is Enable / Not

    public boolean CheckingPermissionIsEnabledOrNot() {

        // From API 33 the three media read permissions and camera must all be granted,
        // READ_EXTERNAL_STORAGE is not checked there; below 33 camera and READ_EXTERNAL_STORAGE
        // must both be granted. Any denial sends the tap to RequestMultiplePermission instead of
        // the camera.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int FirstPermissionResult = ContextCompat.checkSelfPermission(BeforeWorkActivity.this, Manifest.permission.READ_MEDIA_IMAGES);
            int SecondPermissionResult = ContextCompat.checkSelfPermission(BeforeWorkActivity.this, Manifest.permission.READ_MEDIA_AUDIO);
            int ThirdPermissionResult = ContextCompat.checkSelfPermission(BeforeWorkActivity.this, Manifest.permission.READ_MEDIA_VIDEO);
            int CameraPermissionResult = ContextCompat.checkSelfPermission(BeforeWorkActivity.this, Manifest.permission.CAMERA);
            return FirstPermissionResult == PackageManager.PERMISSION_GRANTED &&
                    SecondPermissionResult == PackageManager.PERMISSION_GRANTED &&
                    ThirdPermissionResult == PackageManager.PERMISSION_GRANTED &&
                    CameraPermissionResult == PackageManager.PERMISSION_GRANTED;
        } else {
            int FirstPermissionResult = ContextCompat.checkSelfPermission(BeforeWorkActivity.this, Manifest.permission.CAMERA);
            int SecondPermissionResult = ContextCompat.checkSelfPermission(BeforeWorkActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
            return FirstPermissionResult == PackageManager.PERMISSION_GRANTED &&
                    SecondPermissionResult == PackageManager.PERMISSION_GRANTED;
        }

    }

    /**
     * Camera results arrive through the registered launchers, not here; this override only passes
     * the call on.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only picture 1 is required; pictures 2 to 4 may still be null and are posted as they are.
     * Returns false with a toast when encodedImage1 fails isNotNull.
     */
    public Boolean validate() {
        boolean valid = true;
        if (!GlobalClass.Companion.isNotNull(encodedImage1)) {
            valid = false;
            Toast.makeText(this, "Please upload first Image.", Toast.LENGTH_SHORT).show();
        }
        return valid;
    }

    /**
     * Yes opens SpareUsedActivity and finishes this screen without posting anything or touching
     * the local tables.
     */
    public void alertSubmit2() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Do you want to Skip");
        builder.setMessage("Press Yes to Skip");
        builder.setCancelable(false);

        builder.setPositiveButton("Yes", (dialog, which) -> {
            startActivity(new Intent(BeforeWorkActivity.this, SpareUsedActivity.class));
            finish();
        });

        builder.setNegativeButton("No", (dialog, which) -> dialog.cancel());

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Last confirmation before sending; Yes builds and posts the payload through checkData, No
     * leaves every slot as it is.
     */
    public void alertSubmit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Do you want to Send Before Work Data");
        builder.setMessage("Press Yes to Send");
        builder.setCancelable(false);

        builder.setPositiveButton("Yes", (dialog, which) -> checkData());

        builder.setNegativeButton("No", (dialog, which) -> dialog.cancel());

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Builds one JSON object for the current complaint and wraps it in a one-element array for the
     * POST. The timestamp uses device local time as yyyy-MM-dd HH:mm:ss; latitude and longitude
     * are the values read at the Submit tap, so without a fix they go out as "0.0"; Status is
     * always "Pending".
     */
    private void checkData() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String formattedDate = dateFormat.format(c.getTime());
        // LinkedHashMap keeps the keys in the order they are put.
        Map<String, String> postParam = new LinkedHashMap<>();
        postParam.put("UserID", USERID);
        postParam.put("complainId", COMPLAIN_ID);
        postParam.put("BefWorkObservationDate", formattedDate);
        postParam.put("BefImage1", encodedImage1);
        postParam.put("BefImage2", encodedImage2);
        postParam.put("BefImage3", encodedImage3);
        postParam.put("BefImage4", encodedImage4);
        postParam.put("BefWorkLatitude", String.valueOf(lati));
        postParam.put("BefWorkLongitude", String.valueOf(longi));
        postParam.put("BefWorkLocation", befWorkLocation);
        postParam.put("Status", "Pending");
        JSONObject jsonObject = new JSONObject(postParam);
        // A fresh array each time, so a submit after a failed one carries only the current object,
        // not both.
        jarr = new JSONArray();
        jarr.put(jsonObject);
        sendAssignment(jarr);
    }

    /**
     * Posts the array behind a non-cancelable progress dialog. The reply must be a JSON array
     * whose first object has a status field; only SUCCESS, in any letter case, opens
     * SpareUsedActivity and finishes. Another status, a malformed reply or a network error
     * dismisses the dialog and keeps the screen, so Submit can be pressed again.
     */
    private void sendAssignment(final JSONArray jsonArray) {
        String URL = "https://tracker.example/webApisafty/api/Complain/UpdComplainBeforeWorkNew";
        progressDialog = new SpotsDialog(BeforeWorkActivity.this, R.style.Custom);
        progressDialog.setCancelable(false);
        progressDialog.show();
        Log.wtf(TAG, "sendRequest URL: " + URL);
        JsonArrayRequest volleyRequest = new JsonArrayRequest(Request.Method.POST, URL, jsonArray, response -> {
            Log.d(TAG, "onResponse" + response.toString());
            try {
                // getJSONObject(0) throws on an empty array or a non-object first element, which
                // lands in the catch below with the same retry toast.
                JSONObject jsonObject = response.getJSONObject(0);
                String status = jsonObject.getString("status");
                Log.wtf(TAG, "Response Success::" + status);
                if (status.equalsIgnoreCase("SUCCESS")) {
                    Toast.makeText(BeforeWorkActivity.this, "Data Send Successfully", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();

                    startActivity(new Intent(BeforeWorkActivity.this, SpareUsedActivity.class));
                    finish();
                } else {
                    Toast.makeText(BeforeWorkActivity.this, "Please try again later", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                Toast.makeText(BeforeWorkActivity.this, "Please try again later", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
            Log.d(TAG, "onResponse: After TRY Catch.");

        }, error -> {
            VolleyLog.d(TAG, "Error: " + error.getMessage());
            progressDialog.dismiss();
            Toast.makeText(BeforeWorkActivity.this, "Please try again later", Toast.LENGTH_SHORT).show();
        }) {
            // Adds a JSON Content-Type header; the body is the array given to the constructor.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();
        // 200000 ms, 200 seconds, for the first attempt, with Volley's default retry count; each
        // retry lengthens the timeout by the default backoff multiplier.
        volleyRequest.setRetryPolicy(new DefaultRetryPolicy(200000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(volleyRequest);
    }

    /**
     * Start of the local-table chain: each checkData step sends its table's rows when checkTable
     * reports true, otherwise moves straight to the next table, and an exception also moves on.
     * The order is table 2, 3, then 4, and the chain ends in SpareUsedActivity unless checkData4
     * itself throws.
     */
    private void checkData2() {
        try {
            if (db.checkTable("BEFORE_WORK_TABLE2")) {
                Log.wtf(TAG, "checkData2: Data present in database");
                // The rows go out together as one array held in jarr2.
                jarr2 = db.getBeforeWorkData2("BEFORE_WORK_TABLE2");
                sendAssignment2(jarr2);
            } else {
                Log.wtf(TAG, "Data not Present2: " + jarr2.toString());
                checkData3();
            }
        } catch (Exception e) {
            Log.d(TAG, "check2: " + e);
            checkData3();
        }
    }

    /**
     * Same endpoint as sendAssignment but without a dialog of its own. SUCCESS deletes this
     * complaint's TABLE2 rows; any other status, a parse failure or a network error keeps them for
     * a later sync. Every outcome continues with checkData3, so one failing table does not stop
     * the rest.
     */
    private void sendAssignment2(final JSONArray jsonArray) {
        String URL = "https://tracker.example/webApisafty/api/Complain/UpdComplainBeforeWorkNew";
        Log.wtf(TAG, "sendRequest URL2: " + URL);
        JsonArrayRequest volleyRequest = new JsonArrayRequest(Request.Method.POST, URL, jsonArray, response -> {
            Log.d(TAG, "onResponse2" + response.toString());
            try {
                JSONObject jsonObject = response.getJSONObject(0);
                String status = jsonObject.getString("status");
                Log.wtf(TAG, "Response2 Success::" + status);
                if (status.equalsIgnoreCase("SUCCESS")) {
                    String[] args = {COMPLAIN_ID.trim()};
                    // Removes the rows whose COMPLAIN_ID equals the trimmed preference value.
                    db.delete("BEFORE_WORK_TABLE2", "COMPLAIN_ID = ? ", args);
                    Log.w(TAG, "record DELETED BEFORE_WORK_TABLE2 Table: ");
                    checkData3();
                    Toast.makeText(BeforeWorkActivity.this, "Second image send successfully", Toast.LENGTH_SHORT).show();
                } else {
                    checkData3();
                    Toast.makeText(BeforeWorkActivity.this, "Data saved local and kindly Sync for send before work data", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                checkData3();
                Toast.makeText(BeforeWorkActivity.this, "Data saved local and kindly Sync for send before work data", Toast.LENGTH_SHORT).show();
            }
            Log.d(TAG, "onResponse2: After TRY Catch.");
        }, error -> {
            VolleyLog.d(TAG, "Error: " + error.getMessage());
            checkData3();
            Toast.makeText(BeforeWorkActivity.this, "Data saved local and kindly Sync for send before work data", Toast.LENGTH_SHORT).show();
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();
        volleyRequest.setRetryPolicy(new DefaultRetryPolicy(200000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(volleyRequest);
    }

    /**
     * Same shape as checkData2 for BEFORE_WORK_TABLE3, moving on to checkData4 when checkTable
     * reports false or anything throws.
     */
    private void checkData3() {
        try {
            if (db.checkTable("BEFORE_WORK_TABLE3")) {
                Log.wtf(TAG, "checkData3: Data present in database");
                jarr3 = db.getBeforeWorkData3("BEFORE_WORK_TABLE3");
                sendAssignment3(jarr3);
            } else {
                Log.wtf(TAG, "Data not Present3: " + jarr3.toString());
                checkData4();
            }
        } catch (Exception e) {
            Log.d(TAG, "check3: " + e);
            checkData4();
        }
    }

    /**
     * Mirror of sendAssignment2 for TABLE3, with checkData4 as the next step on every outcome.
     */
    private void sendAssignment3(final JSONArray jsonArray) {
        String URL = "https://tracker.example/webApisafty/api/Complain/UpdComplainBeforeWorkNew";
        Log.wtf(TAG, "sendRequest URL3: " + URL);
        JsonArrayRequest volleyRequest = new JsonArrayRequest(Request.Method.POST, URL, jsonArray, response -> {
            Log.d(TAG, "onResponse3" + response.toString());
            try {
                JSONObject jsonObject = response.getJSONObject(0);
                String status = jsonObject.getString("status");
                Log.wtf(TAG, "Response Success3::" + status);
                if (status.equalsIgnoreCase("SUCCESS")) {
                    // Here the next step starts before the delete; checkData4 may already queue
                    // its request or finish the activity, and the delete still runs right after on
                    // this thread.
                    checkData4();
                    String[] args = {COMPLAIN_ID.trim()};
                    db.delete("BEFORE_WORK_TABLE3", "COMPLAIN_ID = ? ", args);
                    Log.w(TAG, "record DELETED BEFORE_WORK_TABLE3 Table: ");
                    Toast.makeText(BeforeWorkActivity.this, "Third image send successfully", Toast.LENGTH_SHORT).show();
                } else {
                    checkData4();
                    Toast.makeText(BeforeWorkActivity.this, "Data saved local and kindly Sync for send before work data", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                checkData4();
                Toast.makeText(BeforeWorkActivity.this, "Data saved local and kindly Sync for send before work data", Toast.LENGTH_SHORT).show();
            }
            Log.d(TAG, "onResponse: After TRY Catch.");
        }, error -> {
            VolleyLog.d(TAG, "Error: " + error.getMessage());
            checkData4();
            Toast.makeText(BeforeWorkActivity.this, "Data saved local and kindly Sync for send before work data", Toast.LENGTH_SHORT).show();
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();
        volleyRequest.setRetryPolicy(new DefaultRetryPolicy(200000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(volleyRequest);
    }

    /**
     * Last table. With data it hands off to sendAssignment4; otherwise it dismisses the
     * progressDialog field set by sendAssignment, sets WORKSTATUS "1" on the complaint's
     * COMPLAIN_TABLE row and opens SpareUsedActivity. An exception here is only logged and the
     * screen stays open.
     */
    private void checkData4() {
        try {
            if (db.checkTable("BEFORE_WORK_TABLE4")) {
                Log.wtf(TAG, "checkData4: Data present in database");
                final JSONArray jarr4 = db.getBeforeWorkData4("BEFORE_WORK_TABLE4");
                sendAssignment4(jarr4);
            } else {
                progressDialog.dismiss();
                String[] args = {COMPLAIN_ID.trim()};
                ContentValues contentValues = new ContentValues();
                contentValues.put("WORKSTATUS", "1");
                db.update("COMPLAIN_TABLE", contentValues, "COMPLAIN_ID = ? ", args);
                startActivity(new Intent(BeforeWorkActivity.this, SpareUsedActivity.class));
                finish();
            }
        } catch (Exception e) {
            Log.d(TAG, "check4: " + e);
        }
    }

    /**
     * Last request of the chain. On success, another status, a parse failure or a network error
     * alike, the dialog is dismissed, the complaint gets WORKSTATUS "1" and SpareUsedActivity
     * opens; only SUCCESS also deletes the TABLE4 rows, and the other outcomes keep them with a
     * toast asking for a later sync.
     */
    private void sendAssignment4(final JSONArray jsonArray) {
        String URL = "https://tracker.example/webApisafty/api/Complain/UpdComplainBeforeWorkNew";
        Log.wtf(TAG, "sendRequest URL4: " + URL);
        JsonArrayRequest volleyRequest = new JsonArrayRequest(Request.Method.POST, URL, jsonArray, response -> {
            Log.wtf(TAG, "onResponse4" + response.toString());
            try {
                JSONObject jsonObject = response.getJSONObject(0);
                String status = jsonObject.getString("status");
                Log.wtf(TAG, "Response Success4::" + status);
                if (status.equalsIgnoreCase("SUCCESS")) {
                    String[] args = {COMPLAIN_ID.trim()};
                    db.delete("BEFORE_WORK_TABLE4", "COMPLAIN_ID = ? ", args);
                    Log.w(TAG, "record DELETED BEFORE_WORK_TABLE4 Table: ");

                    ContentValues contentValues = new ContentValues();
                    contentValues.put("WORKSTATUS", "1");
                    // Reuses args, so the same trimmed COMPLAIN_ID picks the COMPLAIN_TABLE row.
                    db.update("COMPLAIN_TABLE", contentValues, "COMPLAIN_ID = ? ", args);
                    progressDialog.dismiss();
                    Toast.makeText(BeforeWorkActivity.this, "Image Send Successfully", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(BeforeWorkActivity.this, SpareUsedActivity.class));
                    finish();
                } else {
                    progressDialog.dismiss();
                    String[] args = {COMPLAIN_ID.trim()};
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("WORKSTATUS", "1");
                    db.update("COMPLAIN_TABLE", contentValues, "COMPLAIN_ID = ? ", args);
                    startActivity(new Intent(BeforeWorkActivity.this, SpareUsedActivity.class));
                    finish();
                    Toast.makeText(BeforeWorkActivity.this, "Data saved local and kindly Sync for send before work data", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Log.w(TAG, "catch Block: ");
                progressDialog.dismiss();
                String[] args = {COMPLAIN_ID.trim()};
                ContentValues contentValues = new ContentValues();
                contentValues.put("WORKSTATUS", "1");
                db.update("COMPLAIN_TABLE", contentValues, "COMPLAIN_ID = ? ", args);
                startActivity(new Intent(BeforeWorkActivity.this, SpareUsedActivity.class));
                finish();
                Toast.makeText(BeforeWorkActivity.this, "Data saved local and kindly Sync for send before work data", Toast.LENGTH_SHORT).show();
            }
            Log.d(TAG, "onResponse: After TRY Catch.");
        }, error -> {
            // The network-error path ends the same way as a failed status: rows stay, the
            // complaint is still marked and the flow moves on.
            VolleyLog.d(TAG, "Error: " + error.getMessage());
            Log.w(TAG, "onErrorResponse: ");
            progressDialog.dismiss();
            String[] args = {COMPLAIN_ID.trim()};
            ContentValues contentValues = new ContentValues();
            contentValues.put("WORKSTATUS", "1");
            db.update("COMPLAIN_TABLE", contentValues, "COMPLAIN_ID = ? ", args);
            startActivity(new Intent(BeforeWorkActivity.this, SpareUsedActivity.class));
            finish();
            Toast.makeText(BeforeWorkActivity.this, "Data saved local and kindly Sync for send before work data", Toast.LENGTH_SHORT).show();
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();
        volleyRequest.setRetryPolicy(new DefaultRetryPolicy(200000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(volleyRequest);
    }

    /**
     * Loads what the server already holds for this complaint and user. Gson parses the reply into
     * BeforeWork objects and only the first is read. A picture counts as present when its URL
     * passes isNotNull and contains COMPLAIN_ID; Glide then loads it and its hint label is hidden,
     * while a missing picture N hides card N+1 so later slots cannot be filled first.
     */
    private void getBeforeWorkDetails() {
        // This local dialog shadows the progressDialog field, so the load never touches the one
        // sendAssignment uses.
        final SpotsDialog progressDialog = new SpotsDialog(BeforeWorkActivity.this, R.style.Custom);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait");
        progressDialog.show();
        try {
            String LeaveRequestURL = "https://tracker.example/webApisafty/api/Complain/GetBeforeWorkDetails?complainId=" + COMPLAIN_ID+"&userId="+USERID;
            Log.wtf(TAG, "LeaveRequest URL: " + LeaveRequestURL);
            JsonArrayRequest request = new JsonArrayRequest(LeaveRequestURL, response -> {
                Log.e(TAG, "Response: " + response);
                // An empty array means nothing is uploaded yet: no card is hidden and
                // firstImgFound stays false, so Submit needs a local picture 1.
                if (response.length() > 0) {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<BeforeWork>>() {
                    }.getType();
                    ArrayList<BeforeWork> beforeWorkArrayList = gson.fromJson(response.toString(), listType);
                    beforeImg1 = beforeWorkArrayList.get(0).getBeforeImage1();
                    beforeImg2 = beforeWorkArrayList.get(0).getBeforeImage2();
                    beforeImg3 = beforeWorkArrayList.get(0).getBeforeImage3();
                    beforeImg4 = beforeWorkArrayList.get(0).getBeforeImage4();

                    // Example: with a COMPLAIN_ID of "C12", a URL ending in C12_1.jpg counts as
                    // picture 1, while an empty URL or one without C12 hides cardView2.
                    if (GlobalClass.Companion.isNotNull(beforeImg1) && beforeImg1.contains(COMPLAIN_ID)) {
                        Glide.with(getApplicationContext()).load("" + beforeImg1).into(img_first);
                        add_photo1.setVisibility(View.GONE);

                        firstImgFound = true;
                    } else {
                        cardView2.setVisibility(View.INVISIBLE);
                    }

                    if (GlobalClass.Companion.isNotNull(beforeImg2) && beforeImg2.contains(COMPLAIN_ID)) {
                        Glide.with(getApplicationContext()).load("" + beforeImg2).into(img_second);
                        add_photo2.setVisibility(View.GONE);
                    } else {
                        cardView3.setVisibility(View.INVISIBLE);
                    }
                    if (GlobalClass.Companion.isNotNull(beforeImg3) && beforeImg3.contains(COMPLAIN_ID)) {
                        Glide.with(getApplicationContext()).load("" + beforeImg3).into(img_third);
                        add_photo3.setVisibility(View.GONE);
                    } else {
                        cardView4.setVisibility(View.INVISIBLE);
                    }

                    // Picture 4 has no following card, so a missing one hides nothing.
                    if (GlobalClass.Companion.isNotNull(beforeImg4) && beforeImg4.contains(COMPLAIN_ID)) {
                        Glide.with(getApplicationContext()).load("" + beforeImg4).into(img_fourth);
                        add_photo4.setVisibility(View.GONE);
                    }

                }
                progressDialog.dismiss();
            }, error -> {
                // On a network or server error the dialog closes with no card hidden and
                // firstImgFound still false, the same as an empty reply.
                Log.d(TAG, "Server Error: " + error.getMessage());
                progressDialog.dismiss();
            });
            RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();
            // Same 200-second first timeout and default retries as the POSTs.
            request.setRetryPolicy(new DefaultRetryPolicy(200000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            Log.d(TAG, "sendRequest: requestQueue");
            requestQueue.add(request);
        } catch (Exception e) {
            Log.d(TAG, "getData: " + e);
            progressDialog.dismiss();
        }
    }
}
