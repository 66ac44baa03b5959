/*
 * Shows one visit plan passed in through intent extras and lets the user record an IN or OUT for
 * it with the current time, coordinates and address. Fused location updates arrive in a callback
 * that stores the fix, and storeMLocation copies it into lat and lng and reverse-geocodes it on a
 * background thread into addressLine; the button handlers and alertSubmit read those three fields.
 * Updates run between onResume and onPause, and only after the location permission has been
 * granted and flagged. A confirmed submission is posted with Volley as a one-element JSON array,
 * and a SUCCESS reply returns to VisitPlanActivity.
 */
package com.obrelix.addtrack.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.obrelix.addtrack.R;
import com.obrelix.addtrack.util.AppPreferences;
import com.obrelix.addtrack.util.GlobalClass;
import com.obrelix.addtrack.util.dialog.SpotsDialog;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonArrayRequest;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.Priority;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VisitPlanUpdateActivity extends AppCompatActivity {

    private TextView txt_date, txt_client_name, txt_priority, txt_purpose;
    /**
     * Built from the parameter map in alertSubmit and kept until the next submission.
     */
    JSONObject postParam = null;
    public String JSON_URL_TOKEN = null;
    String EMPLOYEE_CODE;
    /**
     * Written by the geocoding thread in storeMLocation and read on the main thread in
     * alertSubmit; volatile makes the latest write visible across the two threads.
     */
    volatile String addressLine;
    /**
     * Filled from the launching intent's extras in getData; planId becomes the Id sent to the
     * server.
     */
    private String planId, clientName, purpose, visitStatus, assignDate, priority;
    /**
     * getData makes one of these two buttons visible, depending on visitStatus.
     */
    private FrameLayout fab_in, fab_out;

    private SpotsDialog progressDialog;

    private FusedLocationProviderClient mFusedLocationProviderClient;
    private SettingsClient mSettingsClient;
    private LocationRequest mLocationRequest;
    private LocationSettingsRequest mLocationSettingsRequest;
    private LocationCallback mLocationCallback;
    /**
     * Latest fix from the location callback; it stays null until the first result arrives, and
     * storeMLocation does nothing while it is null.
     */
    private Location mCurrentLocation;
    /**
     * Set when the permission is granted and cleared when the user declines the settings dialog;
     * it gates starting updates in onResume and stopping them in onPause.
     */
    private boolean mRequestingLocationUpdates = false;

    /**
     * Passed to startResolutionForResult so onActivityResult can recognise the settings dialog's
     * result.
     */
    private static final int RC_USER_LOCATION_SETTINGS = 100;

    /**
     * Zero means no fix has been copied yet; the IN button tests lat and the OUT button tests lng
     * for that.
     */
    double lat = 0, lng = 0;

    private static final String TAG = "VisitPlanUpdateActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_plan_update);

        // Falls back to an empty string when no employee code has been stored.
        EMPLOYEE_CODE = AppPreferences.getInstance().getString("EmployeeCode", "");

        // Must run before getData, which writes into the views that init looks up.
        init();

        getData();

        // A grant only sets the flag, and a later onResume then starts updates. A permanent denial
        // sends the user to the app's system settings page, where the permission can be granted by
        // hand.
        Dexter.withContext(this)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        Log.w(TAG, "onCreate().Dexter.onPermissionGranted() triggered -->");
                        mRequestingLocationUpdates = true;
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        Log.w(TAG, "onCreate().Dexter.onPermissionDenied() triggered -->");
                        if (response.isPermanentlyDenied()) {
                            Log.w(TAG, "Requested Permission is Permanently Denied");
                            openDeviceLocationSettings();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        Log.w(TAG, "onCreate().Dexter.onPermissionRationaleShouldBeShown() triggered -->");
                        // Continues straight to the system permission dialog without showing a
                        // rationale first.
                        token.continuePermissionRequest();
                    }
                }).check();

        Calendar calendar = Calendar.getInstance();
        // Gives the weekday name, day, short month and year, then a 24-hour time followed by an
        // AM/PM marker, in the default locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE dd-MMM-yyyy HH:mm a");
        String strDate = simpleDateFormat.format(calendar.getTime());
        txt_date.setText(strDate);

        fab_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without a stored fix the check-in is refused and the user is asked to retry once
                // location updates have had time to arrive.
                if (lat != 0) {
                    alertSubmit("IN");
                } else
                    Toast.makeText(getApplicationContext(), "Please Try After 30 Second", Toast.LENGTH_SHORT).show();


            }
        });
        fab_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without a stored fix the OUT press does not wait: it shows a toast, goes back to
                // HomePage and closes this screen.
                if (lng != 0) {
                    alertSubmit("OUT");
                } else {
                    Intent i = new Intent(com.obrelix.addtrack.home.VisitPlanUpdateActivity.this, HomePage.class);
                    Toast.makeText(getApplicationContext(), "Please Try Again", Toast.LENGTH_SHORT).show();
                    startActivity(i);
                    finish();
                }

            }
        });
    }

    @Override
    protected void onResume() {
        Log.w(TAG, "onResume() triggered -->");
        super.onResume();
        // Both conditions are needed: the flag records the earlier grant, and checkPermissions
        // confirms the permission is still held before the settings check and request.
        if (mRequestingLocationUpdates && checkPermissions()) {
            startLocationUpdates();
        }
        // Runs even when updates are not started, so a fix kept from before the pause is copied
        // into lat and lng again.
        storeMLocation();
    }

    @Override
    protected void onPause() {
        Log.w(TAG, "onPause() triggered -->");
        super.onPause();
        // Removes the callback while the screen is not in front; onResume registers it again.
        if (mRequestingLocationUpdates) {
            stopLocationUpdates();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.w(TAG, "onActivityResult() triggered -->");
        super.onActivityResult(requestCode, resultCode, data);
        // Only the location settings dialog's result is handled. Declining clears the flag, so the
        // next onResume does not run the settings check and prompt again; accepting leaves the
        // flag set.
        switch (requestCode) {
            case RC_USER_LOCATION_SETTINGS:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        Log.w(TAG, "Activity.RESULT_OK -> User agreed to set location");
                        break;
                    case Activity.RESULT_CANCELED:
                        Log.w(TAG, "Activity.RESULT_CANCELED -> User didn't agree to set location");
                        mRequestingLocationUpdates = false;
                        break;
                }
                break;
        }
    }

    private boolean checkPermissions() {
        Log.w(TAG, "checkPermissions() triggered -->");
        return ActivityCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Looks up the views and prepares the location client, settings client, callback and request
     * that startLocationUpdates and stopLocationUpdates use, so it must run before either.
     */
    private void init() {
        Log.w(TAG, "init() triggered -->");
        txt_date = findViewById(R.id.txt_date);
        txt_client_name = findViewById(R.id.txt_client_name);
        txt_priority = findViewById(R.id.txt_priority);
        txt_purpose = findViewById(R.id.txt_purpose);
        fab_in = findViewById(R.id.fab_in);
        fab_out = findViewById(R.id.fab_out);

        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        mSettingsClient = LocationServices.getSettingsClient(this);

        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                Log.w(TAG, "init().onLocationResult() triggered -->");
                super.onLocationResult(locationResult);
                // When a result holds several batched fixes, getLastLocation is the newest one.
                mCurrentLocation = locationResult.getLastLocation();

                storeMLocation();
            }
        };

        // The 100 ms desired interval is capped by the 5000 ms minimum, so fixes are delivered at
        // most once every 5 seconds, and batching may delay them by up to 30 seconds; the first
        // fix is delivered without waiting for high accuracy.
        mLocationRequest = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 100)
                .setWaitForAccurateLocation(false)
                .setMinUpdateIntervalMillis(5000)
                .setMaxUpdateDelayMillis(30000)
                .build();

        // Built from the same request so checkLocationSettings tests the device settings against
        // exactly what will be requested.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        mLocationSettingsRequest = builder.build();
    }

    /**
     * Opens this app's details page in system settings so a permanently denied permission can be
     * granted by hand; NEW_TASK is set on the intent.
     */
    private void openDeviceLocationSettings() {
        Log.w(TAG, "openDeviceLocationSettings() triggered -->");
        GlobalClass.Companion.getPackageInfo(getApplicationContext());
        // The "package" scheme with this app's package name selects which app's details page
        // opens.
        Uri packageUri = Uri.fromParts("package", getPackageName(), null);
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(packageUri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Copies the current fix into lat/lng and reverse-geocodes it into addressLine off the main
     * thread. If geocoding throws or finds nothing, lat/lng are still updated but addressLine
     * keeps its old value, which is null until one lookup succeeds.
     */
    private void storeMLocation() {
        Log.w(TAG, "storeMLocation() triggered -->");
        if (mCurrentLocation != null) {
            Log.w(TAG, "mCurrentLocation is already set");
            //getting the lat and lng
            lat = mCurrentLocation.getLatitude();
            lng = mCurrentLocation.getLongitude();

            // The lookup may wait on the network, so it runs off the main thread.
            new Thread(() -> {
                String cityName = "";
                try {
                    //stuff relevant to location
                    Geocoder geocoder = new Geocoder(com.obrelix.addtrack.home.VisitPlanUpdateActivity.this, Locale.getDefault());
                    // Limited to one result.
                    List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);

                    Log.w(TAG, "Map Addresses -> " + addresses);

                    //getting the city name
                    if (addresses != null && addresses.size() > 0) {
                        // Only the first line of the single returned address is kept; cityName
                        // takes the text before its first comma, so "A, B, C" gives "A".
                        addressLine = addresses.get(0).getAddressLine(0);
                        cityName = addressLine.split(",")[0];
                    }
                } catch (IOException e) {
                    // An IOException, for example when the geocoding service cannot be reached,
                    // leaves addressLine unchanged.
                    e.printStackTrace();
                }
            }).start();
        } else Log.w(TAG, "mCurrentLocation is not set yet");
    }

    /**
     * Checks the device location settings against the request before asking for updates; on
     * success updates start, and when the user can fix the settings a system dialog is shown whose
     * outcome arrives in onActivityResult.
     */
    private void startLocationUpdates() {
        Log.w(TAG, "startLocationUpdates() triggered -->");
        mSettingsClient.checkLocationSettings(mLocationSettingsRequest)
                .addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
                    @Override
                    public void onSuccess(LocationSettingsResponse response) {
                        Log.i(TAG, "All location settings are satisfied.");
                        // Looper.myLooper() delivers fixes on the thread running this listener,
                        // which is the main thread because the listener is registered with the
                        // activity.
                        mFusedLocationProviderClient.requestLocationUpdates(
                                mLocationRequest, mLocationCallback, Looper.myLooper()
                        );

                        // Copies any fix already held, so lat and lng do not wait for the first
                        // callback.
                        storeMLocation();
                    }
                })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        int statusCode = ((ApiException) e).getStatusCode();
                        // Any other status code is not handled beyond the storeMLocation call that
                        // follows.
                        switch (statusCode) {
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                Log.i(TAG, "Location settings are not satisfied. Attempting to upgrade location settings ");
                                try {
                                    ResolvableApiException rae = (ResolvableApiException) e;
                                    // The user's answer comes back through onActivityResult with
                                    // RC_USER_LOCATION_SETTINGS.
                                    rae.startResolutionForResult(com.obrelix.addtrack.home.VisitPlanUpdateActivity.this, RC_USER_LOCATION_SETTINGS);
                                } catch (IntentSender.SendIntentException sie) {
                                    Log.i(TAG, "PendingIntent unable to execute request.");
                                }
                                break;
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                Log.e(TAG, "Location settings are inadequate, and cannot be fixed here. Fix in Settings.");
                        }

                        // Runs after every failure so a previously held fix still reaches lat and
                        // lng.
                        storeMLocation();
                    }
                });
    }

    private void stopLocationUpdates() {
        Log.w(TAG, "stopLocationUpdates() triggered -->");
        // The completion listener is empty; the removal is not awaited or checked.
        mFusedLocationProviderClient.removeLocationUpdates(mLocationCallback)
                .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                    }
                });
    }

    /**
     * Joins every address line of the first geocoder result with nothing between them; any
     * exception, including get(0) on an empty list, is caught and yields "".
     */
    private String getCompleteAddressString(double LATITUDE, double LONGITUDE) {
        String strAdd = "";
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1);
            if (addresses != null) {
                Address returnedAddress = addresses.get(0);
                StringBuilder strReturnedAddress = new StringBuilder("");

                for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
                    strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("");
                }
                strAdd = strReturnedAddress.toString();
                Log.w("MyCurrentloction:", strReturnedAddress.toString());
            } else {
                Log.w("MyCurrentloction", "No Address returned!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.w("MyCurrentloction", "Cannot get Address!");
        }
        return strAdd;
    }

    /**
     * Needs the views found by init, so onCreate calls it after init.
     */
    private void getData() {
        Intent intent = getIntent();
        planId = intent.getStringExtra("plan_id");
        clientName = intent.getStringExtra("client_name");
        purpose = intent.getStringExtra("purpose");
        visitStatus = intent.getStringExtra("visit_status");
        assignDate = intent.getStringExtra("assign_date");
        priority = intent.getStringExtra("priority");

        Log.w(TAG, "getData: " + planId + "//" + clientName + "//" + priority);

        txt_client_name.setText("Client Name : " + clientName);
        txt_purpose.setText("Purpose : " + purpose);
        txt_priority.setText("Priority : " + priority);

        // An empty status means the visit has not been checked in yet, so IN is offered; any other
        // value offers OUT.
        if (visitStatus.equals("")) {
            fab_in.setVisibility(View.VISIBLE);
        } else
            fab_out.setVisibility(View.VISIBLE);

    }

    /**
     * Shows a non-cancelable Yes/No confirmation; Yes builds the payload from the current lat,
     * lng, addressLine and time and sends it, and No just closes the dialog.
     */
    public void alertSubmit(String pointName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        switch (pointName) {
            case "IN":
                builder.setTitle("Do you want to give In Status");
                builder.setMessage("Press Yes to In");
                break;
            case "OUT":
                builder.setTitle("Do you want to give Out Status");
                builder.setMessage("Press Yes to Out");
                break;
        }

        // add the buttons
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", (dialog, which) -> {
            Calendar calendar = Calendar.getInstance();
            // Day-month-year with a 24-hour time, a different pattern from the on-screen date.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm");
            String strDate = simpleDateFormat.format(calendar.getTime());

            // The map iterates in insertion order, so the keys are added as Id, VisitStatus, then
            // the date, latitude, longitude and location keys.
            Map<String, String> params = new LinkedHashMap<>();
            params.put("Id", planId);

            // Both branches send the same values; only the key prefix differs, In or Out.
            if (pointName.equalsIgnoreCase("IN")) {
                params.put("VisitStatus", pointName);
                params.put("InDateTime", strDate);
                // String.valueOf gives the plain decimal text of the double, so 12.5 becomes
                // "12.5".
                params.put("InLatitude", String.valueOf(lat));
                params.put("InLongitude", String.valueOf(lng));
                params.put("InLocation", addressLine);
            } else {
                params.put("VisitStatus", pointName);
                params.put("OutDateTime", strDate);
                params.put("OutLatitude", String.valueOf(lat));
                params.put("OutLongitude", String.valueOf(lng));
                params.put("OutLocation", addressLine);
            }

            postParam = new JSONObject(params);

            // The fields travel as a one-element array, matching the array body that
            // JsonArrayRequest sends.
            JSONArray jsonArray = new JSONArray();

            jsonArray.put(postParam);

            sendVisitPlanData(jsonArray, pointName);

        });

        // add the buttons
        builder.setNegativeButton("No", (dialog, which) -> dialog.cancel());

        // create and show the alert dialog
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Shows a non-cancelable progress dialog, posts the array to the IN or OUT endpoint and
     * handles the reply array; the dialog is dismissed once the reply or error arrives.
     */
    private void sendVisitPlanData(JSONArray params, String status) {
        progressDialog = new SpotsDialog(VisitPlanUpdateActivity.this, R.style.Custom);
        progressDialog.setCancelable(false);
        progressDialog.show();

        String JSON_URL_VISIT_PLAN;

        // "IN" in any case selects the check-in endpoint; every other status goes to the check-out
        // endpoint.
        if (status.equalsIgnoreCase("IN"))
            JSON_URL_VISIT_PLAN = "https://visits.example/webApisafty/api/home/VisitPlanIn";
        else
            JSON_URL_VISIT_PLAN = "https://visits.example/webApisafty/api/home/VisitPlanOut";

        Log.wtf(TAG, "sendRequest URL: " + JSON_URL_VISIT_PLAN);
        Log.wtf(TAG, "sendRequest JSON: " + params.toString());

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.POST, JSON_URL_VISIT_PLAN, params, response -> {
            Log.d(TAG, "onResponse" + response.toString());

            try {
                // Each reply element is checked; one whose status is SUCCESS in any case opens
                // VisitPlanActivity, closes this screen and confirms with a toast.
                if (response.length() > 0) {
                    progressDialog.dismiss();
                    for (int i = 0; i < response.length(); i++) {
                        JSONObject eachResult = (JSONObject) response.get(i);
                        if (eachResult.getString("status").equalsIgnoreCase("SUCCESS")) {
                            startActivity(new Intent(com.obrelix.addtrack.home.VisitPlanUpdateActivity.this, VisitPlanActivity.class));
                            finish();
                            Toast.makeText(getApplicationContext(), "Successfully given your Visit Plan", Toast.LENGTH_SHORT).show();
                        } else
                            progressDialog.dismiss();
                    }
                }
                // Also covers an empty reply array, which skips the loop.
                progressDialog.dismiss();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }, error -> {
            // Network or HTTP failures close the progress dialog and show a toast.
            VolleyLog.d(TAG, "Error: " + error.getMessage());
            progressDialog.dismiss();
            Toast.makeText(getApplicationContext(), "Not able to contact server", Toast.LENGTH_SHORT).show();
        });
        //adding our request to queue
        RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();
        // The queue is shared through GlobalClass; Volley delivers both callbacks on the main
        // thread.
        requestQueue.add(jsonArrayRequest);
    }
}
