/*
 * Shows notices for the signed-in user in a list that the user can pull to refresh. The first load
 * and every refresh follow the same path. Each checks the network and then starts a Volley request
 * for the stored user id. It sets up the layout manager, the entrance animation and an adapter
 * over the shared modules list. When the reply arrives, the handler refills that list and tells
 * the adapter. With no network, both paths show a toast, open InternetConnection and finish this
 * screen.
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
import com.obrelix.addtrack.adapter.NoticeAdapter;
import com.obrelix.addtrack.model.Notice;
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

public class NoticeBoardActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "NoticeBoardActivity";
    /**
     * Filled from preferences in onCreate. Only USERID is used in requests; the others appear only
     * in the log line.
     */
    String TYPE, USERID, USERNAME, COMP_NAME, BRANCH_NAME;
    RecyclerView notice_recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Every NoticeAdapter created here is given this same list instance. Clearing and refilling
     * it, then calling notifyDataSetChanged, updates whichever adapter is current.
     */
    ArrayList<Notice> modules;
    private NoticeAdapter nAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_board);

        AppPreferences appPreferences = AppPreferences.getInstance();
        TYPE = appPreferences.getString("type", "");
        USERID = appPreferences.getString("user_id", "");
        USERNAME = appPreferences.getString("user_name", "");
        COMP_NAME = appPreferences.getString("comp_name", "");
        BRANCH_NAME = appPreferences.getString("branch_name", "");

        Log.wtf(TAG, "TYPE::" + TYPE + "//" + USERID + "//" + USERNAME);
        initToolBar();

        modules = new ArrayList<>();
        notice_recyclerView = findViewById(R.id.notice_recyclerView);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);

        Log.wtf(TAG, "onCreate");

        // Posting to the swipe layout delays the first load until the view is attached, so the
        // refresh spinner set on the next line is actually shown.
        swipeRefreshLayout.post(() -> {
            swipeRefreshLayout.setRefreshing(true);

            if (CheckNetwork.isInternetAvailable(getApplicationContext())) {
                Log.wtf(TAG, "if inside onCreate");
                // The request runs asynchronously, so nAdapter is assigned further down in this
                // runnable before the reply handler normally reaches notifyDataSetChanged.
                getNotice(USERID);

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
                notice_recyclerView.setLayoutManager(linearLayoutManager);
                LayoutAnimationController animationController = AnimationUtils
                        .loadLayoutAnimation(
                                getApplicationContext(),
                                getResources().getIdentifier("layout_animation_from_right", "anim", getPackageName()));
                notice_recyclerView.setLayoutAnimation(animationController);
                nAdapter = new NoticeAdapter(getApplicationContext(), modules);
                notice_recyclerView.setAdapter(nAdapter);
            } else {
                // there is no Internet Connection
                Toast.makeText(getApplicationContext(), "Please check your Internet Connection and try Again", Toast.LENGTH_SHORT).show();
                Intent In = new Intent(getApplicationContext(), InternetConnection.class);
                startActivity(In);
                // Finishing means Back from the connection screen does not return to a notice
                // board that has no data.
                finish();
            }
        });
    }

    /**
     * The swipe gesture has already turned the spinner on. This repeats the first-load steps, so
     * each refresh also builds a new layout manager and adapter over the same list.
     */
    @Override
    public void onRefresh() {
        Log.wtf(TAG, "onRefresh");
        if (CheckNetwork.isInternetAvailable(getApplicationContext())) {
            Log.wtf(TAG, "inside if onRefresh");
            getNotice(USERID);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
            notice_recyclerView.setLayoutManager(linearLayoutManager);
            LayoutAnimationController animationController = AnimationUtils
                    .loadLayoutAnimation(
                            getApplicationContext(),
                            getResources().getIdentifier("layout_animation_from_right", "anim", getPackageName()));
            notice_recyclerView.setLayoutAnimation(animationController);
            nAdapter = new NoticeAdapter(getApplicationContext(), modules);
            notice_recyclerView.setAdapter(nAdapter);
        } else {
            // there is no Internet Connection
            Toast.makeText(getApplicationContext(), "Please check your Internet Connection and try Again", Toast.LENGTH_SHORT).show();
            Intent In = new Intent(getApplicationContext(), InternetConnection.class);
            startActivity(In);
            finish();
        }
    }

    public void initToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    private void getNotice(String userId) {
        try {
            String URL_DATA = "https://api.example/webApisafty/api/home/GetAllNotice?UserId=" + userId;
            Log.wtf(TAG, "JSON URL : " + URL_DATA);

            JsonArrayRequest arrayRequest = new JsonArrayRequest(URL_DATA,
                    response -> {
                        Log.wtf(TAG, "Response" + response.toString());
                        Gson gson = new Gson();
                        String responseStr = response.toString();
                        java.lang.reflect.Type listType = new TypeToken<List<Notice>>() {
                        }.getType();
                        List<Notice> noticeList = gson.fromJson(responseStr, listType);
                        // Clearing before addAll replaces the old notices instead of appending
                        // duplicates. The spinner is stopped and the layout animation replayed
                        // only after the new items are in place.
                        modules.clear();
                        modules.addAll(noticeList);
                        nAdapter.notifyDataSetChanged();
                        swipeRefreshLayout.setRefreshing(false);
                        notice_recyclerView.scheduleLayoutAnimation();
                    },
                    error -> {
                        Log.w(TAG, "Server Error: " + error.getMessage());
                        // On a Volley error the list keeps its previous contents and only the
                        // spinner is stopped.
                        swipeRefreshLayout.setRefreshing(false);
                    });

            // creating a request queue
            RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();

            // Each attempt gets a 200,000 ms (200 s) initial timeout, plus Volley's default
            // retries and backoff.
            arrayRequest.setRetryPolicy(new DefaultRetryPolicy(
                    200000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // adding request to the queue
            requestQueue.add(arrayRequest);
        } catch (Exception e) {
            Log.w(TAG, "getData: " + e);
        }
    }
}
