/*
 * Shows the spare parts issued against the stored complaint, lets the user mark which were used,
 * and posts the used and unused serial numbers with time and position to a web API before opening
 * SpareDemandActivity. onCreate takes a location reading, starts a background address lookup,
 * loads identity values from AppPreferences, fetches the spare list and wires the two buttons.
 * Submit runs an internet check, a GPS check and a possible distance confirmation, then
 * submitClickEvent, alertSubmit (which builds jarr), checkData and sendAssignment in that order.
 * Skip leads to SpareDemandActivity after a Yes. modules, lati, longi, spareUsedLocation and
 * progressDialog are fields shared by the fetch, the dialogs and the send.
 */
package com.obrelix.addtrack.home;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrelix.addtrack.R;
import com.obrelix.addtrack.adapter.SpareUseAdapter;
import com.obrelix.addtrack.database.DatabaseHandler;
import com.obrelix.addtrack.model.SpareUse;
import com.obrelix.addtrack.util.AppPreferences;
import com.obrelix.addtrack.util.Constants;
import com.obrelix.addtrack.util.GPSTracker;
import com.obrelix.addtrack.util.GlobalClass;
import com.obrelix.addtrack.util.dialog.SpotsDialog;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonArrayRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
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

public class SpareUsedActivity extends AppCompatActivity {

    private static final String TAG = "SpareUsedActivity";

    /**
     * Location source, read once in onCreate and again each time submit passes the GPS check.
     */
    GPSTracker gps;
    /**
     * Coordinates used both for the address lookup and for the posted parameters; they hold the
     * field default 0.0 until a reading is stored.
     */
    double lati, longi;

    private DatabaseHandler db;
    private LinearLayout layout_before, layout_spare, layout_after, layout_service;
    private RecyclerView recyclerview_spare;
    private TextView spareTxt;

    String TYPE, MANAGER_ID, MANAGER_NAME, USERID, USERNAME, BRANCH_CODE;
    String COMPLAIN_ID, COMP_CODE;
    String CLIENT_NAME, SERVICE_TYPE;

    /**
     * Stays null until the fetch returns a non-empty array, and submitClickEvent treats null or
     * empty as "nothing to send". alertSubmit reads each item's selected flag from this list, the
     * same list handed to the adapter.
     */
    ArrayList<SpareUse> modules;

    private SpareUseAdapter spareUseAdapter;
    /**
     * Written by the geocoder thread through runOnUiThread; it keeps its previous value, null at
     * first, if the lookup finds no address or throws.
     */
    String spareUsedLocation;
    /**
     * Replaced for every request, and each callback dismisses whichever dialog the field holds at
     * that moment.
     */
    private SpotsDialog progressDialog;
    /**
     * Holds the single-object array that alertSubmit builds and sendAssignment posts.
     */
    private JSONArray jarr = new JSONArray();

    /**
     * Strings from preferences, passed with the current position to
     * Constants.findDistanceFromClient to decide whether the submit confirmation is shown.
     */
    private String Key_Latitude_Api="", Key_Longitude_Api="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spare_used);

        db = new DatabaseHandler(SpareUsedActivity.this);

        gps = new GPSTracker(SpareUsedActivity.this);

        // check if GPS enabled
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

        // The lookup may wait on the network, so it runs off the main thread.
        new Thread(() -> {
            // The lookup uses lati and longi as they are when the thread runs; the reading taken
            // again on submit does not repeat it, and only the first of at most one result is
            // kept.
            try {
                Geocoder geocoder = new Geocoder(this, Locale.getDefault());
                List<Address> addresses = geocoder.getFromLocation(lati, longi, 1);
                Log.w(TAG, "Map Addresses -> " + addresses);
                if (addresses != null && addresses.size() > 0) {
                    // Posting the assignment to the UI thread means the field is written on the
                    // same thread that later reads it in alertSubmit.
                    runOnUiThread(() -> spareUsedLocation = addresses.get(0).getAddressLine(0)); // Full Address
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();

        Button submitBtn = (Button) findViewById(R.id.btn_submit);
        Button skipBtn = (Button) findViewById(R.id.btn_skip);

        layout_before = (LinearLayout) findViewById(R.id.layout_before);
        layout_spare = (LinearLayout) findViewById(R.id.layout_spare);
        layout_after = (LinearLayout) findViewById(R.id.layout_after);
        layout_service = (LinearLayout) findViewById(R.id.layout_service);

        recyclerview_spare = (RecyclerView) findViewById(R.id.recyclerview_spare);

        spareTxt = (TextView) findViewById(R.id.spareTxt);

        // Each value falls back to an empty string when absent; COMPLAIN_ID drives both the spare
        // list fetch and the posted record.
        AppPreferences appPreferences = AppPreferences.getInstance();
        TYPE = appPreferences.getString("type", "");
        USERID = appPreferences.getString("user_id", "");
        USERNAME = appPreferences.getString("user_name", "");
        BRANCH_CODE = appPreferences.getString("branch_code", "");
        MANAGER_ID = appPreferences.getString("managerId", "");
        MANAGER_NAME = appPreferences.getString("managerName", "");
        COMP_CODE = appPreferences.getString("comp_code", "");
        COMPLAIN_ID = appPreferences.getString("complain_id", "");

        CLIENT_NAME = appPreferences.getString("Client_Name", "");
        SERVICE_TYPE = appPreferences.getString("Service_Type", "");
        Key_Latitude_Api = appPreferences.getString("KEY_LATITUDE_API", "");
        Key_Longitude_Api = appPreferences.getString("KEY_LONGITUDE_API", "");

        Log.wtf(TAG, "TYPE::" + TYPE + "//" + USERID + "//" + USERNAME + "//" + COMPLAIN_ID);

        // With no internet a toast is shown; when checkGPSAndDisplayPopUp returns false nothing
        // further happens in this handler.
        submitBtn.setOnClickListener(view -> {

            if (GlobalClass.Companion.isInternetOn(SpareUsedActivity.this)) {
                if (gps.checkGPSAndDisplayPopUp()) {
                    // Read again, as GPS may have been turned on since the screen opened.
                    lati = gps.getLatitude();
                    longi = gps.getLongitude();
                    // When findDistanceFromClient returns true, the user must press OK in a
                    // non-cancelable dialog before submitting. Otherwise submitClickEvent runs
                    // directly.
                    if (Constants.findDistanceFromClient( lati, longi, Key_Latitude_Api,Key_Longitude_Api )) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(SpareUsedActivity.this);

                        builder.setTitle("Alert");
                        builder.setMessage(getString(R.string.client_message));
                        builder.setCancelable(false);
                        builder.setPositiveButton("OK", (dialog, which) -> submitClickEvent());

                        builder.setNegativeButton("No", (dialog, which) -> dialog.cancel());

                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();

                    } else {
                        submitClickEvent();
                    }
                }
            } else {
                GlobalClass.Companion.showToast(SpareUsedActivity.this, getString(R.string.no_internet_connection_available));
            }
        });

        // Skip needs the same internet and GPS checks but bypasses the distance check and sends no
        // data.
        skipBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (GlobalClass.Companion.isInternetOn(SpareUsedActivity.this)) {
                    if (gps.checkGPSAndDisplayPopUp()) {
                        alertSubmit2();
                    }
                } else {
                    GlobalClass.Companion.showToast(SpareUsedActivity.this, getString(R.string.no_internet_connection_available));
                }
            }
        });

        // The request is only queued here; the list appears when the response callback runs.
        getSpareProvidesData(COMPLAIN_ID);

        initToolBar();
    }

    /**
     * modules is null after a failed or empty fetch, so the user is pointed to the skip button
     * instead of sending an empty record.
     */
    private void submitClickEvent() {
        if (modules!=null && !modules.isEmpty()) {
            alertSubmit();
        } else {
            Toast.makeText(getApplicationContext(),"Please press skip button to go to next step", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Confirmation for skipping; Yes moves on without posting anything, No only closes the dialog.
     */
    public void alertSubmit2(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Do you want to Skip");
        builder.setMessage("Press Yes to Skip");
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", (dialog, which) -> goToSpareDemand());

        builder.setNegativeButton("No", (dialog, which) -> dialog.cancel());

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private void goToSpareDemand() {
        Intent intent = new Intent(SpareUsedActivity.this, SpareDemandActivity.class);
        startActivity(intent);
        // Finishing removes this screen, so going back from SpareDemandActivity does not return
        // here.
        finish();
    }

    public void initToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /**
     * After the default back handling, TaskAssignment is started and this activity finished, so
     * back leads to that screen rather than to whatever was below.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(SpareUsedActivity.this, TaskAssignment.class);
        startActivity(intent);
        finish();
    }

    /**
     * Shows a non-cancelable progress dialog, then GETs the spares for the given complaint. A
     * non-empty array is parsed into SpareUse objects and shown in the list; an empty array or a
     * request error shows the "no parts issued" text instead. The parameter shadows the field of
     * the same name.
     */
    private void getSpareProvidesData(String COMPLAIN_ID) {

        try {

            progressDialog = new SpotsDialog(SpareUsedActivity.this, R.style.Custom);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please wait");
            progressDialog.show();

            // The complaint id is appended to the query string as is.
            String JSONURL = "https://service.example/webApisafty/api/Complain/GetSpearListByComplainID?complainId=" + COMPLAIN_ID;

            Log.wtf(TAG, "JSON URL : " + JSONURL);

            JsonArrayRequest request = new JsonArrayRequest(JSONURL, response -> {

                Log.wtf(TAG, "Response" + (response.toString()));

                if (response.length() > 0) {

                    modules = new ArrayList<>();
                    modules.clear();

                    Gson gson = new Gson();
                    // Gson maps each array element to a SpareUse by field name; the anonymous
                    // TypeToken keeps the List element type at runtime.
                    List<SpareUse> contactsList = gson.fromJson((response.toString()), new TypeToken<List<SpareUse>>() {
                    }.getType());

                    modules.addAll(contactsList);

                    // refreshing recycler view
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
                    recyclerview_spare.setLayoutManager(linearLayoutManager);
                    // The adapter is built here, once data exists, and also receives the complaint
                    // id.
                    spareUseAdapter = new SpareUseAdapter(SpareUsedActivity.this, modules, COMPLAIN_ID);
                    recyclerview_spare.setAdapter(spareUseAdapter);

                    spareTxt.setVisibility(View.GONE);
                    recyclerview_spare.setVisibility(View.VISIBLE);

                } else {
                    Log.w(TAG, "else response: ");
                    displayMessage();
                }

                // dismiss/remove the progress indicator
                progressDialog.dismiss();

            }, error -> {
                // On failure the progress dialog is closed, the empty-state text shown, and
                // modules keeps its earlier value, null on first load.
                Log.w(TAG, "Server Error: " + error.getMessage());
                progressDialog.dismiss();
                displayMessage();
                Toast.makeText(getApplicationContext(), "Error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
            });

            RequestQueue queue = GlobalClass.Companion.getRequestQueue();
            queue.add(request);

        } catch (Exception e) {
            // Covers exceptions thrown while building or queuing the request; the progress dialog
            // shown above is closed here.
            Log.d(TAG, "getData: " + e);
            Toast.makeText(getApplicationContext(), "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
        }

    }

    /**
     * Hides the list and shows the fixed "no parts issued" message in its place.
     */
    private void displayMessage() {
        spareTxt.setVisibility(View.VISIBLE);
        recyclerview_spare.setVisibility(View.GONE);
        spareTxt.setText(R.string.you_have_not_issued_any_parts_for_that_complain);
    }

    /**
     * Asks for confirmation, then on Yes splits modules by selected flag into two comma-separated
     * serial lists and builds the record to post. Example: items A (selected), B (not selected)
     * and C (selected) give UsedStockSlno "A,C" and NotUsedStockSlno "B". No sends nothing.
     */
    public void alertSubmit(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Do you want to Send Spare Used Data");
        builder.setMessage("Press Yes to Send");
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", (dialog, which) -> {

            StringBuilder stockUsed= new StringBuilder();
            StringBuilder stockUnUsed= new StringBuilder();

            if (modules != null && !modules.isEmpty()) {
                for (SpareUse spareUse : modules) {

                    boolean isSelected = spareUse.getSelected();
                    String productSlno = spareUse.getProductSlno();

                    if (isSelected) {

                        // The first serial starts the list without a leading comma; each later one
                        // is appended after a comma.
                        if (stockUsed.toString().equalsIgnoreCase("")) {
                            stockUsed = new StringBuilder(productSlno);
                        } else {
                            stockUsed.append(",").append(productSlno);
                        }

                    } else {
                        if (stockUnUsed.toString().equalsIgnoreCase("")) {
                            stockUnUsed = new StringBuilder(productSlno);
                        } else {
                            stockUnUsed.append(",").append(productSlno);
                        }
                    }
                }
            }

            GlobalClass.Companion.printLog("","stockUsed : "+stockUsed+", stockUnUsed : "+stockUnUsed);

            Calendar calendar = Calendar.getInstance();
            // Local device time at second precision, in the default locale.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            String currentTime = simpleDateFormat.format(calendar.getTime());

            Map<String, String> params = new LinkedHashMap<>();
            params.put("UserId", USERID);
            params.put("ComplainId", COMPLAIN_ID);
            params.put("UsedStockSlno", String.valueOf(stockUsed));
            params.put("NotUsedStockSlno", String.valueOf(stockUnUsed));
            params.put("SpareUsedDate", currentTime);
            // lati and longi are read again when submit is pressed. If location is unavailable, both are 0.0.
            params.put("SpareUsedLatitude", String.valueOf(lati));
            params.put("SpareUsedLongitude", String.valueOf(longi));
            params.put("SpareUsedLocation", spareUsedLocation);
            params.put("Status", "Pending");

            JSONObject object = new JSONObject(params);
            // A fresh array on each Yes means only the latest record is sent, never an earlier one
            // as well.
            jarr = new JSONArray();
            jarr.put(object);

            checkData();
        });

        builder.setNegativeButton("No", (dialog, which) -> dialog.cancel());

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Logs the prepared array and hands it to sendAssignment.
     */
    private void checkData() {
        Log.wtf(TAG, "checkData: " + jarr.toString());
        sendAssignment(jarr);
    }

    /**
     * POSTs the array and expects an array back whose first object has a "status" field. "SUCCESS"
     * in any letter case shows a toast and moves to SpareDemandActivity; any other status, an
     * empty response or a missing key shows "Please try again later". The progress dialog is
     * dismissed in each outcome.
     */
    private void sendAssignment(JSONArray object) {

        progressDialog = new SpotsDialog(SpareUsedActivity.this, R.style.Custom);
        progressDialog.setCancelable(false);
        progressDialog.show();

        Log.wtf(TAG, "sendRequest URL: " + "https://service.example/webApisafty/api/Complain/UpdComplainStockSlno");
        Log.wtf(TAG, "sendRequest JSON: " + object.toString());

        // Request a JSON array response from the provided URL.
        JsonArrayRequest stringRequest = new JsonArrayRequest(Request.Method.POST,
                "https://service.example/webApisafty/api/Complain/UpdComplainStockSlno", object,
                response -> {

                    Log.d(TAG, "onResponse" + response.toString());

                    try {

                        // getJSONObject(0) throws JSONException on an empty array, which the catch
                        // below turns into the retry toast.
                        JSONObject jsonObject = response.getJSONObject(0);
                        String status = jsonObject.getString("status");

                        Log.wtf(TAG,"Response Success::" + status);

                        if (status.equalsIgnoreCase("SUCCESS")) {
                            progressDialog.dismiss();
                            Toast.makeText(this, "Spare Used Data Send Successfully", Toast.LENGTH_LONG).show();

                            goToSpareDemand();


                        } else {
                            progressDialog.dismiss();
                            Toast.makeText(this, "Please try again later", Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        progressDialog.dismiss();
                        Toast.makeText(this, "Please try again later", Toast.LENGTH_SHORT).show();
                    }


                    Log.d(TAG, "onResponse: After TRY Catch.");

                }, error -> {
                    //Failure Callback
                    VolleyLog.d(TAG, "Error: " + error.getMessage());
                    progressDialog.dismiss();
                    Toast.makeText(this, "Please try again later", Toast.LENGTH_SHORT).show();
                }) {

            // Sends the JSON content type header with the request.
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json; charset=utf-8");
                return params;
            }
        };

        //Adding the request to the queue
        RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();
        // Allows 200000 ms, 200 seconds, per attempt, with Volley's default retry count and
        // backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                200000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

}
