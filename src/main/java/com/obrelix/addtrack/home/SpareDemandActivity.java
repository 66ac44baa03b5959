/*
 * Records a spare-part demand for the complaint whose id is saved in preferences. Up to four
 * camera photos and a remark are collected, tagged with GPS coordinates and a geocoded address,
 * and posted as a one-element JSON array. onCreate reads the session values, wires the image slots
 * and buttons, and finally calls GetSpareDemandDetails. That call loads any images and remarks
 * already on the server, which decide whether a slot shows a stored image or opens the camera.
 * Submit goes through validate (skipped once the server holds a first image) and a confirm dialog
 * to sendAssignment, which moves to AfterWorkActivity on a SUCCESS status; Skip goes there after
 * its own confirmation. A separate chain, checkData2 to checkData4, posts rows kept in local
 * before-work tables one table at a time, then marks the complaint in COMPLAIN_TABLE and opens
 * SpareUsedActivity.
 */
package com.obrelix.addtrack.home;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_MEDIA_AUDIO;
import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static android.Manifest.permission.READ_MEDIA_VIDEO;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.obrelix.addtrack.FullImageActivity;
import com.obrelix.addtrack.R;
import com.obrelix.addtrack.database.DatabaseHandler;
import com.obrelix.addtrack.model.SpareDemand;
import com.obrelix.addtrack.util.AppPreferences;
import com.obrelix.addtrack.util.Base64;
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
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Screen state lives in fields shared by the click listeners, launcher callbacks and Volley
 * callbacks. All of these run on the main thread, except the geocoder thread, which hands its
 * result back through runOnUiThread.
 */
public class SpareDemandActivity extends AppCompatActivity {

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult;
     * results with any other code fall through the switch untouched.
     */
    public static final int RequestPermissionCode  = 7 ;

    private final static String TAG = "SpareDemandActivity";
    // User Data Variables
    String USERID, USERNAME, MANAGER_NAME, MANAGER_ID, BRANCH_CODE,TYPE,COMPLAIN_ID,
            SERVICE_TYPE, CLIENT_NAME, COMP_CODE,befWorkLocation;

    /**
     * Base64 of the JPEG captured for each slot. Each stays null until its launcher callback
     * stores a photo, and all four go into the submit payload as they are, so an empty slot
     * contributes a null value.
     */
    String encodedImage1,encodedImage2, encodedImage3, encodedImage4;
    /**
     * One launcher per slot, so each camera result lands in its own field and ImageView. They are
     * registered during onCreate, as registerForActivityResult requires, and before any slot can
     * be tapped.
     */
    private ActivityResultLauncher<Intent> imgFirstResultLauncher;
    private ActivityResultLauncher<Intent> imgSecondResultLauncher;
    private ActivityResultLauncher<Intent> imgThirdResultLauncher;
    private ActivityResultLauncher<Intent> imgFourthResultLauncher;
    /**
     * Tapping a slot image views its photo, or opens the camera when the slot has none.
     */
    private ImageView img_first, img_second, img_third, img_fourth;
    /**
     * Placeholder labels hidden once a slot holds a captured or server image.
     */
    private TextView add_photo1, add_photo2,add_photo3,add_photo4;
    /**
     * Cards for slots 2 to 4. GetSpareDemandDetails hides a card when the slot before it has no
     * server image, and a capture in the previous slot makes it visible again, so new photos are
     * added in slot order.
     */
    private CardView cardView2,cardView3,cardView4;

    private EditText enterRemarkEt;
    private View viewRemarksBtn;
    /**
     * Server image URLs filled by GetSpareDemandDetails. Until then they are empty, and the slot
     * listeners test them with checkImageUrl against COMPLAIN_ID to decide whether a stored image
     * exists.
     */
    private String beforeImg1="", beforeImg2="", beforeImg3="", beforeImg4="";
    /**
     * Created by sendAssignment and dismissed in its callbacks; the checkData4 and sendAssignment4
     * paths dismiss the same field.
     */
    private  SpotsDialog progressDialog;
    private JSONArray jarr=new JSONArray();
    /**
     * Rows read from BEFORE_WORK_TABLE2 and BEFORE_WORK_TABLE3 before posting. Their text is
     * logged when the matching table has no data.
     */
    private JSONArray jarr2=new JSONArray();
    private JSONArray jarr3=new JSONArray();
    /**
     * Parallel lists from the server: the remark at index i belongs to the date at index i, and
     * showDetailAlert reads both with one index.
     */
    ArrayList<String> remarks_history = new ArrayList<>();
    ArrayList<String> remarks_date = new ArrayList<>();

    DatabaseHandler db;
    /**
     * Coordinates sent with the demand. They are set in onCreate when a fix exists and read again
     * on every accepted submit tap.
     */
    double lati,longi;
    GPSTracker gps;

    /**
     * Set when the server already holds a first image for this complaint. Submit then skips
     * validate, so neither a remark nor a new first photo is required.
     */
    private boolean firstImg = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spare_demand);

        // Local database used by the checkData chain to read pending before-work rows, delete them
        // after upload and update COMPLAIN_TABLE.
        db = new DatabaseHandler(this);

        gps=new GPSTracker(this);

        // When no location is available, lati and longi keep their default 0.0 and are geocoded;
        // submit reads them again from the tracker.
        if (gps.canGetLocation()) {

            lati = gps.getLatitude();
            longi = gps.getLongitude();
            Log.wtf(TAG, "GetLocation: " + lati + "////" + longi);
        } else {
            gps.showSettingsAlert();
        }
        // The lookup may wait on the network, so it runs off the main thread.
        new Thread(() -> {
            Geocoder geocoder = null;
            List<Address> addresses;
            geocoder = new Geocoder(this, Locale.getDefault());

            try {
                // Asks for at most one address. befWorkLocation is written on the UI thread so the
                // submit handler reads it there. It stays null when no address comes back or the
                // lookup throws. If Yes is pressed before this finishes, the payload carries
                // whatever value the field holds at that moment.
                addresses = geocoder.getFromLocation(lati, longi, 1);
                Log.w(TAG, "Map Addresses -> " + addresses);
                if (addresses != null && addresses.size() > 0) {
                    runOnUiThread(() -> befWorkLocation = addresses.get(0).getAddressLine(0));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();


        Button btn_submit = findViewById(R.id.btn_submit);
        Button btn_skip = findViewById(R.id.btn_skip);

         viewRemarksBtn = findViewById(R.id.viewRemarksBtn);

        img_first = findViewById(R.id.img_first);
        img_second = findViewById(R.id.img_second);
        img_third = findViewById(R.id.img_third);
        img_fourth = findViewById(R.id.img_fourth);

        add_photo1 = findViewById(R.id.add_photo1);
        add_photo2 = findViewById(R.id.add_photo2);
        add_photo3 = findViewById(R.id.add_photo3);
        add_photo4 = findViewById(R.id.add_photo4);

        cardView2=findViewById(R.id.cardview2);
        cardView3=findViewById(R.id.cardview3);
        cardView4=findViewById(R.id.cardview4);

        enterRemarkEt = findViewById(R.id.enterRemarkEt);

        // Every identifier the screen sends comes from session values in AppPreferences, each read
        // with an empty string as the default. COMPLAIN_ID also filters the server image URLs and
        // keys every local delete and update.
        AppPreferences appPreferences = AppPreferences.getInstance();
        TYPE = appPreferences.getString("type", "");
        USERID = appPreferences.getString("user_id", "");
        USERNAME = appPreferences.getString("user_name", "");
        BRANCH_CODE = appPreferences.getString("branch_code", "");
        MANAGER_ID = appPreferences.getString("managerId", "");
        MANAGER_NAME = appPreferences.getString("managerName", "");
        COMP_CODE = appPreferences.getString("comp_code", "");
        COMPLAIN_ID = appPreferences.getString("complain_id", "");
        CLIENT_NAME=appPreferences.getString("Client_Name","");
        SERVICE_TYPE=appPreferences.getString("Service_Type","");

        // Submit checks in order: connectivity, then the GPS check (which can show its own popup
        // and return false), then validate unless firstImg is set, then the confirm dialog. A
        // failed step stops there without further feedback beyond its own toast or popup.
        btn_submit.setOnClickListener(v -> {

             if (GlobalClass.Companion.isInternetOn(this)){
                 if (gps.checkGPSAndDisplayPopUp()){
                     // Read again, as GPS may have been turned on since the screen opened.
                     lati = gps.getLatitude();
                     longi = gps.getLongitude();
                     // With a first image already on the server, validation is bypassed, so an
                     // empty remark is sent as an empty string.
                     if (firstImg){
                         alertSubmit();
                     }else {
                         if (validate()) {
                             alertSubmit();
                         }
                     }
                 }
             }else {
                 GlobalClass.Companion.showToast(this, getString(R.string.no_internet_connection_available));
             }
        });

        // Skip needs only connectivity and GPS. It posts nothing and, after confirmation, moves to
        // AfterWorkActivity, discarding any captures made here.
        btn_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (GlobalClass.Companion.isInternetOn(SpareDemandActivity.this)){
                    if (gps.checkGPSAndDisplayPopUp()) {
                        alertSubmit2();
                    }
                }else {
                    GlobalClass.Companion.showToast(SpareDemandActivity.this, getString(R.string.no_internet_connection_available));
                }

            }
        });

        // The remark list shown comes from the last GetSpareDemandDetails response. The
        // connectivity check here does not trigger a new fetch.
        viewRemarksBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (GlobalClass.Companion.isInternetOn(SpareDemandActivity.this)){
                    showDetailAlert(viewRemarksBtn);
                }else {
                    GlobalClass.Companion.showToast(SpareDemandActivity.this, getString(R.string.no_internet_connection_available));
                }

            }
        });
        // Each slot chooses in priority order. A fresh capture is viewed as Base64; otherwise a
        // server URL that passes checkImageUrl is viewed by URL; otherwise the camera opens if
        // permissions are held, or they are requested. After a grant the user must tap again,
        // since nothing relaunches the camera.
        img_first.setOnClickListener(v -> {
            if (GlobalClass.Companion.isNotNull(encodedImage1)) {
                openFullImageActivity(encodedImage1,"base64");
            } else {
                if (GlobalClass.Companion.checkImageUrl(beforeImg1,COMPLAIN_ID)){
                    openFullImageActivity(beforeImg1,"url");
                }else {
                    if (CheckingPermissionIsEnabledOrNot()) {
                        Intent imgIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        imgFirstResultLauncher.launch(imgIntent);
                    } else {
                        RequestMultiplePermission();
                    }
                }

            }
        });
        // Same three-way choice as slot one, using the second slot's capture, URL and launcher.
        img_second.setOnClickListener(v -> {
            if (GlobalClass.Companion.isNotNull(encodedImage2)) {
                openFullImageActivity(encodedImage2,"base64");
            } else {
                if (GlobalClass.Companion.checkImageUrl(beforeImg2,COMPLAIN_ID)){
                    openFullImageActivity(beforeImg2,"url");
                }else {
                    if (CheckingPermissionIsEnabledOrNot()) {
                        Intent imgIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        imgSecondResultLauncher.launch(imgIntent);
                    } else {
                        RequestMultiplePermission();
                    }
                }

            }
        });
        // Same three-way choice for the third slot.
        img_third.setOnClickListener(v -> {
            if (GlobalClass.Companion.isNotNull(encodedImage3)) {
                openFullImageActivity(encodedImage3,"base64");
            } else {
                if (GlobalClass.Companion.checkImageUrl(beforeImg3,COMPLAIN_ID)){
                    openFullImageActivity(beforeImg3,"url");
                }else {
                    if (CheckingPermissionIsEnabledOrNot()) {
                        Intent imgIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        imgThirdResultLauncher.launch(imgIntent);
                    } else {
                        RequestMultiplePermission();
                    }
                }

            }
        });
        // Same three-way choice for the fourth slot.
        img_fourth.setOnClickListener(v -> {
            if (GlobalClass.Companion.isNotNull(encodedImage4)) {
                openFullImageActivity(encodedImage4,"base64");
            } else {
                if (GlobalClass.Companion.checkImageUrl(beforeImg4,COMPLAIN_ID)){
                    openFullImageActivity(beforeImg4,"url");
                }else {
                    if (CheckingPermissionIsEnabledOrNot()) {
                        Intent imgIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        imgFourthResultLauncher.launch(imgIntent);
                    } else {
                        RequestMultiplePermission();
                    }
                }

            }
        });


        // ACTION_IMAGE_CAPTURE without an output URI returns only a small bitmap in the "data"
        // extra. It is compressed to quality-100 JPEG and stored as Base64 for upload. The preview
        // is decoded from those same bytes, so it matches what is sent. Making cardView2 visible
        // opens the next slot.
        imgFirstResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                            if (bitmap != null) {
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                byte[] bytes = stream.toByteArray();
                                encodedImage1 = Base64.encodeBytes(bytes);
                                Bitmap bm = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                img_first.setImageBitmap(bm);

                                add_photo1.setVisibility(View.GONE);
                                cardView2.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
        );


        // Same handling for slot two; a successful capture reveals cardView3.
        imgSecondResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                            if (bitmap != null) {
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                Objects.requireNonNull(bitmap).compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                byte[] bytes = stream.toByteArray();
                                encodedImage2 = Base64.encodeBytes(bytes);
                                Bitmap bm = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                img_second.setImageBitmap(bm);

                                add_photo2.setVisibility(View.GONE);
                                cardView3.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
        );

        // Same handling for slot three; a successful capture reveals cardView4.
        imgThirdResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                            if (bitmap != null) {
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                Objects.requireNonNull(bitmap).compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                byte[] bytes = stream.toByteArray();
                                encodedImage3 = Base64.encodeBytes(bytes);
                                Bitmap bm = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                img_third.setImageBitmap(bm);

                                add_photo3.setVisibility(View.GONE);
                                cardView4.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
        );

        // Fourth and last slot: there is no further card to reveal, so only the placeholder text
        // is hidden.
        imgFourthResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                            if (bitmap != null) {
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                Objects.requireNonNull(bitmap).compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                byte[] bytes = stream.toByteArray();
                                encodedImage4 = Base64.encodeBytes(bytes);
                                Bitmap bm = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                img_fourth.setImageBitmap(bm);

                                add_photo4.setVisibility(View.GONE);
                            }
                        }
                    }
                }
        );

        // The details fetch is started last, after every view field and launcher is assigned,
        // because its callback writes into those views and flags.
        initToolBar();

        GetSpareDemandDetails();
    }

    /**
     * Callers pass either "base64" with encoded capture data or "url" with a server address, so
     * the receiving screen gets both the value and its kind in the extras.
     */
    private void openFullImageActivity(String imgUrl, String type) {
        Intent intent = new Intent(SpareDemandActivity.this, FullImageActivity.class);
        intent.putExtra("imgUrl", imgUrl);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * The back arrow finishes the screen. Captures exist only in fields, so they are dropped.
     */
    public void initToolBar() {
        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        myToolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        myToolbar.setNavigationOnClickListener(v -> finish());
    }

    /**
     * The requested set depends on the API level. On 33 and above it is five entries:
     * READ_MEDIA_IMAGES, READ_MEDIA_AUDIO, READ_MEDIA_VIDEO, CAMERA and READ_EXTERNAL_STORAGE.
     * Below 33 it is CAMERA then READ_EXTERNAL_STORAGE. The indices read in
     * onRequestPermissionsResult depend on this exact order.
     */
    private void RequestMultiplePermission() {
        ActivityCompat.requestPermissions(this, Build.VERSION.SDK_INT >= 33 ? new String[]{
                READ_MEDIA_IMAGES,READ_MEDIA_AUDIO,READ_MEDIA_VIDEO,
                        CAMERA, READ_EXTERNAL_STORAGE}
                :new String[] {CAMERA, READ_EXTERNAL_STORAGE}, RequestPermissionCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case RequestPermissionCode:
                if (grantResults.length > 0) {
                    // Results follow the order of the request array. On API 33 and above, CAMERA
                    // is index 3 and READ_MEDIA_IMAGES at index 0 stands for storage. Below 33
                    // they are CAMERA and READ_EXTERNAL_STORAGE at index 0 and 1. The length check
                    // only covers an empty result; every request array has at least two entries.
                    boolean CameraPermission = grantResults[Build.VERSION.SDK_INT >= 33 ? 3 : 0] == PackageManager.PERMISSION_GRANTED;
                    boolean ReadExternalStoragePermission = grantResults[Build.VERSION.SDK_INT >= 33 ? 0 : 1] == PackageManager.PERMISSION_GRANTED;

                    if (CameraPermission && ReadExternalStoragePermission) {
                        Toast.makeText(this, "Permission Granted", Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(this, "Permission Denied", Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }

    /**
     * Returns true only if every checked permission is granted. For example, on API 34 with CAMERA
     * and READ_MEDIA_IMAGES granted but READ_MEDIA_AUDIO denied, it returns false, and the tapped
     * slot requests permissions instead of capturing.
     */
    public boolean CheckingPermissionIsEnabledOrNot() {
        if (Build.VERSION.SDK_INT >= 33){
            int CameraPermissionResult = ContextCompat.checkSelfPermission(this, READ_MEDIA_IMAGES);
            int ReadImagePermissionResult = ContextCompat.checkSelfPermission(this,READ_MEDIA_AUDIO);
            int ReadVideoPermission = ContextCompat.checkSelfPermission(this, READ_MEDIA_VIDEO);
            int CameraResult = ContextCompat.checkSelfPermission(this, CAMERA);
            // On API 33 and above the three media permissions and CAMERA are checked. Below
            // 33, CAMERA and READ_EXTERNAL_STORAGE are checked. The camera intent is launched only
            // when this returns true, so this set decides when capture is allowed.
            return CameraPermissionResult == PackageManager.PERMISSION_GRANTED &&ReadImagePermissionResult == PackageManager.PERMISSION_GRANTED &&ReadVideoPermission == PackageManager.PERMISSION_GRANTED && CameraResult == PackageManager.PERMISSION_GRANTED;
            }
        else {
            int CameraPermissionResult = ContextCompat.checkSelfPermission(this, CAMERA);
            int ReadExternalStoragePermission = ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE);

        return CameraPermissionResult == PackageManager.PERMISSION_GRANTED && ReadExternalStoragePermission == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Only forwards to the superclass; camera results arrive through the registered launchers
     * instead.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Stops at the first failure. A blank or whitespace-only remark gives one toast; otherwise a
     * missing first capture gives another. Slots 2 to 4 are not checked. For example, a remark of
     * "ok" with encodedImage1 set returns true, while "   " returns false before images are looked
     * at.
     */
    public Boolean validate() {
        boolean valid = false;
        if (enterRemarkEt.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Please enter spare demand remark", Toast.LENGTH_SHORT).show();
        } else {
            if (encodedImage1 == null || encodedImage1.isEmpty()) {
                Toast.makeText(this, "Please upload first Image.", Toast.LENGTH_SHORT).show();
            } else {
                valid = true;
            }
        }
        return valid;
    }

    /**
     * The payload is built only when Yes is pressed, so the timestamp, remark, coordinates and
     * address are those at confirmation time. The dialog is not cancelable, so the user must
     * choose Yes or No.
     */
    public void alertSubmit() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Do you want to Send Spare Demand Data");
        alertDialogBuilder.setMessage("Press Yes to Send");
        alertDialogBuilder.setCancelable(false);

        alertDialogBuilder.setPositiveButton("Yes", (arg0, arg1) -> {
            String enteredRemark = enterRemarkEt.getText().toString().trim();

            Map<String, String> params = new LinkedHashMap<>();

            Calendar c = Calendar.getInstance();
            // Local device time in 24-hour form, for example 15:02:09 for 3:02:09 PM, prefixed by
            // a year-month-day date.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            String datetime = df.format(c.getTime());

            params.put("UserID", USERID);
            params.put("complainId", COMPLAIN_ID);

            params.put("DemandSpearObservationDate", datetime);
            // Slots without a fresh capture contribute null. An image that exists only on the
            // server is not resent.
            params.put("DemandSpearImage1", encodedImage1);
            params.put("DemandSpearImage2", encodedImage2);
            params.put("DemandSpearImage3", encodedImage3);
            params.put("DemandSpearImage4", encodedImage4);
            params.put("DemandSpearWorkLatitude", String.valueOf(lati));
            params.put("DemandSpearWorkLongitude", String.valueOf(longi));
            params.put("DemandSpearWorkLocation", befWorkLocation);
            params.put("Remark", enteredRemark);

            // The endpoint takes a JSON array, so the single record is wrapped in a one-element
            // array.
            JSONArray arr = new JSONArray();
            arr.put(new JSONObject(params));
            Log.e("arr ", "" + arr);

            sendAssignment(arr);

        });
        alertDialogBuilder.setNegativeButton("No", (arg0, arg1) -> arg0.cancel());
        AlertDialog alertD = alertDialogBuilder.create();
        alertD.show();
    }



    /**
     * Skip confirmation. Only Yes navigates, and nothing is posted or stored.
     */
    public void alertSubmit2() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Do you want to Skip");
        alertDialogBuilder.setMessage("Press Yes to Skip");
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("Yes", (arg0, arg1) -> goToAfterWork());
        alertDialogBuilder.setNegativeButton("No", (arg0, arg1) -> arg0.cancel());
        AlertDialog alertD = alertDialogBuilder.create();
        alertD.show();
    }

    /**
     * finish removes this screen, so Back from AfterWorkActivity does not return to it.
     */
    private void goToAfterWork() {
        Intent gotoAfterWork = new Intent(SpareDemandActivity.this, AfterWorkActivity.class);
        startActivity(gotoAfterWork);
        finish();
    }

    /**
     * Posts the demand while a non-cancelable progress dialog blocks the screen until a response
     * or error arrives. Only a first element whose status equals SUCCESS, in any letter case,
     * leaves the screen. Any other status just dismisses the dialog and stays, with no message.
     */
    private void sendAssignment(JSONArray arr) {
        final String URl = "https://portal.example/webApisafty/api/Complain/UpdComplainDemandSpear";

        progressDialog =  new SpotsDialog(SpareDemandActivity.this,R.style.Custom);
        progressDialog.setCancelable(false);
        progressDialog.show();
        Log.wtf(TAG, "sendRequest URL: "+URl);
        JsonArrayRequest strReq = new JsonArrayRequest(Request.Method.POST, URl, arr,
                response -> {
                    Log.d(TAG, "onResponse" + response.toString());
                    progressDialog.dismiss();
                    try {
                        // An empty array or a missing "status" throws here. The catch then shows a
                        // message and leaves the user on this screen with the dialog already dismissed.
                        JSONObject jsonObject = response.getJSONObject(0);
                        String result = jsonObject.getString("status");
                        Log.wtf(TAG, "Response Success::" + result);
                        if (result.equalsIgnoreCase("SUCCESS")) {
                            goToAfterWork();
                        }
                    } catch (Exception e) {
                        Toast.makeText(this, "Spare demand data not sent, please try again", Toast.LENGTH_SHORT).show();
                    }
                    Log.d(TAG, "onResponse: After TRY Catch.");
                }, error -> {
            VolleyLog.d(TAG, "Error: " + error.getMessage());
            progressDialog.dismiss();
            Toast.makeText(this, "Spare demand data not sent, please try again", Toast.LENGTH_SHORT).show();
        }) {

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();

                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;

            }
        };
        RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();
        // Volley's DefaultRetryPolicy with a 200000 ms first timeout, the default single retry and
        // a backoff multiplier of 1. The retry therefore waits up to 400000 ms, giving large
        // Base64 uploads minutes before the error callback runs.
        strReq.setRetryPolicy(new DefaultRetryPolicy(200000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(strReq);

    }


    /**
     * Starts the chain that uploads stored before-work rows. Each step posts its table's rows, or
     * moves to the next table when the table has no data or reading throws. Tables 2, 3 and 4 are
     * handled strictly in that order, one request at a time.
     */
    private void checkData2() {
        try {
            if (db.checkTable("BEFORE_WORK_TABLE2")) {
                Log.wtf(TAG, "checkData2: Data present in database");
                jarr2=db.getBeforeWorkData2("BEFORE_WORK_TABLE2");
                sendAssignment2(jarr2);
            } else {
                Log.wtf(TAG, "Data not Present2: "+jarr2.toString());
                checkData3();
            }
        } catch (Exception e) {
            Log.d(TAG, "check2: "+e);
            checkData3();
        }
    }

    /**
     * On SUCCESS the complaint's rows in BEFORE_WORK_TABLE2 are deleted before continuing. On any
     * other status, a parse failure or a network error the rows stay for a later sync, and the
     * chain still continues with table 3.
     */
    private void sendAssignment2(JSONArray arr) {
        final String URl = "https://portal.example/webApisafty/api/Complain/UpdComplainBeforeWorkNew";

        Log.wtf(TAG, "sendRequest URL2: "+URl);
        JsonArrayRequest strReq = new JsonArrayRequest(Request.Method.POST, URl, arr,
                response -> {
                    Log.d(TAG, "onResponse2" + response.toString());
                    try {
                        JSONObject jsonObject = response.getJSONObject(0);
                        String result = jsonObject.getString("status");
                        Log.wtf(TAG, "Response2 Success::" + result);
                        if (result.equalsIgnoreCase("SUCCESS")) {

                            // Rows are matched by the trimmed complaint id, the same key used for
                            // every table in this chain.
                            String[] whereArgs = {COMPLAIN_ID.trim()};
                            db.delete("BEFORE_WORK_TABLE2", "COMPLAIN_ID = ? ", whereArgs);
                            Log.w(TAG, "record DELETED BEFORE_WORK_TABLE2 Table: ");
                            checkData3();
                            Toast.makeText(this, "Second image send successfully", Toast.LENGTH_SHORT).show();
                        } else {
                            checkData3();
                            Toast.makeText(this, "Data saved local and kindly Sync for send before work data", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        checkData3();
                        Toast.makeText(this, "Data saved local and kindly Sync for send before work data", Toast.LENGTH_SHORT).show();
                    }
                    Log.d(TAG, "onResponse2: After TRY Catch.");
                }, error -> {
            VolleyLog.d(TAG, "Error: " + error.getMessage());
            checkData3();
            Toast.makeText(this, "Data saved local and kindly Sync for send before work data", Toast.LENGTH_SHORT).show();
        }) {

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();

                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;

            }
        };
        RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();
        strReq.setRetryPolicy(new DefaultRetryPolicy(200000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(strReq);

    }

    /**
     * Same step for BEFORE_WORK_TABLE3. A read failure is only logged and handled like an empty
     * table.
     */
    private void checkData3() {
        try {
            if (db.checkTable("BEFORE_WORK_TABLE3")) {
                Log.wtf(TAG, "checkData3: Data present in database");
                jarr3=db.getBeforeWorkData3("BEFORE_WORK_TABLE3");
                sendAssignment3(jarr3);
            } else {
                Log.wtf(TAG, "Data not Present3: "+jarr3.toString());
                checkData4();
            }
        } catch (Exception e) {
            Log.d(TAG, "check3: "+e);
            checkData4();
        }
    }

    /**
     * Mirrors sendAssignment2 for table 3. Here checkData4 starts before the table 3 delete and
     * the toast.
     */
    private void sendAssignment3(JSONArray arr) {
        final String URl = "https://portal.example/webApisafty/api/Complain/UpdComplainBeforeWorkNew";

        Log.wtf(TAG, "sendRequest URL3: "+URl);
        JsonArrayRequest strReq = new JsonArrayRequest(Request.Method.POST, URl, arr,
                response -> {
                    Log.d(TAG, "onResponse3" + response.toString());
                    try {
                        JSONObject jsonObject = response.getJSONObject(0);
                        String result = jsonObject.getString("status");
                        Log.wtf(TAG, "Response Success3::" + result);
                        if (result.equalsIgnoreCase("SUCCESS")) {
                            checkData4();
                            String[] whereArgs = {COMPLAIN_ID.trim()};
                            db.delete("BEFORE_WORK_TABLE3", "COMPLAIN_ID = ? ", whereArgs);
                            Log.w(TAG, "record DELETED BEFORE_WORK_TABLE3 Table: ");
                            Toast.makeText(this, "Third image send successfully", Toast.LENGTH_SHORT).show();
                        } else {
                            checkData4();
                            Toast.makeText(this, "Data saved local and kindly Sync for send before work data", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        checkData4();
                        Toast.makeText(this, "Data saved local and kindly Sync for send before work data", Toast.LENGTH_SHORT).show();
                    }
                    Log.d(TAG, "onResponse: After TRY Catch.");

                }, error -> {
            VolleyLog.d(TAG, "Error: " + error.getMessage());
            checkData4();
            Toast.makeText(this, "Data saved local and kindly Sync for send before work data", Toast.LENGTH_SHORT).show();
        }) {

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();

                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;

            }
        };
        RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();
        strReq.setRetryPolicy(new DefaultRetryPolicy(200000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(strReq);

    }

    /**
     * Final step. Rows in BEFORE_WORK_TABLE4 are posted if present. Otherwise the chain ends here
     * by setting WORKSTATUS to 1 for the complaint and moving to SpareUsedActivity. An exception
     * is only logged, which leaves the screen open.
     */
    private void checkData4() {
        try {
            if (db.checkTable("BEFORE_WORK_TABLE4")) {
                Log.wtf(TAG, "checkData4: Data present in database");
                JSONArray jarr4 = db.getBeforeWorkData4("BEFORE_WORK_TABLE4");
                sendAssignment4(jarr4);
            } else {
                progressDialog.dismiss();

                String[] whereArgs = {COMPLAIN_ID.trim()};
                ContentValues values = new ContentValues();
                values.put("WORKSTATUS", "1");
                db.update("COMPLAIN_TABLE", values, "COMPLAIN_ID = ? ", whereArgs);
                Intent gotoSpareUsed = new Intent(SpareDemandActivity.this, SpareUsedActivity.class);
                startActivity(gotoSpareUsed);
                finish();
            }
        } catch (Exception e) {
            Log.d(TAG, "check4: "+e);
        }
    }

    /**
     * Always ends the chain. SUCCESS first deletes the table 4 rows. Every outcome, including
     * other statuses, parse failures and network errors, sets WORKSTATUS to 1 and opens
     * SpareUsedActivity, while unsent rows stay in the table for a later sync.
     */
    private void sendAssignment4(JSONArray arr) {
        final String URl = "https://portal.example/webApisafty/api/Complain/UpdComplainBeforeWorkNew";

        Log.wtf(TAG, "sendRequest URL4: "+URl);
        JsonArrayRequest strReq = new JsonArrayRequest(Request.Method.POST, URl, arr,
                response -> {
                    Log.wtf(TAG, "onResponse4" + response.toString());
                    try {
                        JSONObject jsonObject = response.getJSONObject(0);
                        String result = jsonObject.getString("status");
                        Log.wtf(TAG, "Response Success4::" + result);
                        if (result.equalsIgnoreCase("SUCCESS")) {
                            // The same where-args serve the delete in BEFORE_WORK_TABLE4 and the
                            // status update in COMPLAIN_TABLE.
                            String[] whereArgs = {COMPLAIN_ID.trim()};
                            db.delete("BEFORE_WORK_TABLE4", "COMPLAIN_ID = ? ", whereArgs);
                            Log.w(TAG, "record DELETED BEFORE_WORK_TABLE4 Table: ");

                            ContentValues values = new ContentValues();
                            values.put("WORKSTATUS", "1");
                            db.update("COMPLAIN_TABLE", values, "COMPLAIN_ID = ? ", whereArgs);
                            progressDialog.dismiss();

                            Toast.makeText(this, "Image Send Successfully", Toast.LENGTH_SHORT).show();
                            Intent gotoSpareUsed = new Intent(SpareDemandActivity.this, SpareUsedActivity.class);
                            startActivity(gotoSpareUsed);
                            finish();
                        } else {
                            progressDialog.dismiss();
                                    String[] whereArgs = {COMPLAIN_ID.trim()};
                                    ContentValues values = new ContentValues();
                                    values.put("WORKSTATUS", "1");
                                    db.update("COMPLAIN_TABLE", values, "COMPLAIN_ID = ? ", whereArgs);

                            Intent gotoSpareUsed = new Intent(SpareDemandActivity.this, SpareUsedActivity.class);
                            startActivity(gotoSpareUsed);
                            finish();
                            Toast.makeText(this, "Data saved local and kindly Sync for send before work data", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Log.w(TAG, "catch Block: ");
                        progressDialog.dismiss();
                                String[] whereArgs = {COMPLAIN_ID.trim()};
                                ContentValues values = new ContentValues();
                                values.put("WORKSTATUS", "1");
                                db.update("COMPLAIN_TABLE", values, "COMPLAIN_ID = ? ", whereArgs);

                        Intent gotoSpareUsed = new Intent(SpareDemandActivity.this, SpareUsedActivity.class);
                        startActivity(gotoSpareUsed);
                        finish();
                        Toast.makeText(this, "Data saved local and kindly Sync for send before work data", Toast.LENGTH_SHORT).show();
                    }
                    Log.d(TAG, "onResponse: After TRY Catch.");
                }, error -> {
            VolleyLog.d(TAG, "Error: " + error.getMessage());
            Log.w(TAG, "onErrorResponse: ");
            progressDialog.dismiss();

                    String[] whereArgs = {COMPLAIN_ID.trim()};
                    ContentValues values = new ContentValues();
                    values.put("WORKSTATUS", "1");
                    db.update("COMPLAIN_TABLE", values, "COMPLAIN_ID = ? ", whereArgs);

            Intent gotoSpareUsed = new Intent(SpareDemandActivity.this, SpareUsedActivity.class);
            startActivity(gotoSpareUsed);
            finish();
            Toast.makeText(this, "Data saved local and kindly Sync for send before work data", Toast.LENGTH_SHORT).show();
        }) {

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();

                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;

            }
        };
        RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();
        strReq.setRetryPolicy(new DefaultRetryPolicy(200000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(strReq);

    }

    /**
     * Fetches this complaint's record for this user with a GET, passing both ids as query
     * parameters. Only the first element of the response is read. It fills beforeImg1 to 4 and the
     * remark lists, sets firstImg, and decides which slots show a stored image and which cards
     * hide.
     */
    private void GetSpareDemandDetails() {

        // Non-cancelable wait dialog, dismissed on a response, on an error and when building the
        // request throws.
        final SpotsDialog dialog=new SpotsDialog(this, R.style.Custom);
        dialog.setCancelable(false);
        dialog.setMessage("Please wait");
        dialog.show();

        try {
            String URL = "https://portal.example/webApisafty/api/Complain/GetSpareDemandDetails?complainId="+COMPLAIN_ID+"&userId="+USERID;
            Log.wtf(TAG, "LeaveRequest URL: "+URL);

            JsonArrayRequest strReq = new JsonArrayRequest(URL, response -> {
                Log.e(TAG, "Response: "+response);

                if (response.length() > 0) {

                    //Parsing the fetched Json String to the Object
                    Type listType = new TypeToken<List<SpareDemand>>() {}.getType();
                    // Gson maps the array, turned back into a string, onto SpareDemand objects.
                    // Remarks and dates arrive as lists in that first object.
                    ArrayList<SpareDemand> resultData = new Gson().fromJson(String.valueOf(response), listType);
                    beforeImg1= resultData.get(0).getDemandSpearImage1();
                    beforeImg2= resultData.get(0).getDemandSpearImage2();
                    beforeImg3= resultData.get(0).getDemandSpearImage3();
                    beforeImg4= resultData.get(0).getDemandSpearImage4();
                    remarks_history= resultData.get(0).getRemarks();
                    remarks_date= resultData.get(0).getDemandSpearObservationDate();

                    // A null list, as Gson leaves when the field is absent, is handled the same as
                    // an empty one.
                    if (remarks_history != null && !remarks_history.isEmpty()) {
                        // Show the View
                        viewRemarksBtn.setVisibility(View.VISIBLE);
                    } else {
                        // Hide the View
                        viewRemarksBtn.setVisibility(View.GONE);
                    }

                    // A URL counts as a stored image only if it is non-null and contains the
                    // complaint id, for example a path holding "1234" for complaint 1234.
                    // Otherwise the next slot's card is hidden so new photos start here. Only slot
                    // one sets firstImg.
                    if (GlobalClass.Companion.isNotNull(beforeImg1) && beforeImg1.contains(COMPLAIN_ID)){
                        Glide.with(getApplicationContext()).load(beforeImg1).into(img_first);
                        add_photo1.setVisibility(View.GONE);
                        firstImg = true;
                    }else {
                        cardView2.setVisibility(View.INVISIBLE);
                    }
                    if (GlobalClass.Companion.isNotNull(beforeImg2) && beforeImg2.contains(COMPLAIN_ID)){
                        Glide.with(getApplicationContext()).load(beforeImg2).into(img_second);
                        add_photo2.setVisibility(View.GONE);
                    }else {
                        cardView3.setVisibility(View.INVISIBLE);
                    }
                    if (GlobalClass.Companion.isNotNull(beforeImg3) && beforeImg3.contains(COMPLAIN_ID)){
                        Glide.with(getApplicationContext()).load(beforeImg3).into(img_third);
                        add_photo3.setVisibility(View.GONE);
                    }else {
                        cardView4.setVisibility(View.INVISIBLE);
                    }
                    // Slot four has no following card, so an empty fourth slot changes nothing.
                    if (GlobalClass.Companion.isNotNull(beforeImg4) && beforeImg4.contains(COMPLAIN_ID)){
                        Glide.with(getApplicationContext()).load(beforeImg4).into(img_fourth);
                        add_photo4.setVisibility(View.GONE);
                    }
                } else {
                    // An empty array means no earlier demand, so only slot one stays usable and
                    // the remarks button is hidden.
                    cardView2.setVisibility(View.INVISIBLE);
                    cardView3.setVisibility(View.INVISIBLE);
                    cardView4.setVisibility(View.INVISIBLE);
                    viewRemarksBtn.setVisibility(View.GONE);
                }

                dialog.dismiss();

            }, error -> {
                // On error the slots keep their layout state and beforeImg1 to 4 stay empty, so
                // every slot falls back to capture.
                Log.d(TAG, "Server Error: " + error.getMessage());
                dialog.dismiss();
            });
            // The app's one request queue takes every request of this screen.
            RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();
            strReq.setRetryPolicy(new DefaultRetryPolicy(200000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            Log.d(TAG, "sendRequest: requestQueue");
            requestQueue.add(strReq);

        } catch (Exception e) {
            Log.d(TAG, "getData: " + e);
            dialog.dismiss();
        }
    }

    /**
     * Builds the remarks popup. Each remark gets one inflated row, with its date converted by
     * convertDateFormatAmPm. With no history, the container only gets its visibility set and keeps
     * whatever the layout holds.
     */
    private void showDetailAlert(View view) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(view.getRootView().getContext());
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mView = layoutInflater.inflate(R.layout.remarks_detail, null);

        LinearLayoutCompat RemarksLL = mView.findViewById(R.id.RemarksLL);
        Toolbar toolbar = mView.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);

        if (remarks_history == null || remarks_history.isEmpty()) {
            RemarksLL.setVisibility(View.VISIBLE);
        }else {
            // Clear any existing views in the remarks container
            RemarksLL.removeAllViews();
            for (int i = 0; i < remarks_history.size(); i++) {
                String currentRemark = remarks_history.get(i);
                // Dates are read by the remark's index, so the server must send at least as many
                // dates as remarks. A shorter date list throws IndexOutOfBoundsException here.
                String currentRemarkDate = remarks_date.get(i);

                // Create a new view for each remark
                View remarkView = getLayoutInflater().inflate(R.layout.remark_items, null);

                TextView remarksDateTv = remarkView.findViewById(R.id.remarksDateTv);
                TextView remarksTv = remarkView.findViewById(R.id.remarksTv);
                remarksTv.setText(currentRemark);

                remarksDateTv.setText(GlobalClass.Companion.convertDateFormatAmPm(currentRemarkDate));

                // Add the new view to the remarks container
                RemarksLL.addView(remarkView);
            }
        }
        mBuilder.setView(mView);
        AlertDialog dialog = mBuilder.create();
        dialog.setCanceledOnTouchOutside(true);
        // The transparent window background lets the inflated layout's own background show.
        // Outside taps and the toolbar arrow both dismiss the popup.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        toolbar.setNavigationOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
