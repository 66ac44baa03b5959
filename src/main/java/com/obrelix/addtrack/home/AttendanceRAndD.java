/*
 * Records a user's IN or OUT attendance, and only lets it be sent when the device's last known
 * location is under ten metres from a fixed office point. On create it reads the stored attendance
 * state to choose which button to show, loads user and manager details from preferences, and asks
 * the fused location provider for the last location; that sets the lati/longi fields and
 * distance_bw_one_and_two, which the button handlers check. A press opens a confirmation dialog,
 * builds a one-element JSON array and posts it with Volley. The server's status then updates the
 * local ATTENDANCE table and hides the button that was used. The Google API client connects in
 * onResume and disconnects in onPause, and each connection fetches the location again.
 */
package com.obrelix.addtrack.home;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.obrelix.addtrack.R;
import com.obrelix.addtrack.database.DatabaseHandler;
import com.obrelix.addtrack.util.AppPreferences;
import com.obrelix.addtrack.util.GlobalClass;
import com.obrelix.addtrack.util.dialog.SpotsDialog;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonArrayRequest;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AttendanceRAndD extends AppCompatActivity implements
            GoogleApiClient.ConnectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener {
    String TAG = "AttendanceRAndD";
    TextView date, message;
    FrameLayout fab_in, fab_out;
    DatabaseHandler db;
    JSONObject postParam = null;
    public String JSON_URL_TOKEN = null;
    Toolbar toolbar;
    private SpotsDialog progressDialog;
    /**
     * Filled from AppPreferences in onCreate, with an empty string for any missing key, and sent
     * as request fields in alertSubmit.
     */
    String TYPE,USERID,USERNAME,BRANCH_CODE,MANAGER_ID,MANAGER_NAME;
    private GoogleApiClient mGoogleApiClient;
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 1000;
    double latitude,longitude;
    /**
     * Distance from the office point in kilometres, worked out in displayLocation; it stays 0
     * until a location arrives.
     */
    float distance_bw_one_and_two;
    /**
     * Attendance state read from the database in onCreate; init uses it to decide whether the IN
     * or the OUT button is visible.
     */
    private static String atten;
    /**
     * Device coordinates as text. The value "0.0" means no location has been received yet, and
     * both click handlers test for it.
     */
    String lati="0.0", longi="0.0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_page);

        db = new DatabaseHandler(this);
        // Must be read before init runs, because init calls equalsIgnoreCase on it to pick the
        // visible button.
        atten=db.getAtte().getAttendance();
        Log.wtf(TAG, "onCreate: "+atten);
        // attach values at viewId
        init();

        //get Value From AppPrefence
        AppPreferences preferences = AppPreferences.getInstance();
        TYPE=preferences.getString("type", "");
        USERID=preferences.getString("user_id", "");
        USERNAME=preferences.getString("user_name", "");
        BRANCH_CODE=preferences.getString("branch_code", "");
        MANAGER_ID=preferences.getString("managerId", "");
        MANAGER_NAME=preferences.getString("managerName", "");
        Log.wtf(TAG, "TYPE::" + TYPE+"//"+USERID+"//"+BRANCH_CODE+"//"+MANAGER_ID+"//"+MANAGER_NAME);

        // initialize the tool bar
        initToolBar();

        // First we need to check availability of play services
        if (checkPlayServices()) {
            // Building the GoogleApi client
            buildGoogleApiClient();
        }

        // Fetching the device location
        displayLocation();
        // get date and show to date textview
        Calendar current_date = Calendar.getInstance();
        String strDateFormat = "EEEE dd-MMM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(strDateFormat);
        // The pattern gives the full weekday name plus a short month, for example "Monday
        // 05-Feb-2024".
        String formatteDate = sdf.format(current_date.getTime());
        date.setText(""+formatteDate);

        //check time morning, afternoon, evening or night
        int timeOfDay = current_date.get(Calendar.HOUR_OF_DAY);
        // HOUR_OF_DAY runs from 0 to 23, so the four ranges cover every hour; for example, hour 14
        // falls in 12–17 and shows "Good Afternoon".
        if (timeOfDay >= 0 && timeOfDay < 12){
            message.setText("Good Morning \n"+USERNAME);
        }else if(timeOfDay >= 12 && timeOfDay < 18){
            message.setText("Good Afternoon \n"+USERNAME);
        }else if(timeOfDay >= 18 && timeOfDay < 21){
            message.setText("Good Evening \n "+USERNAME);
        }else if(timeOfDay >= 21 && timeOfDay < 24){
            message.setText("Good Night \n"+USERNAME);
        }

        fab_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // lati is still "0.0" when no fix has arrived, whether because permission was
                // denied or the last location was null. In that case the user is sent back to
                // HomePage and this activity closes rather than waiting.
                if(Double.valueOf(lati) !=0.0){
                    // The value is in kilometres, so 0.01 means 10 metres. For example, 8 m gives
                    // 0.008 and opens the dialog, while 25 m gives 0.025 and shows the too-far
                    // toast.
                    if (distance_bw_one_and_two < 0.01) {
                        alertSubmit("IN");
                    }
                    else {
                        Toast.makeText(getApplicationContext(), "You are too far from Office", Toast.LENGTH_SHORT).show();
                    }
                }
                else{
                    Intent intent = new Intent(AttendanceRAndD.this, HomePage.class);
                    Toast.makeText(getApplicationContext(), "Please Try After 30 Second", Toast.LENGTH_SHORT).show();
                    startActivity(intent);
                    finish();
                }
            }
        });
        fab_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same rules as the IN button: no fix sends the user back to HomePage,
                // and the 10-metre limit applies before the OUT confirmation.
                if(Double.valueOf(lati) !=0.0){
                    if (distance_bw_one_and_two < 0.01) {
                        alertSubmit("OUT");
                    }
                    else {
                            Toast.makeText(AttendanceRAndD.this, "You are too far from office",Toast.LENGTH_SHORT).show();
                    }
                }
                else{
                    Intent intent = new Intent(AttendanceRAndD.this, HomePage.class);
                    Toast.makeText(getApplicationContext(), "Please Try Again", Toast.LENGTH_SHORT).show();
                    startActivity(intent);
                    finish();
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checks availability again on each resume. The client is connected only if onCreate built
        // it, which happens only when Play services were available at that point.
        checkPlayServices();
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    /**
     * Google api callback methods
     */
    @Override
    public void onConnectionFailed(ConnectionResult result) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Disconnects while the activity is in the background; onResume connects again, which in
        // turn triggers onConnected.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
    }

    /**
     * Runs after each successful connect, so the location and distance are refreshed every time
     * the activity resumes.
     */
    @Override
    public void onConnected(Bundle bundle) {

        // Once connected with google api, get the location
        displayLocation();
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Asks the client to reconnect after a suspension, so onConnected fetches the location
        // again once the connection is back.
        mGoogleApiClient.connect();
    }

    /**
     * The client registers this activity for both connection callbacks and the connection-failure
     * callback, and uses the LocationServices API.
     */
    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API).build();
    }

    /**
     * Returns true only when Play services report SUCCESS. Otherwise it shows the resolution
     * dialog if the user can fix the problem, or shows a toast and closes the activity if not.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(this);

        if (resultCode != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(resultCode)) {
                googleApiAvailability.showErrorDialogFragment(this,
                        resultCode,
                        PLAY_SERVICES_RESOLUTION_REQUEST);
            } else {
                Toast.makeText(getApplicationContext(),
                        "This device is not supported.", Toast.LENGTH_LONG)
                        .show();
                finish();
            }
            return false;
        }
        return true;
    }

    /**
     * Method to fetch the last known location and its distance from the office
     * */
    private void displayLocation() {

        // Returns without asking for permission if neither fine nor coarse location is granted. In
        // that case lati stays "0.0", and a button press goes back to HomePage.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            return;
        }
        FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        Task<android.location.Location> lastLocation = fusedLocationClient.getLastLocation();
        // Passing the activity ties the listener to the activity's lifecycle, and the callback
        // runs on the main thread, where the fields and views are used.
        lastLocation.addOnSuccessListener(this, new OnSuccessListener<android.location.Location>() {
            @Override
            public void onSuccess(android.location.Location location) {
                // getLastLocation can give null when the provider has no cached fix; the fields
                // then keep their earlier values.
                if(location !=null){
                    latitude=location.getLatitude();
                    // These write the outer fields that the click handlers and request parameters
                    // read.
                    lati=String.valueOf(latitude);
                    longitude=location.getLongitude();
                    longi=String.valueOf(longitude);
                    Log.wtf(TAG, "Location Lati::" + lati+"//Long:"+longi);

                    // calculate distance between office and current location
                    Location loc1 = new Location("One");
                    loc1.setLatitude(location.getLatitude());
                    loc1.setLongitude(location.getLongitude());

                    Location loc2= new Location("Two");
                    // These locals hide the fields of the same names inside this block, so the
                    // fields keep the device coordinates while these values define the fixed
                    // office point.
                    String lati = "20.362741";
                    String longi = "85.891167";
                    loc2.setLatitude(Double.parseDouble(lati));
                    loc2.setLongitude(Double.parseDouble(longi));

                    // distanceTo returns metres, so dividing by 1000 gives kilometres; for
                    // example, 7 m is stored as 0.007.
                    distance_bw_one_and_two = (loc1.distanceTo(loc2)/1000);
                    Log.wtf(TAG, "Get Distance: "+distance_bw_one_and_two);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Opens HomePage and closes this activity, both for the system back key and for the
        // toolbar arrow, which calls this method.
        super.onBackPressed();
        Intent intent = new Intent(this, HomePage.class);
        startActivity(intent);
        finish();
    }

    public void init(){
        date=(TextView)findViewById(R.id.date);
        message=(TextView)findViewById(R.id.message);
        fab_in =(FrameLayout)findViewById(R.id.fab_in);
        fab_out=(FrameLayout)findViewById(R.id.fab_out);

        // Shows only IN unless the stored state is "IN", in which case only OUT is shown, so the
        // user alternates between the two.
        if(!atten.equalsIgnoreCase("IN")){
            fab_in.setVisibility(View.VISIBLE);
            fab_out.setVisibility(View.GONE);
        } else {
            fab_in.setVisibility(View.GONE);
            fab_out.setVisibility(View.VISIBLE);
        }
    }

    public void initToolBar(){

        //Setting the actionbar to our actionbar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the toolbar arrow through the same path as the system back key.
                onBackPressed();
            }
        });
    }

    /**
     * Takes "IN" or "OUT". Any other value leaves the dialog without a title or message, but the
     * Yes button would still go to the OUT branch.
     */
    public void alertSubmit(String value){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        switch (value){
            case "IN" :
                builder.setTitle("Do you want to give In Attendance");
                builder.setMessage("Press Yes to In");
                break;
            case "OUT" :
                builder.setTitle("Do you want to give Out Attendance");
                builder.setMessage("Press Yes to Out");
                break;
        }
        // The dialog can't be dismissed by tapping outside it; only Yes or No closes it.
        builder.setCancelable(false);
        builder.setPositiveButton(
            "Yes",
            new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

                    // If READ_PHONE_STATE is not granted, the dialog closes and nothing is sent,
                    // with no message to the user.
                    if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    // ANDROID_ID is a per-device identifier string, sent only with IN records.
                    String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                    Log.wtf(TAG, "Device ID:: "+deviceId);
                    Calendar c = Calendar.getInstance();
                    SimpleDateFormat sdfDate = new SimpleDateFormat("dd-MM-yyyy");
                    // HH is the 24-hour clock, while "a" still adds the AM/PM marker, so 2:05 pm
                    // becomes "14:05 PM".
                    SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm a");
                    String strDate = sdfDate.format(c.getTime());
                    String strTime = sdfTime.format(c.getTime());

                    Map<String, String> params = new LinkedHashMap<String, String>();
                    params.put("User_Id", USERID);
                    params.put("BranchCode", BRANCH_CODE);
                    params.put("ManagerId", MANAGER_ID);
                    params.put("ManagerName", MANAGER_NAME);
                    // Both branches send the action under the key InTime_Attendance. Only IN
                    // includes Device_Id, and the date, time, distance and coordinate keys use an
                    // In or Out prefix.
                    if(value.equalsIgnoreCase("IN"))
                    {
                        params.put("Device_Id", deviceId);
                        params.put("InTime_Attendance", String.valueOf(value));
                        params.put("In_Date", strDate);
                        params.put("In_Time", strTime);
                        params.put("In_time_distance", String.valueOf(distance_bw_one_and_two));
                        params.put("InTime_Latitude", lati);
                        params.put("InTime_Longitude", longi);
                    }
                    else{
                        params.put("InTime_Attendance", String.valueOf(value));
                        params.put("Out_Date", strDate);
                        params.put("Out_Time", strTime);
                        params.put("Out_time_Distance", String.valueOf(distance_bw_one_and_two));
                        params.put("OutTime_Latitude", String.valueOf(lati));
                        params.put("OutTime_Longitude", String.valueOf(longi));
                    }
                    // The single object is wrapped in an array because sendAttendance posts it as
                    // a JsonArrayRequest.
                    postParam = new JSONObject(params);
                    JSONArray jsonArray = new JSONArray();
                    jsonArray.put(postParam);
                    sendAttendance(jsonArray);
                }
            });

        builder.setNegativeButton(
            "No",
            new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
        AlertDialog alert = builder.create();
        alert.show();

    }

    private void sendAttendance(JSONArray jsonArray) {
        //Creating a progress dialog
        progressDialog = new SpotsDialog(this, R.style.Custom);
        // The dialog can't be cancelled, so it stays up until the success listener or the error
        // listener calls dismiss.
        progressDialog.setCancelable(false);
        //Displaying the progress dialog
        progressDialog.show();
        JSON_URL_TOKEN = "https://api.example/webApisafty/api/home/AddAttendance";
        Log.wtf(TAG, "sendRequest URL: " + JSON_URL_TOKEN);
        Log.wtf(TAG, "sendRequest JSON: " + jsonArray.toString());
        //Creating a json array request
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.POST, JSON_URL_TOKEN, jsonArray,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        Log.d(TAG, "onResponse" + response.toString());
                        try {
                            // Each object in the reply is handled by its "status" field. getString
                            // throws JSONException if that field is missing, and the catch below
                            // handles it.
                            if (response.length() > 0) {
                                for (int i = 0; i < response.length(); i++) {
                                    JSONObject jsonObject = null;
                                    jsonObject = (JSONObject) response.get(i);
                                    String STATUS = jsonObject.getString("status");
                                    // An IN status stores a row with the user id and "IN" in the
                                    // ATTENDANCE table, which is where onCreate reads the state on
                                    // the next launch. It also hides the IN button.
                                    if(STATUS.equalsIgnoreCase("IN")) {
                                        LinkedHashMap<String, String> data = new LinkedHashMap<String, String>();
                                        data.put("USER_ID", USERID);
                                        data.put("ATTENDANCE", STATUS);
                                        boolean chk = db.insert(data,"ATTENDANCE");
                                        Log.wtf(TAG, "Store into ATTENDANCE Table: "+ chk);
                                        Log.wtf(TAG, "TYPE::: "+STATUS);
                                        fab_in.setVisibility(View.GONE);
                                        Toast.makeText(getApplicationContext(),"Successfully given your IN Attendance", Toast.LENGTH_SHORT).show();
                                    }
                                    else if(STATUS.equalsIgnoreCase("OUT")){
                                        // An OUT status hides the OUT button and calls
                                        // deleteComplete with the ATTENDANCE table name.
                                        fab_out.setVisibility(View.GONE);
                                        db.deleteComplete("ATTENDANCE");
                                        Log.wtf(TAG, "TYPE::: "+STATUS);
                                        Toast.makeText(getApplicationContext(),"Successfully given your OUT Attendance", Toast.LENGTH_SHORT).show();
                                    } else {
                                        // Any other status gives no toast and leaves the buttons
                                        // as they are; the dialog is also dismissed again after
                                        // the loop.
                                        progressDialog.dismiss();
                                    }
                                }
                            }
                            // Reached for an empty reply as well, so the progress dialog closes
                            // even when no object came back.
                            progressDialog.dismiss();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyLog.d(TAG, "Error: " + error.getMessage());
                        //hiding the progressbar after completion
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Not able to contact server", Toast.LENGTH_SHORT).show();
                    }
                });

        //Creating request queue
        RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();

        //adding our request to queue
        requestQueue.add(jsonArrayRequest);
    }

}
