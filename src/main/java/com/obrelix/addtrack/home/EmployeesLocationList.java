/*
 * Fetches employee locations from a web API for the attendance status ("status", IN or OUT) passed
 * by the launching intent, and shows them in a pull-to-refresh list. onCreate reads the status and
 * the stored login values from AppPreferences. On first layout and on each swipe it checks
 * connectivity, queues a Volley request and binds a new EmpLocationAdapter over the shared modules
 * list. The response callback parses the JSON array with Gson, refills modules, notifies the
 * adapter and stops the spinner. Without connectivity the screen opens InternetConnection and
 * finishes.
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
import com.obrelix.addtrack.adapter.EmpLocationAdapter;
import com.obrelix.addtrack.model.EmpPresent;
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

public class EmployeesLocationList extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener{
    private static final String TAG = "EmployeesLocationList";
    RecyclerView location_recyclerview;
    /**
     * One list shared by every adapter created here; the response callback clears and refills it
     * rather than replacing it.
     */
    ArrayList<EmpPresent> modules;
    private EmpLocationAdapter lAdapter;
    String JSONURL="https://tracking.example/webApisafty/api/home/GetAllUserLocation";
    String TYPE, COMP_CODE, USERID, USERNAME,BRANCH_CODE,MANAGER_ID,MANAGER_NAME,status;
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employees_location_list);

        status=getIntent().getStringExtra("status");
        Log.w(TAG, "Emp Status: "+status );

        // Called after status is read, since initToolBar builds the title from it.
        initToolBar();

        AppPreferences appPreferences=AppPreferences.getInstance();
        TYPE = appPreferences.getString("type", "");
        COMP_CODE = appPreferences.getString("comp_code", "");
        USERID = appPreferences.getString("user_id", "");
        USERNAME = appPreferences.getString("user_name", "");
        BRANCH_CODE = appPreferences.getString("branch_code", "");
        MANAGER_ID = appPreferences.getString("managerId", "");
        MANAGER_NAME = appPreferences.getString("managerName", "");
        Log.wtf(TAG, "TYPE::"+TYPE+"//"+USERID+"//"+BRANCH_CODE+"//"+MANAGER_ID+"//"+MANAGER_NAME);

        modules=new ArrayList<>();
        location_recyclerview=findViewById(R.id.location_recyclerview);

        swipeRefreshLayout=findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Posting defers the work to the layout's message queue, so setRefreshing(true) acts on an
        // attached view and the spinner shows during the first load.
        swipeRefreshLayout.post(() -> {
            swipeRefreshLayout.setRefreshing(true);
            if (CheckNetwork.isInternetAvailable(getApplicationContext())) //returns true if internet available
            {
                Log.wtf(TAG, "if inside onCreate");
                // This only queues the request; its callback runs later and uses lAdapter, which
                // the lines below assign first.
                getEmpLocationList(COMP_CODE,USERID,status); // Network method call
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
                location_recyclerview.setLayoutManager(linearLayoutManager);
                LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(getApplicationContext(), getResources().getIdentifier("layout_animation_from_right", "anim", getPackageName()));
                location_recyclerview.setLayoutAnimation(animation);
                lAdapter = new EmpLocationAdapter(getApplicationContext(), modules, status);
                location_recyclerview.setAdapter(lAdapter);
            } else {
                Toast.makeText(getApplicationContext(), "Please check your Internet Connection and try Again", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(getApplicationContext(), InternetConnection.class));
                finish();
            }
        });
    }
    @Override
    public void onRefresh() {
        Log.wtf(TAG, "onRefresh");
        if (CheckNetwork.isInternetAvailable(getApplicationContext())) //returns true if internet available
        {
            Log.wtf(TAG, "inside if onRefresh");
            getEmpLocationList(COMP_CODE,USERID,status); // Network method call
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
            location_recyclerview.setLayoutManager(linearLayoutManager);
            LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(getApplicationContext(), getResources().getIdentifier("layout_animation_from_right", "anim", getPackageName()));
            location_recyclerview.setLayoutAnimation(animation);
            lAdapter = new EmpLocationAdapter(getApplicationContext(), modules, status);
            location_recyclerview.setAdapter(lAdapter);
        } else {
            Toast.makeText(getApplicationContext(), "Please check your Internet Connection and try Again", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(getApplicationContext(), InternetConnection.class));
            finish();
        }
    }
    /**
     * Builds the query from TYPE and status: Admin sends an empty managerId, and any other type
     * sends userid. companycode is taken from the COMP_CODE field in every branch, not from the
     * compcode argument. Example: TYPE "User", COMP_CODE "C1", userid "U7" and status "out" give
     * JSONURL?companycode=C1&managerId=U7&attandance=OUT.
     */
    private void getEmpLocationList(String compcode, String userid, String status)
    {
        try {
            // Only IN and OUT assign a URL; any other status leaves it null.
            String url = null;
            if(status.equalsIgnoreCase("IN")) {
                if (TYPE.equalsIgnoreCase("Admin"))
                {
                    url = JSONURL+"?companycode="+COMP_CODE+"&managerId="+""+"&attandance=IN";
                }
                else
                {
                    url = JSONURL+"?companycode="+COMP_CODE+"&managerId="+userid+"&attandance=IN";
                }
            }
            else if(status.equalsIgnoreCase("OUT"))
            {
                if (TYPE.equalsIgnoreCase("Admin"))
                {
                    url = JSONURL+"?companycode="+COMP_CODE+"&managerId="+""+"&attandance=OUT";
                }
                else
                {
                    url = JSONURL+"?companycode="+COMP_CODE+"&managerId="+userid+"&attandance=OUT";
                }

            }
            Log.wtf(TAG, "JSON URL : " + url);
            JsonArrayRequest arrayRequest = new JsonArrayRequest(url,
                    response -> {
                        Log.wtf(TAG, "Response" + response.toString());
                        Gson gson = new Gson();
                        // The TypeToken carries the generic List<EmpPresent> type, which Gson
                        // cannot get from a plain Class because of type erasure.
                        List<EmpPresent> data = gson.fromJson(response.toString(), new TypeToken<List<EmpPresent>>() {}.getType());
                        // The list object handed to the adapter is refilled in place.
                        // notifyDataSetChanged then rebinds the rows, and scheduleLayoutAnimation
                        // replays the entry animation for the new rows.
                        modules.clear();
                        modules.addAll(data);
                        lAdapter.notifyDataSetChanged();
                        swipeRefreshLayout.setRefreshing(false);
                        location_recyclerview.scheduleLayoutAnimation();
                    },
                    error -> {
                        // On failure the rows already shown are kept and only the spinner stops.
                        Log.w(TAG, "Server Error: " + error.getMessage());
                        swipeRefreshLayout.setRefreshing(false);
                    });
            RequestQueue rq = GlobalClass.Companion.getRequestQueue();
            // The first attempt may wait 200000 ms. There is one retry, and Volley grows its
            // timeout by 200000 × 1.0, to 400000 ms.
            arrayRequest.setRetryPolicy(new DefaultRetryPolicy(200000, 1, 1.0f));
            rq.add(arrayRequest);

        } catch (Exception e) {
            // An exception here is only logged; neither callback runs, so setRefreshing(false) is
            // not called.
            Log.w(TAG, "getData: "+e );
        }

    }

    public void initToolBar(){
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Every branch yields status plus " Location", so "IN" gives "IN Location".
        if(status.equalsIgnoreCase("IN"))
            toolbar.setTitle(status+" Location");
        else if(status.equalsIgnoreCase("OUT"))
            toolbar.setTitle(status+" Location");
        else if(status.equalsIgnoreCase("CUR"))
            toolbar.setTitle(status+" Location");
        else
            toolbar.setTitle(status+" Location");

        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }
}
