/*
 * Lists the signed-in employee's visit plans from a web API in a swipe-to-refresh RecyclerView,
 * with no local cache. The employee code comes from AppPreferences. The posted first load,
 * onResume and pull-to-refresh all call getVisitPlanData, which queues one Volley request and, for
 * a non-empty reply, replaces the adapter.
 */
package com.obrelix.addtrack.home;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obrelix.addtrack.R;
import com.obrelix.addtrack.adapter.VisitPlanAdapter;
import com.obrelix.addtrack.libs.vega.VegaLayoutManager;
import com.obrelix.addtrack.model.VisitPlan;
import com.obrelix.addtrack.util.AppPreferences;
import com.obrelix.addtrack.util.GlobalClass;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class VisitPlanActivity extends AppCompatActivity
        implements SwipeRefreshLayout.OnRefreshListener {
    private final static String TAG = "SalesTaskActivity";

    String TYPE, EMPLOYEE_CODE, USERNAME;
    String COMP_CODE;
    String MANAGER_ID;
    private RecyclerView recyclerView;
    private VisitPlanAdapter visitPlanAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Null until the first non-empty response arrives, and replaced with a new list on each one.
     */
    ArrayList<VisitPlan> modules;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_plan);

        AppPreferences appPreferences = AppPreferences.getInstance();
        TYPE = appPreferences.getString("type", "");
        EMPLOYEE_CODE = appPreferences.getString("EmployeeCode", "");
        USERNAME = appPreferences.getString("user_name", "");
        MANAGER_ID = appPreferences.getString("managerId", "");
        COMP_CODE = appPreferences.getString("comp_code", "");
        Log.wtf(TAG, "TYPE::"+TYPE+"//"+EMPLOYEE_CODE+"//"+USERNAME);

        recyclerView = (RecyclerView) findViewById(R.id.list_item);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);

        initToolBar();
        // Depends on initToolBar having called setSupportActionBar first. Without it,
        // getSupportActionBar returns null and requireNonNull throws.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        swipeRefreshLayout.setOnRefreshListener(this);

        // Posted so the spinner shows once the layout is attached. onResume also runs on every
        // start, so the first display issues a second request as well.
        swipeRefreshLayout.post(() -> {
            swipeRefreshLayout.setRefreshing(true);
            getVisitPlanData(EMPLOYEE_CODE);
        });
    }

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
        getVisitPlanData(EMPLOYEE_CODE);
    }

    private void getVisitPlanData(String empCode) {
        try {
            swipeRefreshLayout.setRefreshing(true);
            // The employee code is appended without encoding, so an empty preference sends
            // empvode= with no value.
            String myurl ="https://tracker-api.example/webApisafty/api/home/GetVisitPlan?empcode="+ empCode;
            Log.wtf(TAG, "JSON URL : "+myurl);
            JsonArrayRequest request = new JsonArrayRequest(myurl, response -> {
                Log.wtf(TAG, "Response"+ response.toString());
                // An empty array keeps whatever list is already shown and only stops the spinner.
                if(response.length() > 0) {
                    modules = new ArrayList<>();
                    modules.clear();

                    Type answerType = new TypeToken<List<VisitPlan>>() {
                    }.getType();

                    List<VisitPlan> temp = new Gson().fromJson(response.toString(), answerType);
                    modules.addAll(temp);

                    // Clears any fling listener from an earlier load before a new
                    // VegaLayoutManager and adapter are attached.
                    recyclerView.setOnFlingListener(null);
                    recyclerView.setLayoutManager(new VegaLayoutManager());
                    visitPlanAdapter = new VisitPlanAdapter(VisitPlanActivity.this, modules);
                    recyclerView.setAdapter(visitPlanAdapter);

                    swipeRefreshLayout.setRefreshing(false);

                }
                Log.w(TAG, "else response: ");
                swipeRefreshLayout.setRefreshing(false);
            }, error -> {
                // On failure the spinner stops and the existing list stays on screen, since
                // nothing here is cached locally.
                Log.w(TAG, "Server Error: " + error.getMessage());
                swipeRefreshLayout.setRefreshing(false);
            });

            RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();
            requestQueue.add(request);

        } catch (Exception e) {
            Log.d(TAG, "getData: "+e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen returns to the foreground, including after other
        // activities close.
        getVisitPlanData(EMPLOYEE_CODE);
    }
}
