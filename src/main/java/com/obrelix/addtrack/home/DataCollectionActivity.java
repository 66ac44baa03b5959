/*
 * Collects one site visit's product report on the device and posts it to a server. The screen
 * reads the user's id from preferences and takes a single GPS fix. It captures a camera thumbnail
 * as a Base64 PNG string and lets the user pick a client and a product from two spinners. Each
 * "add" stores a sub-product name and serial number as a row in the local SUB_PRODUCT table, so
 * rows build up until a submit succeeds. "Submit" checks the picks and the image, asks for
 * confirmation, then packs the fields and the rows db.getProductDetails returns into a one-element
 * JSON array. On a "SUCCESS" reply the local PRODUCT and SUB_PRODUCT tables are emptied and the
 * user returns to the home page.
 */
package com.obrelix.addtrack.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.obrelix.addtrack.R;
import com.obrelix.addtrack.database.DatabaseHandler;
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

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataCollectionActivity extends AppCompatActivity {

    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult only acts on results
     * that carry this value.
     */
    public static final int RequestPermissionCode = 7;
    /**
     * Assigned at the end of onCreate. The image click listener reads it only when tapped, so by
     * then it is registered.
     */
    private ActivityResultLauncher<Intent> imgProductResultLauncher;
    private static final String TAG = "DataCollectionActivity";
    ImageView product_image, add_product;
    EditText sub_product_name, sub_product_sl;
    Spinner client_name, product;
    Button submit;
    /**
     * cl_name and cl_id are parallel lists indexed by spinner position, with index 0 holding the
     * "Select Client" placeholder and the id "0".
     */
    private List<String> cl_name = new ArrayList<String>();
    private List<String> cl_id = new ArrayList<>();
    List<String> list;
    /**
     * clintName, pro_name and encodedImage stay null until the user picks or captures something,
     * and validate1() treats null as missing.
     */
    String TYPE, USERID, USERNAME, COMP_NAME, BRANCH_NAME,
            clintName, clientId, sub_pro_name, sub_pro_sl, pro_name, pro_code, encodedImage,
            DATA_COLL;
    DatabaseHandler db;
    ArrayAdapter<String> clientAdapter, productAdapter;
    JSONArray data;
    /**
     * Set once in onCreate, and only when a location is available; otherwise they stay 0.0 and are
     * sent that way.
     */
    double lati, longi;
    GPSTracker gps;
    /**
     * Table that checkData() tests and reads into "sub_product_details" at submit time.
     */
    String tablename = "SUB_PRODUCT";
    private static final int SELECT_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_collection);

        db = new DatabaseHandler(this);
        // Get preference data
        AppPreferences mPrefs = AppPreferences.getInstance();
        TYPE = mPrefs.getString("type", ""); //return "" if key not found.
        USERID = mPrefs.getString("user_id", "");
        USERNAME = mPrefs.getString("user_name", "");
        COMP_NAME = mPrefs.getString("comp_name", "");
        BRANCH_NAME = mPrefs.getString("branch_name", "");
        DATA_COLL = mPrefs.getString("dataCollection", "");
        Log.wtf(TAG, "TYPE::" + TYPE + "//" + USERID + "//" + USERNAME + "//" + DATA_COLL);

        initToolBar();
        init();
        //check whether the location can be obtained
        gps = new GPSTracker(this);
        // The location is read only here, so the report carries the position from when the screen
        // opened.
        if (gps.canGetLocation()) {
            lati = gps.getLatitude();
            longi = gps.getLongitude();
            Log.wtf(TAG, "GetLocation: " + lati + "////" + longi);
        } else {
            // can't get location
            // GPS or Network is not enabled
            // Ask user to enable GPS/network in settings
            gps.showSettingsAlert();
        }

        //Capture Product Image
        product_image.setOnClickListener(view -> {
            // When permissions are missing, the tap only requests them; the user must tap again
            // after granting to open the camera.
            if (CheckingPermissionIsEnabledOrNot()) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                imgProductResultLauncher.launch(intent);
            } else {
                RequestMultiplePermission();
            }
        });

        add_product.setOnClickListener(view -> {
            // validate() also copies the field texts into sub_pro_name and sub_pro_sl, which
            // SaveData() then stores, so it must run first.
            if (!validate()) {
                Log.w(TAG, "111111111111111");
            } else {
                SaveData();
            }
        });

        // Uses the client_name spinner that init() looked up, so this call must come after init().
        getClientDetails();

        //Product SPINNER
        // Creating adapter for spinner
        productAdapter = new ArrayAdapter<String>(DataCollectionActivity.this, android.R.layout.simple_spinner_item, list);
        // Drop down layout style - list view with radio button
        productAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        product.setAdapter(productAdapter);
        product.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                pro_name = product.getSelectedItem().toString();
                // The code is the spinner position as text, e.g. "Payment Kiosk" at position 2
                // gives "2".
                pro_code = String.valueOf(product.getSelectedItemPosition());
                Log.wtf(TAG, "Product Name:: " + pro_name);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        submit.setOnClickListener(view -> {
            if (!validate1()) {
                Log.w(TAG, "111111111111111");
            } else {
                openAlert();
            }
        });

        // Registration happens during onCreate, before the activity is started, as the Activity
        // Result API requires.
        imgProductResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        // The camera returns a thumbnail bitmap in the "data" extra
                        if (data != null) {
                            // The intent passes no output file, so only this small bitmap comes
                            // back.
                            Bitmap photo = (Bitmap) data.getExtras().get("data");
                            if (photo != null) {
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                // PNG is lossless, so the quality value 100 has no effect. The
                                // same bytes are both encoded for upload and decoded for the
                                // preview, so the preview matches what is sent.
                                photo.compress(Bitmap.CompressFormat.PNG, 100, stream);
                                byte[] byteArray = stream.toByteArray();
                                // Store image to String variable
                                encodedImage = Base64.encodeBytes(byteArray);
                                Log.wtf(TAG, "Base64Image: " + encodedImage);
                                //Display in View
                                Bitmap bmp = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                                product_image.setImageBitmap(bmp);
                            }
                        }
                    }
                });
    }

    /**
     * Builds the client spinner from db.getClient(): every map entry adds its key as an id and its
     * value as a display name. For example, one row {"17"="North Depot"} gives cl_id ["0","17"]
     * and cl_name ["Select Client","North Depot"], and picking position 1 sets clientId to "17".
     */
    public void getClientDetails() {
        //LOAD CLIENTS FROM SQLITE DB
        List<HashMap<String, String>> wordlist = db.getClient();
        cl_name.clear();
        cl_name.add("Select Client");
        cl_id.add("0");
        for (HashMap<String, String> each : wordlist) {
            Log.w("CLIENT RETRIVAL ", ":111");
            for (Map.Entry<String, String> mapElement : each.entrySet()) {
                cl_id.add(mapElement.getKey());
                cl_name.add(mapElement.getValue());
            }
        }

        Log.w("GET Client", "" + cl_name);
        //PASSING OBJECT AND SAVING IN ARRAYADAPTER
        clientAdapter = new ArrayAdapter<String>(DataCollectionActivity.this, android.R.layout.simple_spinner_item, cl_name);
        clientAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        client_name.setAdapter(clientAdapter);
        client_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                clintName = client_name.getSelectedItem().toString();
                // Position 0 is the placeholder, so clientId is set only for a real client.
                // clintName is updated either way, and validate1() compares it with "Select
                // Client".
                if (position > 0) {
                    clientId = cl_id.get(position);
                    Log.w("Client CODE", "" + clientId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Both checks always run, so every empty field gets its inline error in one pass, and a filled
     * field has any earlier error cleared. It also captures the texts that SaveData() inserts.
     */
    public boolean validate() {
        boolean valid = true;
        sub_pro_name = sub_product_name.getText().toString();
        sub_pro_sl = sub_product_sl.getText().toString();

        if (sub_pro_name.isEmpty()) {
            sub_product_name.setError("Enter Sub Product Name");
            valid = false;
        } else {
            sub_product_name.setError(null);
        }

        if (sub_pro_sl.isEmpty()) {
            sub_product_sl.setError("Enter Sub Product SL No");
            valid = false;
        } else {
            sub_product_sl.setError(null);
        }
        return valid;
    }

    /**
     * Checks client, captured image and product. Every failing check shows its own toast, so one
     * tap can raise up to three. The sub-product fields are not checked here.
     */
    public boolean validate1() {
        boolean valid = true;

        if (clintName == null || clintName.equals("Select Client")) {
            Toast.makeText(this, "Select Client", Toast.LENGTH_SHORT).show();
            valid = false;
        }
        if (encodedImage == null || encodedImage.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Upload Product Image", Toast.LENGTH_SHORT).show();
            valid = false;
        }
        if (pro_name == null || pro_name.equals("Select Product")) {
            Toast.makeText(getApplicationContext(), "Select Product", Toast.LENGTH_SHORT).show();
            valid = false;
        }
        return valid;
    }

    /**
     * Confirmation step before sending. Choosing NO only closes the dialog and leaves the entered
     * values and stored rows as they are.
     */
    private void openAlert() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("Do you want to Submit Data Report?");
        dialog.setMessage("Press Yes to Submit");
        // When the name field still holds text, the two fields are stored as a further SUB_PRODUCT
        // row before the table is read. The insert must come before checkData() so that row is included.
        dialog.setPositiveButton("YES", (dialog1, which) -> {
            // After an "add", SaveData() has already cleared both fields, so a pair that is
            // already stored is not inserted again. Only the name is tested, so the serial number
            // is stored as typed, even when empty.
            if (!sub_product_name.getText().toString().isEmpty()) {
                Log.w(TAG, "onClick: " + sub_pro_name);
                LinkedHashMap list = new LinkedHashMap<>();
                //Table: SUB_PRODUCT
                list.put("USER_ID", USERID);
                list.put("SUB_PRODUCT_NAME", sub_product_name.getText().toString());
                list.put("SUB_PRODUCT_SLNO", sub_product_sl.getText().toString());
                Log.wtf(TAG, "Store into SUB_PRODUCT Table: " + db.insert(list, "SUB_PRODUCT"));
            }
            // Whether anything is sent depends on checkData() finding data in SUB_PRODUCT.
            checkData(USERID, clientId, pro_name, encodedImage);
        });
        dialog.setNegativeButton("NO", (dialog12, which) -> dialog12.cancel());
        dialog.show();
    }

    /**
     * Builds the upload payload and passes it to sendRequest(). It sends only when db.checkTable
     * reports data in SUB_PRODUCT; otherwise it returns with no request and no message.
     */
    private void checkData(String USER_ID, String CLIENT_ID, String PRODUCT_NAME, String PRODUCT_IMAGE) {
        Log.w(TAG, "checkData: " + USER_ID + "//" + CLIENT_ID);
        if (db.checkTable(tablename)) {
            //If SUB_PRODUCT table contain data
            data = db.getProductDetails(tablename);
            Log.w(TAG, "checkData: " + data.toString());

            //Getting Current Date & Time to Post DATA in Server
            Calendar c = Calendar.getInstance();
            // HH is the 24-hour hour while "a" adds an AM/PM marker, so 14:05 formats as "14:05
            // PM".
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm a");
            String formattedDate = df.format(c.getTime());
            Log.w(TAG, "Current Data: " + formattedDate);
            //Adding datas into hashmap to pass into array and server
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("user_id", USER_ID);
            map.put("client_id", CLIENT_ID);
            map.put("product_name", PRODUCT_NAME);
            map.put("product_code", pro_code);
            map.put("current_dateTime", formattedDate);
            map.put("Latitude", lati);
            map.put("Longitude", longi);
            map.put("product_image", PRODUCT_IMAGE);
            // pro_code is read from the field, not passed in, so it is the position of the current
            // product selection.
            map.put("sub_product_details", data);

            JSONObject jsonObject = new JSONObject(map);
            JSONArray jsonArray = new JSONArray();
            // The server call takes an array, so this single report becomes its only element.
            jsonArray.put(jsonObject);
            Log.w(TAG, "checkData: " + jsonObject.toString());
            Log.w(TAG, "checkData: " + jsonArray.toString());

            sendRequest(jsonArray);
        }
    }

    /**
     * Stores one sub-product row from the values validate() captured. Clearing the fields first
     * does not lose them, because the insert uses sub_pro_name and sub_pro_sl rather than
     * re-reading the views. The empty fields then tell openAlert() that nothing is pending.
     */
    private void SaveData() {
        Log.w(TAG, "SaveData: ");
        sub_product_name.setText("");
        sub_product_sl.setText("");
        LinkedHashMap list = new LinkedHashMap<>();
        //Table: SUB_PRODUCT
        list.put("USER_ID", USERID);
        list.put("SUB_PRODUCT_NAME", sub_pro_name);
        list.put("SUB_PRODUCT_SLNO", sub_pro_sl);
        Log.wtf(TAG, "Store into SUB_PRODUCT Table: " + db.insert(list, "SUB_PRODUCT"));
    }

    //Intialising all views
    public void init() {
        client_name = findViewById(R.id.client_name);
        sub_product_name = findViewById(R.id.sub_product_name);
        sub_product_sl = findViewById(R.id.sub_product_sl);
        product = findViewById(R.id.product);
        product_image = findViewById(R.id.product_image);
        add_product = findViewById(R.id.add_product);
        submit = findViewById(R.id.submit);

        // Order matters here, because pro_code is the position in this list.
        list = new ArrayList<String>();

        list.add("Select Product");
        list.add("Safety Kiosk");
        list.add("Payment Kiosk");
        list.add("Mobile Charging Kiosk");
        list.add("Information Kiosk");
        list.add("LED Board");
    }

    public void initToolBar() {
        //Initial Tool Bar Setup
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

// region RUNTIME PERMISSION CODE STARTS HERE...

    //METHOD THAT SHOWS RUNTIME PERMISSION DIALOG
    private void RequestMultiplePermission() {
        // Creating String Array with Permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The order of each array decides which indexes onRequestPermissionsResult reads for
            // the camera and storage results.
            ActivityCompat.requestPermissions(DataCollectionActivity.this, new String[]
                    {
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_AUDIO,
                            Manifest.permission.READ_MEDIA_VIDEO,
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    }, RequestPermissionCode);

        } else {
            ActivityCompat.requestPermissions(DataCollectionActivity.this, new String[]
                    {
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    }, RequestPermissionCode);
        }
    }


    //METHOD THAT GETS THE RESULT OF THE RUNTIME PERMISSION

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case RequestPermissionCode:
                // An empty results array, as when the request is interrupted, shows neither toast.
                if (grantResults.length > 0) {
                    // Indexes follow the array RequestMultiplePermission() passed: on API 33 and
                    // above the camera is at 3 and media images at 0.
                    boolean tiramisu = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
                    boolean CameraPermission = grantResults[tiramisu ? 3 : 0] == PackageManager.PERMISSION_GRANTED;
                    boolean ExternalStoragePermission = grantResults[tiramisu ? 0 : 1] == PackageManager.PERMISSION_GRANTED;
                    // Only the camera and the first media or storage entry decide this toast, so
                    // on API 33 and above the audio and video results do not change the message.
                    if (CameraPermission && ExternalStoragePermission) {
                        Toast.makeText(this, "Permission Granted", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, "Permission Denied", Toast.LENGTH_LONG).show();
                    }
                    break;
                }
        }
    }

    //METHOD THAT CHECK RUNTIME PERMISSION IS ENABLED OR NOT
    public boolean CheckingPermissionIsEnabledOrNot() {
        // On API 33 and above, the result depends on the camera and the three media permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // All four must be granted for the camera to open; a single refusal sends the tap back
            // to RequestMultiplePermission().
            int camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            int images = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES);
            int audio = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO);
            int video = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO);
            return camera == PackageManager.PERMISSION_GRANTED &&
                    images == PackageManager.PERMISSION_GRANTED &&
                    audio == PackageManager.PERMISSION_GRANTED &&
                    video == PackageManager.PERMISSION_GRANTED;
        } else {
            int camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            int storage = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            return camera == PackageManager.PERMISSION_GRANTED &&
                    storage == PackageManager.PERMISSION_GRANTED;
        }
    }
    // endregion

    //***************************************************************************************** onActivityResult Method
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The camera result comes through imgProductResultLauncher, not through this method, which
        // only forwards to the superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Posts the payload while a non-cancelable loading dialog blocks the screen. Each outcome
     * dismisses it: a success status, another status, an unreadable reply and a network error.
     */
    private void sendRequest(JSONArray jsonArray) {
        final SpotsDialog loadingDialog = new SpotsDialog(this, R.style.Custom2);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        String JSONURL = "https://tracking.example/webApisafty/api/home/AddProduct";
        Log.w(TAG, "sendRequest URL: " + JSONURL);
        Log.w(TAG, "sendRequest Array: " + jsonArray.toString());

        // Initialize a new JsonArrayRequest instance
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(
                Request.Method.POST,
                JSONURL,
                jsonArray,
                response -> {
                    Log.w(TAG, "onResponse" + response.toString());
                    try {
                        // Only the first element's "status" is read. An empty array or a missing
                        // key throws JSONException and ends in the catch branch.
                        JSONObject jsonObj = response.getJSONObject(0);
                        String success = jsonObj.getString("status");
                        Log.wtf(TAG, "Response Success::" + success);
                        if (success.equalsIgnoreCase("SUCCESS")) {
                            // Local tables are cleared only after the server confirms, so a failed
                            // send keeps the stored rows for another try.
                            db.deleteComplete("PRODUCT");
                            db.deleteComplete("SUB_PRODUCT");
                            loadingDialog.dismiss();
                            Toast.makeText(getApplicationContext(), "Data Send Successfully", Toast.LENGTH_SHORT).show();
                            // finish() removes this screen, so back from the home page does not
                            // return to a cleared form.
                            startActivity(new Intent(this, HomePage.class));
                            finish();
                        } else {
                            loadingDialog.dismiss();
                            Toast.makeText(getApplicationContext(), "Something Went wrong try after some time", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        loadingDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Something Went wrong try after some time", Toast.LENGTH_SHORT).show();
                    }
                    Log.d(TAG, "onResponse: After TRY Catch.");
                },
                error -> {
                    // On a network or server error the dialog closes without any message to the
                    // user.
                    VolleyLog.d(TAG, "Error: " + error.getMessage());
                    loadingDialog.dismiss();
                });

        RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();
        // 20 * 10000 is 200000 ms, a 200-second timeout for each attempt.
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(
                20 * 10000,//Timeout in miliseconds
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(jsonArrayRequest);
    }
}
