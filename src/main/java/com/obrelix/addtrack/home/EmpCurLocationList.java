/*
 * Shows a list of employee location records fetched from a server, and refreshes it on a swipe.
 * The screen title and the adapter use a "status" string from the launching intent, while
 * preferences supply the user's type, id and company code. Each load checks the connection, queues
 * a GET request and attaches a new adapter over the shared modules list. The reply is parsed with
 * Gson into that same list, and the adapter is then notified. With no connection the screen opens
 * InternetConnection and closes itself.
 */
package com.obrelix.addtrack.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obrelix.addtrack.R;
import com.obrelix.addtrack.adapter.EmpCurLocationAdapter;
import com.obrelix.addtrack.model.TrackingData;
import com.obrelix.addtrack.util.AppPreferences;
import com.obrelix.addtrack.util.CheckNetwork;
import com.obrelix.addtrack.util.GlobalClass;
import com.obrelix.addtrack.util.InternetConnection;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class EmpCurLocationList extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "EmpCurLocationList";
    RecyclerView location_recyclerview;
    SwipeRefreshLayout swipeRefreshLayout;
    private EmpCurLocationAdapter lAdapter;
    /**
     * The adapter holds this same list instance, so the response handler refills it in place
     * rather than replacing it.
     */
    ArrayList<TrackingData> modules;
    String status, TYPE, COMP_CODE, USERID, USERNAME, MANAGER_ID, MANAGER_NAME, BRANCH_CODE;
    String JSONURL = "https://tracking.example/webApisafty/api/home/GetTrackMstLstLoct";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emp_cur_location_list);

        // Read before initToolBar(), which builds the title from it.
        status = getIntent().getStringExtra("status");
        Log.w(TAG, "Emp Status: " + status);
        initToolBar();

        // Get preference data
        AppPreferences mPrefs = AppPreferences.getInstance();
        TYPE = mPrefs.getString("type", ""); //return "" if key not found.
        COMP_CODE = mPrefs.getString("comp_code", "");
        USERID = mPrefs.getString("user_id", "");
        USERNAME = mPrefs.getString("user_name", "");
        BRANCH_CODE = mPrefs.getString("branch_code", "");
        MANAGER_ID = mPrefs.getString("managerId", "");
        MANAGER_NAME = mPrefs.getString("managerName", "");
        Log.wtf(TAG, "TYPE::" + TYPE + "//" + USERID + "//" + BRANCH_CODE + "//" + MANAGER_ID + "//" + MANAGER_NAME);

        // initiate arraylist
        modules = new ArrayList<>();

        // initiate views
        location_recyclerview = findViewById(R.id.location_recyclerview);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);

        // swipe refresh is performed, fetch the list again
        swipeRefreshLayout.setOnRefreshListener(this);

        /*
         * Showing Swipe Refresh animation on activity create
         * As animation won't start on onCreate, post runnable is used
         */
        swipeRefreshLayout.post(() -> {
            swipeRefreshLayout.setRefreshing(true);
            if (CheckNetwork.isInternetAvailable(getApplicationContext())) {
                Log.wtf(TAG, "if inside onCreate");
                // This only queues the request. Its reply arrives later on the main thread, after
                // this runnable has created and set lAdapter, which the response handler needs.
                getEmpCurLocationList(COMP_CODE, USERID, status);

                // LINEAR LAYOUT MANAGER
                LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                // set layoutManager to RecyclerView
                location_recyclerview.setLayoutManager(layoutManager);

                //Adding Animation
                LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getApplicationContext(),
                        getResources().getIdentifier("layout_animation_from_right", "anim", getPackageName()));
                location_recyclerview.setLayoutAnimation(controller);

                //Creating Object From EmpCurLocationAdapter Class
                lAdapter = new EmpCurLocationAdapter(getApplicationContext(), modules, status);
                //Setting data Adapter to RecyclerView
                location_recyclerview.setAdapter(lAdapter);
            } else {
                Toast.makeText(getApplicationContext(), "Please check your Internet Connection and try Again", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(getApplicationContext(), InternetConnection.class));
                // finish() closes this screen, so back from InternetConnection does not return to
                // an empty list.
                finish();
            }
        });
    }

    @Override
    public void onRefresh() {
        Log.wtf(TAG, "onRefresh");
        if (CheckNetwork.isInternetAvailable(getApplicationContext())) {
            Log.wtf(TAG, "inside if onRefresh");
            // As in onCreate, the reply is handled after this method returns, so the new lAdapter
            // exists by then.
            getEmpCurLocationList(COMP_CODE, USERID, status);

            // LINEAR LAYOUT MANAGER
            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
            // set layoutManager to RecyclerView
            location_recyclerview.setLayoutManager(layoutManager);

            //Adding Animation
            LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getApplicationContext(),
                    getResources().getIdentifier("layout_animation_from_right", "anim", getPackageName()));
            location_recyclerview.setLayoutAnimation(controller);

            //Creating Object From EmpCurLocationAdapter Class
            lAdapter = new EmpCurLocationAdapter(getApplicationContext(), modules, status);
            //Setting data Adapter to RecyclerView
            location_recyclerview.setAdapter(lAdapter);

        } else {
            Toast.makeText(getApplicationContext(), "Please check your Internet Connection and try Again", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(getApplicationContext(), InternetConnection.class));
            finish();
        }
    }

    /**
     * Builds the URL and queues the request. A reply replaces the list contents and stops the
     * spinner; an error only stops it. An exception while building the request is logged and
     * nothing is sent.
     */
    private void getEmpCurLocationList(String comp_code, String user_id, String status) {
        try {
            String url;

            // The URL depends only on TYPE: admins send an empty managerid and others send their
            // own id. For example, a non-admin with id "U5" and company "C1" gets JSONURL +
            // "?managerid=U5&companycode=C1". status leaves the URL unchanged.
            if (status.equalsIgnoreCase("CURRENT")) {
                if (TYPE.equalsIgnoreCase("Admin")) {
                    url = JSONURL + "?managerid=" + ""
                            + "&companycode=" + comp_code;
                } else {
                    url = JSONURL + "?managerid=" + user_id
                            + "&companycode=" + comp_code;
                }
            } else {
                if (TYPE.equalsIgnoreCase("Admin")) {
                    url = JSONURL + "?managerid=" + ""
                            + "&companycode=" + comp_code;
                } else {
                    url = JSONURL + "?managerid=" + user_id
                            + "&companycode=" + comp_code;
                }
            }

            Log.wtf(TAG, "JSON URL : " + url);
            // prepare the Request
            JsonArrayRequest jsonArrayRequest = new JsonArrayRequest
                    (url,
                            response -> {
                                Log.wtf(TAG, "Response" + response.toString());
                                //Using GSON JSON PARSER
                                Type listType = new TypeToken<List<TrackingData>>() {
                                }.getType();
                                //Getting JSON Array
                                List<TrackingData> list = new Gson().fromJson(response.toString(), listType);

                                // The list is cleared and refilled rather than reassigned, because
                                // the adapter keeps a reference to it.
                                modules.clear();
                                modules.addAll(list);

                                //Informing Adapter About New Updates in List
                                lAdapter.notifyDataSetChanged();
                                // stopping swipe refresh
                                swipeRefreshLayout.setRefreshing(false);
                                //Setting up Layout Animation
                                location_recyclerview.scheduleLayoutAnimation();
                            }, error -> {
                        Log.w(TAG, "Server Error: " + error.getMessage());
                        // On an error the previous rows stay on screen.
                        swipeRefreshLayout.setRefreshing(false);
                    });
            RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();
            // 20 * 10000 is 200000 ms, a 200-second timeout for each attempt.
            jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(
                    20 * 10000,//Timeout in miliseconds
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(jsonArrayRequest);
        } catch (Exception e) {
            Log.w(TAG, "getData: " + e);
        }
    }

    /**
     * The title is status plus " Location", e.g. "CURRENT" gives "CURRENT Location"; both branches
     * build the same text.
     */
    public void initToolBar() {
        //Initial Tool Bar Setup
        Toolbar mToolbar = findViewById(R.id.toolbar);
        if (status.equalsIgnoreCase("CURRENT")) {
            mToolbar.setTitle(status + " Location");
        } else {
            mToolbar.setTitle(status + " Location");
        }
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());
    }
}
