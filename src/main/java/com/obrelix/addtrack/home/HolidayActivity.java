/*
 * Shows the holiday list for the user's branch. onCreate reads the branch code from
 * AppPreferences, starts a Volley GET for it and attaches a HolidayAdapter over the modules list.
 * The response refills that same list in place and sets the year label from it.
 */
package com.obrelix.addtrack.home;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrelix.addtrack.R;
import com.obrelix.addtrack.adapter.HolidayAdapter;
import com.obrelix.addtrack.model.Holiday;
import com.obrelix.addtrack.util.AppPreferences;
import com.obrelix.addtrack.util.GlobalClass;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HolidayActivity extends AppCompatActivity {

    private static final String TAG = "HolidayActivity";
    String TYPE, USERID, USERNAME, COMP_NAME, BRANCH_CODE, BRANCH_NAME;
    TextView hyear;

    private HolidayAdapter hAdapter;
    ArrayList<Holiday> modules;
    String JSONURL = "https://tracker.example/webApisafty/api/home/GetAllHolidayList";
    String holiday_year;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holiday);
        AppPreferences sharedPrefs = AppPreferences.getInstance();
        TYPE = sharedPrefs.getString("type","");
        USERID = sharedPrefs.getString("user_id","");
        USERNAME = sharedPrefs.getString("user_name","");
        COMP_NAME = sharedPrefs.getString("comp_name","");
        BRANCH_CODE = sharedPrefs.getString("branch_code","");
        BRANCH_NAME = sharedPrefs.getString("branch_name","");
        Log.wtf(TAG, "TYPE::" + TYPE + "//" + USERID + "//" + USERNAME);

        initToolBar();
        modules = new ArrayList();
        hyear = (TextView) findViewById(R.id.hyear);
        RecyclerView recyclerView = findViewById(R.id.hRecyclerView);
        // The request starts before hAdapter is built. This works because Volley runs the response
        // callback on the main thread after onCreate returns, and by then the adapter is assigned.
        getHolidayList(BRANCH_CODE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        hAdapter = new HolidayAdapter(getApplicationContext(), modules);
        recyclerView.setAdapter(hAdapter);
    }

    /**
     * Installs the toolbar as the action bar; its back arrow calls onBackPressed.
     */
    public void initToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    private void getHolidayList(String branch_code) {
        try {
            // The branch code is sent as the branchcode query parameter.
            String url = JSONURL + "?branchcode=" + branch_code;
            Log.wtf(TAG, "JSON URL : " + url);
            JsonArrayRequest jsonObjReq = new JsonArrayRequest(url,
                    response -> {
                        Log.wtf(TAG, "Response" + response.toString());
                        List<Holiday> items = new Gson().fromJson(response.toString(), new TypeToken<List<Holiday>>() {
                        }.getType());

                        // The adapter holds this same list object, so refilling it in place and
                        // notifying is enough to redraw.
                        modules.clear();
                        modules.addAll(items);
                        hAdapter.notifyDataSetChanged();
                        // The year shown is that of the last holiday in the list
                        Iterator<Holiday> itr = modules.iterator();
                            while(itr.hasNext()) {
                                Holiday value = itr.next();
                                holiday_year = value.getHolidayYear();
                            }
                            // With an empty response the loop does not run, and holiday_year keeps
                            // its earlier value, which is null on first load.
                            hyear.setText(holiday_year);
                    }, error -> {
                        // A failed request is only logged, and the list stays empty.
                        Log.d(TAG, "Server Error: " + error.getMessage());
                    });
            RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();
            requestQueue.add(jsonObjReq);
        } catch (Exception e) {
            // Catches only errors thrown while building or queueing the request, not failures in
            // the response callback.
            Log.d(TAG, "getData: " + e);
        }
    }
}
