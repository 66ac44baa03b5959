/*
 * Lists complaint status records for the logged-in identity in a RecyclerView with
 * swipe-to-refresh. onCreate reads preferences, attaches the adapter to the modules list and posts
 * the first load so the refresh spinner is visible. Both the first load and a swipe check
 * connectivity, then getComplainData builds a query from TYPE and refills the same modules list
 * the adapter holds. Without a connection the activity shows a toast, opens InternetConnection and
 * finishes.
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
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonArrayRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class StatusActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "StatusActivity";

    /**
     * Read once from preferences; TYPE decides which query parameter receives the user id.
     */
    String TYPE, MANAGER_ID, USERID, USERNAME, COMP_CODE;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Base address; getComplainData appends the query for each request.
     */
    String JSONURL = "https://service.example/webApisafty/api/home/GetComplainStatusDetails";

    private RecyclerView recyclerView;
    private StatusAdapter sAdapter;
    /**
     * Created once in onCreate and shared with StatusAdapter, so each response refills this same
     * list instead of replacing it.
     */
    ArrayList<Complain> modules;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status);

        AppPreferences appPreferences = AppPreferences.getInstance();
        TYPE = appPreferences.getString("type", "");
        USERID = appPreferences.getString("user_id", "");
        USERNAME = appPreferences.getString("user_name", "");
        MANAGER_ID = appPreferences.getString("managerId", "");
        COMP_CODE = appPreferences.getString("comp_code", "");

        Log.wtf(TAG, "TYPE::" + TYPE + "//" + USERID + "//" + USERNAME);

        recyclerView = (RecyclerView) findViewById(R.id.list_item);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);

        initToolBar();

        modules = new ArrayList<>();

        // implementing Swipe to refresh or reload data
        swipeRefreshLayout.setOnRefreshListener(this);
        // showing refresh animation before making http call
        swipeRefreshLayout.post(
                () -> {
                    swipeRefreshLayout.setRefreshing(true);

                    if (CheckNetwork.isInternetAvailable(StatusActivity.this)) {
                        // making http call and fetching complain data
                        getComplainData(USERID);

                        // The adapter is attached with the still empty list; rows appear when the
                        // queued response fills it.
                        recyclerView.setLayoutManager(new VegaLayoutManager());

                        // refreshing recycler view
                        sAdapter = new StatusAdapter(getApplicationContext(), modules);
                        recyclerView.setAdapter(sAdapter);
                    } else {
                        Toast.makeText(StatusActivity.this, "Please check your Internet Connection and try Again", Toast.LENGTH_SHORT).show();

                        Intent intent = new Intent(StatusActivity.this, InternetConnection.class);
                        startActivity(intent);
                        finish();
                    }
                }
        );
    }

    public void initToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onRefresh() {
        if (CheckNetwork.isInternetAvailable(StatusActivity.this)) {
            getComplainData(USERID);
        } else {
            Toast.makeText(StatusActivity.this, "Please check your Internet Connection and try Again", Toast.LENGTH_SHORT).show();

            Intent intent = new Intent(StatusActivity.this, InternetConnection.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Builds the query from TYPE and GETs the complaint list. Example: TYPE "Manager" with userid
     * 7 gives "?userid=&managerid=7&companycode=" plus COMP_CODE; any TYPE other than User or
     * Manager sends both ids empty with only the company code.
     */
    private void getComplainData(String userid) {

        try {

            String JSONURL_NEW;
            if (TYPE.equalsIgnoreCase("User")) {
                JSONURL_NEW = JSONURL + "?userid=" + userid + "&managerid=&companycode=" + COMP_CODE;
            } else if (TYPE.equalsIgnoreCase("Manager")) {
                JSONURL_NEW = JSONURL + "?userid=&managerid=" + userid + "&companycode=" + COMP_CODE;
            } else {
                JSONURL_NEW = JSONURL + "?userid=&managerid=&companycode=" + COMP_CODE;
            }

            Log.wtf(TAG, "JSON URL : " + JSONURL_NEW);

            JsonArrayRequest request = new JsonArrayRequest(JSONURL_NEW, response -> {
                Log.wtf(TAG, "Response" + response.toString());

                Gson gson = new Gson();
                List<Complain> content = gson.fromJson((response.toString()), new TypeToken<List<Complain>>() {
                }.getType());

                // Clearing first makes a refresh replace the rows instead of adding to them.
                modules.clear();
                modules.addAll(content);

                // stopping swipe refresh
                swipeRefreshLayout.setRefreshing(false);

                // refreshing recycler view
                sAdapter.notifyDataSetChanged();
                recyclerView.setAdapter(sAdapter);

            }, error -> {
                // On error the list keeps its previous rows and only the spinner stops.
                Log.d(TAG, "Server Error: " + error.getMessage());

                // stopping swipe refresh
                swipeRefreshLayout.setRefreshing(false);
            });

            RequestQueue queue = GlobalClass.Companion.getRequestQueue();

            // 300000 ms is five minutes per attempt, with Volley's default retries and backoff.
            int socketTimeout = 300000; //Milliseconds
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            request.setRetryPolicy(policy);

            queue.add(request);

        } catch (Exception e) {
            // Exceptions while building or queuing the request are only logged.
            Log.d(TAG, "getData: " + e);
        }
    }

}
