/*
 * Lists tracked employee locations in a pull-to-refresh RecyclerView. onCreate reads the status
 * extra, titles the toolbar with it and loads the user's company code, id and type from
 * AppPreferences. It then starts a load in a post to the SwipeRefreshLayout, and onRefresh repeats
 * that load on each pull. Each load checks connectivity, fires a Volley request through
 * getEmpTrackingList and installs a fresh EmpTrackingAdapter over the shared modules list. The
 * response later clears and refills that list from Gson-parsed TrackingData and notifies the
 * adapter. With no connection, the screen hands over to InternetConnection and closes.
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
import com.obrelix.addtrack.adapter.EmpTrackingAdapter;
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

import java.util.ArrayList;
import java.util.List;

public class EmployeeTrackingList extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "EmployeeTrackingList";
    /**
     * Passed to every adapter built here; only the response listener changes its contents.
     */
    ArrayList<TrackingData> modules;
    RecyclerView location_recyclerview;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * getEmpTrackingList appends managerid and companycode to this endpoint.
     */
    String JSONURL = "https://tracking-api.example/webApisafty/api/home/GetTrackMstLstLoct";

    String COMP_CODE, USERID, USERNAME, TYPE, BRANCH_CODE, MANAGER_ID, MANAGER_NAME, status;
    private EmpTrackingAdapter lAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_tracking_list);

        // Read before initToolBar, which needs it. The caller must pass a non-null "status" extra,
        // because it is compared with equalsIgnoreCase.
        status = getIntent().getStringExtra("status");
        Log.w(TAG, "Emp Status: " + status);
        initToolBar();

        AppPreferences appPreferences = AppPreferences.getInstance();
        TYPE = appPreferences.getString("type", "");
        COMP_CODE = appPreferences.getString("comp_code", "");
        USERID = appPreferences.getString("user_id", "");
        USERNAME = appPreferences.getString("user_name", "");
        BRANCH_CODE = appPreferences.getString("branch_code", "");
        MANAGER_ID = appPreferences.getString("managerId", "");
        MANAGER_NAME = appPreferences.getString("managerName", "");
        Log.wtf(TAG, "TYPE::" + TYPE + "//" + USERID + "//" + BRANCH_CODE + "//" + MANAGER_ID + "//" + MANAGER_NAME);

        modules = new ArrayList<>();

        location_recyclerview = findViewById(R.id.location_recyclerview);

        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Posting runs the load after the view is attached, so setRefreshing(true) shows the
        // spinner when the screen first opens.
        swipeRefreshLayout.post(() -> {
            swipeRefreshLayout.setRefreshing(true);

            if (CheckNetwork.isInternetAvailable(getApplicationContext())) {
                Log.wtf(TAG, "if inside onCreate");

                // This only queues the request. The reply arrives on a later main-thread turn,
                // after lAdapter is created below, so the listener's notifyDataSetChanged has an
                // adapter to call.
                getEmpTrackingList(COMP_CODE, USERID, status);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                location_recyclerview.setLayoutManager(layoutManager);

                LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getApplicationContext(),
                        R.anim.layout_animation_from_right);
                location_recyclerview.setLayoutAnimation(controller);
                // The adapter is handed modules, which the response listener fills when the reply
                // arrives.
                lAdapter = new EmpTrackingAdapter(getApplicationContext(), modules, status);
                location_recyclerview.setAdapter(lAdapter);
            } else {
                Toast.makeText(getApplicationContext(), "Please check your Internet Connection and try Again", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getApplicationContext(), InternetConnection.class);
                startActivity(intent);
                // finish() closes this screen after InternetConnection is started.
                finish();
            }
        });
    }

    @Override
    public void onRefresh() {

        Log.wtf(TAG, "onRefresh");

        if (CheckNetwork.isInternetAvailable(getApplicationContext())) {
            Log.wtf(TAG, "inside if onRefresh");

            // Each pull re-queues the request and replaces the layout manager and adapter with new
            // ones over the same modules list.
            getEmpTrackingList(COMP_CODE, USERID, status);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
            location_recyclerview.setLayoutManager(layoutManager);

            LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getApplicationContext(),
                    R.anim.layout_animation_from_right);
            location_recyclerview.setLayoutAnimation(controller);
            lAdapter = new EmpTrackingAdapter(getApplicationContext(), modules, status);
            location_recyclerview.setAdapter(lAdapter);
        } else {
            Toast.makeText(getApplicationContext(), "Please check your Internet Connection and try Again", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(getApplicationContext(), InternetConnection.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Both callers pass USERID as managerid and COMP_CODE as companycode.
     */
    private void getEmpTrackingList(final String companycode, final String managerid, final String status) {
        try {
            String url;
            // Both status branches build the same URL, so status affects only the toolbar and the
            // adapter. A non-admin with id "7" and code "C1" gets ?managerid=7&companycode=C1; an
            // admin sends managerid empty.
            if (status.equalsIgnoreCase("CURRENT")) {
                if (TYPE.equalsIgnoreCase("Admin")) {
                    url = JSONURL + "?managerid=" + "&" + "companycode=" + companycode;
                } else {
                    url = JSONURL + "?managerid=" + managerid + "&" + "companycode=" + companycode;
                }
            } else {
                if (TYPE.equalsIgnoreCase("Admin")) {
                    url = JSONURL + "?managerid=" + "&" + "companycode=" + companycode;
                } else {
                    url = JSONURL + "?managerid=" + managerid + "&" + "companycode=" + companycode;
                }
            }

            Log.wtf(TAG, "JSON URL : " + url);
            JsonArrayRequest stringRequest_Dashboard = new JsonArrayRequest(url,
                    response -> {

                        Log.wtf(TAG, "Response" + response.toString());

                        Gson gson = new Gson();
                        List<TrackingData> moduleList = gson.fromJson(response.toString(), new TypeToken<List<TrackingData>>() {
                        }.getType());

                        // The list is replaced rather than appended to, so repeated refreshes
                        // don't duplicate rows.
                        modules.clear();
                        modules.addAll(moduleList);

                        lAdapter.notifyDataSetChanged();
                        swipeRefreshLayout.setRefreshing(false);

                        // Replays the from-right layout animation over the new rows.
                        location_recyclerview.scheduleLayoutAnimation();
                    }, error -> {
                // On error the spinner stops and the list keeps its previous rows.
                Log.w(TAG, "Server Error: " + error.getMessage());
                swipeRefreshLayout.setRefreshing(false);

            });
            RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();
            // Sets a 200000 ms timeout, that is 200 seconds per attempt, with Volley's default
            // retry count and backoff multiplier.
            stringRequest_Dashboard.setRetryPolicy(new DefaultRetryPolicy(
                    200000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(stringRequest_Dashboard);
        } catch (Exception e) {
            // Catches only failures while building or queueing the request; the listeners run
            // later, outside this block.
            Log.w(TAG, "getData: " + e);
        }
    }

    public void initToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Both branches set the same title, so status "CURRENT" gives "CURRENT Location".
        if (status.equalsIgnoreCase("CURRENT")) {
            toolbar.setTitle(status + " Location");
        } else {
            toolbar.setTitle(status + " Location");
        }
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(view -> {
            onBackPressed();

        });
    }

}
