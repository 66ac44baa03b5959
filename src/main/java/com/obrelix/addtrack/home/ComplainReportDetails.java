/*
 * Shows a list of complaints fetched from a web API, filtered by the status string passed in the
 * launching intent and, for manager users, by the signed-in user's id. onCreate reads the user
 * fields from AppPreferences, then posts a runnable that shows the refresh spinner, checks
 * connectivity and starts the first fetch. Pull-to-refresh repeats the fetch through onRefresh.
 * getComplainData builds the query URL, and its Volley callback replaces the contents of the
 * shared modules list that the StatusAdapter displays. With no connection, the activity opens the
 * InternetConnection screen and closes itself.
 */
package com.obrelix.addtrack.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obrelix.addtrack.R;
import com.obrelix.addtrack.adapter.StatusAdapter;
import com.obrelix.addtrack.libs.vega.VegaLayoutManager;
import com.obrelix.addtrack.model.Complain;
import com.obrelix.addtrack.util.AppPreferences;
import com.obrelix.addtrack.util.CheckNetwork;
import com.obrelix.addtrack.util.GlobalClass;
import com.obrelix.addtrack.util.InternetConnection;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ComplainReportDetails extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Base endpoint; getComplainData appends the companycode, managerid and status query
     * parameters to it.
     */
    String JSONURL = "https://api.example/webApisafty/api/home/GetComplainReport";
    private static final String TAG = "ComplainReportDetails";
    /**
     * Backing list shared with sAdapter; each successful response clears and refills it in place,
     * so the adapter keeps holding the same reference.
     */
    ArrayList<Complain> modules;
    private RecyclerView recyclerView;
    private StatusAdapter sAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    String TYPE,USERID,USERNAME,COMP_CODE,MANAGER_ID;
    String status;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain_report_details);
        final AppPreferences appPreferences = AppPreferences.getInstance();
        TYPE = appPreferences.getString("type", "");
        USERID = appPreferences.getString("user_id", "");
        USERNAME = appPreferences.getString("user_name", "");
        COMP_CODE = appPreferences.getString("comp_code", "");
        MANAGER_ID = appPreferences.getString("managerId", "");
        Log.wtf(TAG, "TYPE::" + TYPE + "//" + USERID + "//" + USERNAME);

        // DashboardPage sends "Complain", "Resolve" or "Pending"; getComplainData chooses the
        // server status filter from this value.
        status = getIntent().getStringExtra("status");
        Log.w(TAG, "Complain Status: " + status );
        recyclerView = findViewById(R.id.list_item);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);

        initToolBar();
        modules = new ArrayList<>();
        swipeRefreshLayout.setOnRefreshListener(ComplainReportDetails.this);
        // Deferred through post so the spinner is shown once the SwipeRefreshLayout is attached
        // and laid out.
        swipeRefreshLayout.post(() -> {
            swipeRefreshLayout.setRefreshing(true);
            if (CheckNetwork.isInternetAvailable(ComplainReportDetails.this)) {
                // The request completes asynchronously, so the adapter set up on the next lines
                // exists by the time the response handler calls notifyDataSetChanged on it.
                getComplainData(COMP_CODE);
                recyclerView.setLayoutManager(new VegaLayoutManager());
                sAdapter = new StatusAdapter(getApplicationContext(), modules);
                recyclerView.setAdapter(sAdapter);
            } else {
                Toast.makeText(ComplainReportDetails.this, "Please check your Internet Connection and try Again", Toast.LENGTH_SHORT).show();
                // Without a connection this screen is replaced: the connectivity screen opens and
                // finish removes this activity from the back stack.
                startActivity(new Intent(ComplainReportDetails.this, InternetConnection.class));
                finish();
            }
        });

    }
    public void initToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }
    @Override
    public void onRefresh() {
        if (CheckNetwork.isInternetAvailable(ComplainReportDetails.this)) {
            getComplainData(COMP_CODE);
        } else {
            Toast.makeText(ComplainReportDetails.this, "Please check your Internet Connection and try Again", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(ComplainReportDetails.this, InternetConnection.class));
            finish();
        }
    }
    /**
     * Builds the URL from status and TYPE, then queues a GET. Manager users send their own USERID
     * as managerid, and every other type sends it empty. "Complain" maps to an empty status
     * filter, "Resolve" to R and "Pending" to P, all matched case-insensitively. Example: a
     * Manager with compCode "C1", USERID "7" and status "Pending" gives
     * JSONURL?companycode=C1&managerid=7&status=P.
     */
    private void getComplainData(String compCode) {
        try {
            String url0 = null;
            if (status.equalsIgnoreCase("Complain")) {
                if (TYPE.equalsIgnoreCase("Manager")) {
                    url0 = JSONURL + "?companycode=" + compCode + "&managerid=" + USERID + "&status=";
                } else {
                    url0 = JSONURL + "?companycode=" + compCode + "&managerid=&status=";
                }
            } else if (status.equalsIgnoreCase("Resolve")) {
                if (TYPE.equalsIgnoreCase("Manager")) {
                    url0 = JSONURL + "?companycode=" + compCode + "&managerid=" + USERID + "&status=R";
                } else {
                    url0 = JSONURL + "?companycode=" + compCode + "&managerid=&status=R";
                }
            } else if (status.equalsIgnoreCase("Pending")) {
                if (TYPE.equalsIgnoreCase("Manager")) {
                    url0 = JSONURL + "?companycode=" + compCode + "&managerid=" + USERID + "&status=P";
                } else {
                    url0 = JSONURL + "?companycode=" + compCode + "&managerid=&status=P";
                }
            }
            Log.wtf(TAG, "JSON URL : " + url0);
            JsonArrayRequest req = new JsonArrayRequest(url0, response -> {
                Log.wtf(TAG, "Response" + response.toString());
                // Gson maps the JSON array to Complain objects, using the TypeToken to supply the
                // generic list type.
                List<Complain> items = new Gson().fromJson(response.toString(), new TypeToken<List<Complain>>() {
                }.getType());
                // Replacing the contents rather than appending keeps repeated refreshes from
                // duplicating rows.
                modules.clear();
                modules.addAll(items);
                swipeRefreshLayout.setRefreshing(false);
                sAdapter.notifyDataSetChanged();
                recyclerView.setAdapter(sAdapter);
            }, error -> {
                // Errors only log and stop the spinner, so the list already on screen stays as it
                // was.
                Log.d(TAG, "Server Error: " + error.getMessage());

                swipeRefreshLayout.setRefreshing(false);
            });
            // Adding request to request queue
            RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();
            requestQueue.add(req);
        } catch (Exception ex) {
            Log.d(TAG, "getData: " + ex);
        }
    }

}
