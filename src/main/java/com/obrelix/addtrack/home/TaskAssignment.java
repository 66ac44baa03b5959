/*
 * Shows the signed-in user's complaints with status P in a swipe-to-refresh list, fetched from a
 * web API and mirrored into a local COMPLAIN_TABLE. onCreate reads the user and company ids from
 * AppPreferences, tries to get a GPS fix, wires the views, then posts the first load. Each of the
 * first load, pull-to-refresh, returning to the screen and clearing the search box calls
 * getComplainData, which queues one Volley request. A non-empty reply replaces the adapter and
 * rewrites the table. A failed request rebuilds the list from that table. Back navigation returns
 * to HomePage as a fresh task.
 */
package com.obrelix.addtrack.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obrelix.addtrack.R;
import com.obrelix.addtrack.adapter.ComplainAdapter;
import com.obrelix.addtrack.database.DatabaseHandler;
import com.obrelix.addtrack.libs.vega.VegaLayoutManager;
import com.obrelix.addtrack.model.Complain;
import com.obrelix.addtrack.util.AppPreferences;
import com.obrelix.addtrack.util.GPSTracker;
import com.obrelix.addtrack.util.GlobalClass;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class TaskAssignment extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    private final static String TAG = "TaskAssignment";

    String TYPE, USERID, USERNAME;
    String COMP_CODE;
    String MANAGER_ID;
    private RecyclerView recyclerView;
    private ComplainAdapter cAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    ArrayList<Complain> modules = new ArrayList<>();
    private TextView assignmentCounterTv;
    private SearchView editTextView;
    /**
     * Base endpoint; getComplainData appends the query string to it for each request.
     */
    String JSONURL="https://tracker-api.example/webApisafty/api/home/GetUserComplainDetails";
    DatabaseHandler db;

    /**
     * Coordinates stay at 0.0 unless onCreate obtains a fix from GPSTracker.
     */
    private double lati=0.0;
    private double longi=0.0;

    /**
     * Returns true only when the system LocationManager exists and lists the GPS provider among
     * all providers, whether or not that provider is switched on.
     */
    private boolean hasGPSDevice(Context context) {
        final LocationManager mgr = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (mgr == null)
            return false;
        final List<String> providers = mgr.getAllProviders();
        if (providers == null)
            return false;
        return providers.contains(LocationManager.GPS_PROVIDER);
    }

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_assignment);
        // check is GPS enabled on phone or not
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // The toast branch runs only when the device has a GPS provider that is switched off. A
        // device without GPS hardware falls into the else branch and is handed to GPSTracker.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && hasGPSDevice(this)) {
            Log.d(TAG, "Gps not enabled");
            Toast.makeText(this, "Gps not enabled", Toast.LENGTH_SHORT).show();
        } else {
            Log.d(TAG, "Gps already enabled");
            GPSTracker gps = new GPSTracker(this);
            if (gps.canGetLocation()) {
                lati = gps.getLatitude();
                longi = gps.getLongitude();
                Log.wtf(TAG, "GetLocation: "+ lati+"////"+longi);
            } else {
                // No fix is available, so GPSTracker's settings prompt is shown and the
                // coordinates keep their 0.0 defaults.
                gps.showSettingsAlert();
            }
        }

        db = new DatabaseHandler(this);

        AppPreferences appPreferences = AppPreferences.getInstance();
        // Missing keys come back as empty strings, so the request below is still sent, just with
        // empty parameters.
        TYPE = appPreferences.getString("type", "");
        USERID = appPreferences.getString("user_id", "");
        USERNAME = appPreferences.getString("user_name", "");
        MANAGER_ID = appPreferences.getString("managerId", "");
        COMP_CODE = appPreferences.getString("comp_code", "");
        Log.wtf(TAG, "TYPE::"+TYPE+"//"+USERID+"//"+USERNAME);

        recyclerView = (RecyclerView) findViewById(R.id.list_item);
        assignmentCounterTv = findViewById(R.id.assignmentCounterTv);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        editTextView = findViewById(R.id.editTextView);
        initToolBar();
        swipeRefreshLayout.setOnRefreshListener(this);

        // Posting defers the first load until the layout is attached, so the refresh spinner can
        // be shown while the request runs.
        swipeRefreshLayout.post(() -> {
            swipeRefreshLayout.setRefreshing(true);
            getComplainData(USERID, COMP_CODE);

        });

        editTextView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // The query is lower-cased with the device locale before it is handed to the
                // adapter's filter.
                String text = s.toLowerCase(Locale.getDefault());
                if(!text.equalsIgnoreCase("")){
                    if (cAdapter != null) {
                        cAdapter.getFilter().filter(text);
                    }
                }else {
                    // An empty query does not undo the filter locally. It reloads from the server,
                    // which builds a new unfiltered adapter.
                    getComplainData(USERID, COMP_CODE);
                }

                // Returning false leaves the SearchView's default handling in place.
                return false;
            }
        });
    }

    /**
     * Function to check for permission
     */
    public boolean isPermissionGranted() {
        // Returns true at once if CALL_PHONE is held. Otherwise it starts the system request with
        // code 1 and returns false, and the answer arrives later in onRequestPermissionsResult.
        if (checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            Log.v("TAG","Permission is granted");
            return true;
        } else {
            Log.v("TAG","Permission is revoked");
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
            return false;
        }
    }

    /**
     * Callback for the result from requesting permissions.
     *
     * @param requestCode  The request code passed when requesting the permissions
     * @param permissions  The requested permissions. Never null.
     * @param grantResults The grant results for the corresponding permissions
     *                     which is either {@link PackageManager#PERMISSION_GRANTED}
     *                     or {@link PackageManager#PERMISSION_DENIED}. Never null.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        //check condition
        if(requestCode==1){
            //when permission granted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                //display toast
                Toast.makeText(getApplicationContext()
                        ,"Permission granted",Toast.LENGTH_SHORT).show();
            }else {
                //when permission denied
                //display toast
                Toast.makeText(getApplicationContext()
                        ,"Permission denied",Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Must run after setContentView because it looks up the toolbar in the inflated layout. The
     * back arrow routes through onBackPressed, so it gets the same HomePage redirect.
     */
    public void initToolBar() {
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        mToolbar.setNavigationOnClickListener(view -> {
            onBackPressed();
        });
    }

    @Override
    public void onRefresh() {
        Log.wtf(TAG, "onRefresh()-->  " );
        getComplainData(USERID, COMP_CODE);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads each time the activity comes back from the stopped state, such as after a detail
        // screen closes.
        swipeRefreshLayout.post(() -> {
            swipeRefreshLayout.setRefreshing(true);
            getComplainData(USERID, COMP_CODE);
        });
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, HomePage is started with CLEAR_TASK and NEW_TASK, which
        // replaces the whole task. finish makes sure this screen is gone as well.
        super.onBackPressed();
        Intent intent = new Intent(this, HomePage.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    private void getComplainData(String userid, String companycode) {

        try {
            swipeRefreshLayout.setRefreshing(true);

            // For example, userid 42 and companycode C1 give
            // JSONURL?userid=42&status=P&companycode=C1. The values are concatenated without URL
            // encoding.
            String myurl =JSONURL + "?userid="+ userid+"&status=P&companycode="+companycode;
            Log.wtf(TAG, "JSON URL : "+myurl);
            JsonArrayRequest request = new JsonArrayRequest(myurl, response -> {
                Log.wtf(TAG, "Response"+ response.toString());
                // An empty array leaves the table and the current adapter untouched and only hides
                // the counter.
                if(response.length() > 0) {
                    modules = new ArrayList<>();
                    modules.clear();

                    // The whole table is cleared before the fresh rows go in, so it holds only the
                    // latest server result. This covers complaints of every user, not just this
                    // one.
                    db.deleteComplete("COMPLAIN_TABLE");

                    Type answerType = new TypeToken<List<Complain>>() {
                    }.getType();

                    // Gson maps each JSON object onto Complain through the reflective type token,
                    // since the generic List type would otherwise be erased.
                    List<Complain> temp = new Gson().fromJson(response.toString(), answerType);
                    modules.addAll(temp);

                    // Clears any fling listener left from an earlier load before a new
                    // VegaLayoutManager and adapter are attached.
                    recyclerView.setOnFlingListener(null);
                    recyclerView.setLayoutManager(new VegaLayoutManager());
                    cAdapter = new ComplainAdapter(getApplicationContext(), modules);
                    recyclerView.setAdapter(cAdapter);
                    // cache every complain in the local table
                    for (Complain j : temp) {
                        // Keys are the COMPLAIN_TABLE column names. LinkedHashMap keeps them in
                        // insertion order, and USER_ID comes from the signed-in user rather than
                        // the response.
                        LinkedHashMap postParam = new LinkedHashMap<>();
                        postParam.put("COMPLAIN_ID",j.getComplainId());
                        postParam.put("USER_ID",USERID);
                        postParam.put("CLIENT_ID",j.getClientId());
                        postParam.put("CLIENT_NAME",j.getClientName());
                        postParam.put("CLIENTSUB_ID",j.getClientSubId());
                        postParam.put("CLIENTSUB_NAME",j.getClientSubName());
                        postParam.put("CLIENTSUBPRIMARYCONTACTPERSON",j.getClientSubPrimaryContactPerson());
                        postParam.put("CLIENTSUB_CONTACTNO",j.getClientSubContactNO());
                        postParam.put("CLIENTSUB_ADDRESS",j.getClientSubAddress());
                        postParam.put("SERVICETYPE_ID",j.getServiceTypeID());
                        postParam.put("SERVICE_NAME",j.getServiceName());
                        postParam.put("ISSUEDETAILS",j.getIssueDetails());
                        postParam.put("WORKASSIGNE_DATE",j.getWorkAssignedDate());
                        postParam.put("BOOKING_DATE",j.getBookingDate());
                        postParam.put("BRANCH_CODE",j.getBranchCode());
                        postParam.put("BRANCH_NAME",j.getBranchName());
                        postParam.put("DEPARTMENT_CODE",j.getDepartmentCode());
                        postParam.put("DEPARTMENT_NAME",j.getDepartmentName());
                        postParam.put("ALLOCATE_EMPLOYEE_CODE",j.getAllocateEmployeeCode());
                        postParam.put("ALLOCATE_EMPLOYEE_NAME",j.getAllocateEmployeeName());
                        postParam.put("REPORTING_AUTHORITY",j.getReportiingAuthority());
                        postParam.put("REPORTING_AUTHORITY_ID",j.getReportiingAuthorityID());
                        postParam.put("ALLOCATE_EMPLOYEE_EMAIL_ID",j.getAllocateEmployeeEmailId());
                        postParam.put("ALLOCATE_EMPLOYEE_CONTACT_NO",j.getAllocateEmployeeContactNo());
                        postParam.put("COMPLAIN_RAISED_BY",j.getComplaintRaisedBy());
                        postParam.put("CMOBILE",j.getcMobileNo());
                        postParam.put("CEMAIL",j.getcEmail());
                        postParam.put("WORKSTATUS",j.getWorkStatus());
                        postParam.put("STATUS",j.getStatus());
                        // The log records db.insert's return value, so a row that failed to insert
                        // shows up only in this log.
                        Log.w(TAG, "Store into COMPLAIN_TABLE Table: "+db.insert(postParam, "COMPLAIN_TABLE"));
                    }

                    swipeRefreshLayout.setRefreshing(false);
                    // The counter reflects the rows read back from the table for this user. The
                    // adapter built above still holds the list parsed from the response.
                    modules = db.getComplainDetails(userid);
                    assignmentCounterTv.setVisibility(View.VISIBLE);
                    assignmentCounterTv.setText(""+modules.size());
                }else {
                    assignmentCounterTv.setVisibility(View.GONE);
                }
                Log.w(TAG, "else response: ");
                swipeRefreshLayout.setRefreshing(false);
            }, error -> {
                // On any network or parse failure, the list is rebuilt from whatever the last
                // successful load cached for this user. The counter keeps its previous state.
                Log.w(TAG, "Server Error: " + error.getMessage());
                modules = db.getComplainDetails(userid);
                swipeRefreshLayout.setRefreshing(false);
                recyclerView.setOnFlingListener(null);
                recyclerView.setLayoutManager(new VegaLayoutManager());
                cAdapter = new ComplainAdapter(getApplicationContext(), modules);
                recyclerView.setAdapter(cAdapter);
            });

            // The app's one RequestQueue takes every call.
            RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();
            requestQueue.add(request);

        } catch (Exception e) {
            Log.d(TAG, "getData: "+e);
        }
    }
}
