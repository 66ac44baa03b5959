/*
 * Shows the complaints assigned to the logged-in manager, fetched from a web API by the user id
 * saved in preferences, in a RecyclerView with pull-to-refresh. The first load runs from a
 * runnable posted to the SwipeRefreshLayout, and onRefresh repeats the same fetch; both leave for
 * the InternetConnection screen when no network is found. getComplainData parses the returned JSON
 * array with Gson into the modules list and refreshes the adapter.
 */
package com.obrelix.addtrack.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obrelix.addtrack.R;
import com.obrelix.addtrack.adapter.AssignmentAdapter;
import com.obrelix.addtrack.model.Complain;
import com.obrelix.addtrack.util.AppPreferences;
import com.obrelix.addtrack.util.CheckNetwork;
import com.obrelix.addtrack.util.GlobalClass;
import com.obrelix.addtrack.util.InternetConnection;
import com.android.volley.toolbox.JsonArrayRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class CompAssignToManagerList extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener{
    String JSONURL = "https://fieldservice.example/webApisafty/api/home/ComplainListofMngr";
    private static final String TAG = "CompAssignToManagerList";


    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;

    private String USERID ;
    /**
     * Holds the rows shown; each successful response clears and refills this same list.
     */
    ArrayList<Complain> modules;
    private AssignmentAdapter cAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comp_assign_to_manager_list);

        AppPreferences pref = AppPreferences.getInstance();
        String TYPE = pref.getString("type", "");
        USERID = pref.getString("user_id", "");
        String USERNAME = pref.getString("user_name", "");

        Log.wtf(TAG, "TYPE::"+TYPE+"//"+USERID+"//"+USERNAME);

        recyclerView = (RecyclerView)findViewById(R.id.list_item);
        swipeRefreshLayout = (SwipeRefreshLayout)findViewById(R.id.swipe_refresh_layout);
        initToolBar();
        modules = new ArrayList<>();

        swipeRefreshLayout.setOnRefreshListener(this);

        // Posted so the refresh indicator is switched on once the view is attached, rather than
        // directly inside onCreate.
        swipeRefreshLayout.post(
                () -> {


                    swipeRefreshLayout.setRefreshing(true);
                    boolean connected = CheckNetwork.isInternetAvailable(CompAssignToManagerList.this);
                    if (connected)
                    {
                        // The request is only queued here; Volley delivers the response later on
                        // the main thread, after this runnable finishes, so cAdapter below is
                        // already assigned when the response handler uses it.
                        getComplainData(USERID);

                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
                        recyclerView.setLayoutManager(linearLayoutManager);
                        cAdapter = new AssignmentAdapter(getApplicationContext(),modules);
                        recyclerView.setAdapter(cAdapter);
                    }
                    else
                    {
                        Toast.makeText(CompAssignToManagerList.this, "Please check your Internet Connection and try Again", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(CompAssignToManagerList.this, InternetConnection.class));
                        finish();
                    }
                }
        );
    }

    public void initToolBar(){
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Repeats the initial fetch with the existing adapter; when offline it leaves for the
     * InternetConnection screen just as the first load does.
     */
    @Override
    public void onRefresh() {

        boolean connected = CheckNetwork.isInternetAvailable(CompAssignToManagerList.this);
        if (connected)
        {
            getComplainData(USERID);
        }
        else
        {
            Toast.makeText(CompAssignToManagerList.this, "Please check your Internet Connection and try Again", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(CompAssignToManagerList.this, InternetConnection.class));
            finish();
        }
    }

    private void getComplainData(String userid) {
        try {
            // The manager id goes in the query string, for example user id 42 gives
            // "...ComplainListofMngr?managerid=42"; the value is appended as is, without URL
            // encoding.
            String updatedUrl = JSONURL + "?managerid=" + userid;

            Log.wtf(TAG, "JSON URL : " + updatedUrl);

            // The constructor that takes only a URL issues a GET request.
            JsonArrayRequest request = new JsonArrayRequest(updatedUrl,
                    response -> {

                        Log.wtf(TAG, "Response" + response.toString());
                        Gson gson = new Gson();
                        // The TypeToken keeps the List<Complain> element type so Gson builds
                        // Complain objects rather than generic maps.
                        List<Complain> details = gson.fromJson(response.toString(), new TypeToken<List<Complain>>() {
                        }.getType());

                        modules.clear();
                        modules.addAll(details);
                        swipeRefreshLayout.setRefreshing(false);
                        cAdapter.notifyDataSetChanged();
                        recyclerView.setAdapter(cAdapter);

                    },
                    error -> {
                        // On failure the indicator stops but the previously shown rows stay in
                        // place.
                        Log.d(TAG, "Server Error: " + error.getMessage());
                        swipeRefreshLayout.setRefreshing(false);

                    });

            // Adding request to request queue
            GlobalClass.Companion.getRequestQueue().add(request);

        } catch (Exception e) {
            // Catches errors raised while building or queuing the request; they are only logged.
            Log.d(TAG, "getData: " + e);
        }

    }
}
