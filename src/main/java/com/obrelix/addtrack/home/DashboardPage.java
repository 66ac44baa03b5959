/*
 * Shows summary counts for employees and complaints and opens a detail list for each tile.
 * onCreate loads the user fields from AppPreferences, then fires three independent Volley
 * requests. getEmployeeCount fills the attendance and location tiles, getComplainCount fills the
 * complaint tiles, and getPresentEmployee sets STATUS to P for the returned engineers in the local
 * ENGINEER table through DatabaseHandler. Admin users query with an empty managerid, and every
 * other type sends its USERID as the manager id. Click listeners pass a status string extra, and
 * the opened activity uses it to choose what to list.
 */
package com.obrelix.addtrack.home;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.obrelix.addtrack.R;
import com.obrelix.addtrack.database.DatabaseHandler;
import com.obrelix.addtrack.model.ComplainCount;
import com.obrelix.addtrack.model.EmpCount;
import com.obrelix.addtrack.model.Engineer;
import com.obrelix.addtrack.util.AppPreferences;
import com.obrelix.addtrack.util.GlobalClass;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class DashboardPage extends AppCompatActivity {
    private static final String TAG = "DashboardPage";
    /**
     * Copied from AppPreferences in onCreate; TYPE decides whether each request is scoped to
     * USERID.
     */
    String TYPE,USERID,USERNAME,COMP_CODE,MANAGER_ID,MANAGER_NAME,BRANCH_CODE;

    LinearLayout register_layout,present_layout, absent_layout, in_location_layout,
            out_location_layout, tracking_layout, cur_location_layout,
            complain_layout, resolve_layout, pending_layout, complete_layout;
    TextView register, present, absent, in_location,out_location, tracker,
            complain, resolve, pending, complete, cur_location;

    /**
     * Local database handle; in this class only getPresentEmployee writes to it.
     */
    DatabaseHandler db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_page);
        // Created before the requests are queued so the present-employee callback has a database
        // to write to.
        db = new DatabaseHandler(this);
        // Must run before the requests are queued, because their callbacks write into these
        // TextViews.
        init();
        initToolBar();
        final AppPreferences appPreferences = AppPreferences.getInstance();
        TYPE = appPreferences.getString("type", "");
        COMP_CODE = appPreferences.getString("comp_code", "");
        USERID = appPreferences.getString("user_id", "");
        USERNAME = appPreferences.getString("user_name", "");
        BRANCH_CODE = appPreferences.getString("branch_code", "");
        MANAGER_ID = appPreferences.getString("managerId", "");
        MANAGER_NAME = appPreferences.getString("managerName", "");
        Log.wtf(TAG, "TYPE::" + TYPE + "//" + USERID
                + "//" + BRANCH_CODE + "//" + MANAGER_ID + "//" + MANAGER_NAME);

        // The three requests run independently and their responses may arrive in any order; each
        // one updates only its own labels or rows.
        getEmployeeCount(COMP_CODE);
        getComplainCount();
        getPresentEmployee(COMP_CODE);

        register_layout.setOnClickListener(v -> {
            Intent intent = new Intent(DashboardPage.this, EmployeesListActivity.class);
            // EmployeesListActivity reads the "emp_status" extra, while the location, tracking and
            // complaint screens read "status".
            intent.putExtra("emp_status", "Register");
            startActivity(intent);
        });
        present_layout.setOnClickListener(v -> {
            Intent intent = new Intent(DashboardPage.this, EmployeesListActivity.class);
            intent.putExtra("emp_status", "Present");
            startActivity(intent);
        });
        absent_layout.setOnClickListener(v -> {
            Intent intent = new Intent(DashboardPage.this, EmployeesListActivity.class);
            intent.putExtra("emp_status", "Absent");
            startActivity(intent);
        });
        in_location_layout.setOnClickListener(v -> {
            Intent intent = new Intent(DashboardPage.this, EmployeesLocationList.class);
            intent.putExtra("status", "IN");
            startActivity(intent);
        });
        out_location_layout.setOnClickListener(v -> {
            Intent intent = new Intent(DashboardPage.this, EmployeesLocationList.class);
            intent.putExtra("status", "OUT");
            startActivity(intent);
        });
        cur_location_layout.setOnClickListener(v -> {
            Intent intent = new Intent(DashboardPage.this, EmpCurLocationList.class);
            intent.putExtra("status", "CURRENT");
            startActivity(intent);
        });
        tracking_layout.setOnClickListener(v -> {
            Intent intent = new Intent(DashboardPage.this, EmployeeTrackingList.class);
            intent.putExtra("status", "TRACKING");
            startActivity(intent);
        });
        // These three tiles open the same ComplainReportDetails screen and differ only in the
        // status extra, which selects the server-side filter there.
        complain_layout.setOnClickListener(v -> {
            Intent intent = new Intent(DashboardPage.this, ComplainReportDetails.class);
            intent.putExtra("status", "Complain");
            startActivity(intent);
        });
        resolve_layout.setOnClickListener(v -> {
            Intent intent = new Intent(DashboardPage.this, ComplainReportDetails.class);
            intent.putExtra("status", "Resolve");
            startActivity(intent);
        });
        pending_layout.setOnClickListener(v -> {
            Intent intent = new Intent(DashboardPage.this, ComplainReportDetails.class);
            intent.putExtra("status", "Pending");
            startActivity(intent);
        });
    }
    /**
     * Binds every tile container and count label; it must run after setContentView so findViewById
     * can find them.
     */
    public void init() {
        register_layout = findViewById(R.id.register_layout);
        present_layout = findViewById(R.id.present_layout);
        absent_layout = findViewById(R.id.absent_layout);
        in_location_layout = findViewById(R.id.in_location_layout);
        cur_location_layout = findViewById(R.id.cur_location_layout);
        out_location_layout = findViewById(R.id.out_location_layout);
        tracking_layout = findViewById(R.id.tracking_layout);
        complain_layout = findViewById(R.id.complain_layout);
        resolve_layout = findViewById(R.id.resolve_layout);
        pending_layout = findViewById(R.id.pending_layout);
        complete_layout = findViewById(R.id.complete_layout);

        register = findViewById(R.id.register);
        present = findViewById(R.id.present);
        absent = findViewById(R.id.absent);
        in_location = findViewById(R.id.in_location);
        cur_location = findViewById(R.id.cur_location);
        out_location = findViewById(R.id.out_location);
        tracker = findViewById(R.id.tracker);
        complain = findViewById(R.id.complain);
        resolve = findViewById(R.id.resolve);
        pending = findViewById(R.id.pending);
        complete = findViewById(R.id.complete);
    }

    public void initToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    /**
     * Requests company totals and fills seven labels from them. Absent is registered minus
     * present. The in-location, current-location and tracking labels all reuse the present count,
     * and out-location shows the checkout count. Example: totalEmployee 20, totalPresent 15 and
     * totalCheckout 4 show 20 registered, 15 present, 5 absent, 15 in, 15 current, 4 out and 15
     * tracking.
     */
    private void getEmployeeCount(String comp_code) {
        try {
            String URL = null;
            if (TYPE.equalsIgnoreCase("Admin")) {
                URL = "https://api.example/webApisafty/api/home/GetEmployeeCount?compcode="+comp_code+"&managerid=";
            } else {
                URL = "https://api.example/webApisafty/api/home/GetEmployeeCount?compcode="+comp_code+"&managerid=" + USERID;
            }
            Log.wtf(TAG, "EMP COUNT URL: " + URL);

            JsonArrayRequest req = new JsonArrayRequest(URL, response -> {
                Log.wtf(TAG, "Response: " + response);
                if (response.length() > 0) {
                    List<EmpCount> items = new Gson().fromJson(response.toString(), new TypeToken<List<EmpCount>>() {}.getType());
                    // If the array holds several entries, each one overwrites the labels, so only
                    // the last entry stays on screen.
                    for (EmpCount data : items) {
                        int totalEmployee = data.getTotalEmployee();
                        int totalPresent = data.getTotalPresent();
                        int totalCheckout = data.getTotalCheckout();
                        int totalAbsent = 0;

                        // More present than registered: show no absentees instead of a negative count
                        if (totalEmployee < totalPresent) {
                            totalAbsent = totalPresent - totalPresent;
                        } else {
                            totalAbsent = totalEmployee - totalPresent;
                        }
                        register.setText("" + totalEmployee);
                        present.setText("" + totalPresent);
                        absent.setText("" + totalAbsent);
                        in_location.setText("" + totalPresent);
                        cur_location.setText("" + totalPresent);
                        out_location.setText("" + totalCheckout);
                        tracker.setText("" + totalPresent);
                    }
                } else {
                    // An empty array leaves the labels at their layout defaults and only shows a
                    // toast.
                    Toast.makeText(DashboardPage.this, "Data not Available", Toast.LENGTH_SHORT).show();
                }
            }, error -> Log.d(TAG, "Server Error: " + error.getMessage()));
            // Each call adds to the app's one request queue.
            RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();
            Log.d(TAG, "sendRequest: requestQueue");
            requestQueue.add(req);
        } catch (Exception ex) {
            // Catches only exceptions thrown while building and queueing the request; failures
            // inside the callbacks happen later, outside this try.
            Log.d(TAG, "getData: " + ex);
        }
    }
    /**
     * Fetches complaint totals filtered only by managerid, with no company code, and writes the
     * total, resolved, pending and completed counts to the four complaint labels. As with the
     * employee counts, when several entries arrive the last one wins.
     */
    private void getComplainCount() {
        try {
            String URL = null;
            if (TYPE.equalsIgnoreCase("Admin")) {
                URL = "https://api.example/webApisafty/api/home/GetComplainCount?managerid=";
            } else {
                URL = "https://api.example/webApisafty/api/home/GetComplainCount?managerid=" + USERID;
            }
            Log.wtf(TAG, "EMP COUNT URL: " + URL);

            JsonArrayRequest req = new JsonArrayRequest(URL, response -> {
                Log.wtf(TAG, "Response: " + response);
                if (response.length() > 0) {
                    List<ComplainCount> items = new Gson().fromJson(response.toString(), new TypeToken<List<ComplainCount>>() {}.getType());
                    for (ComplainCount data : items) {
                        int complains = data.getTotalComplain();
                        int resolved = data.getTotalResolved();
                        int pending = data.getTotalPending();
                        int completed = data.getTotalCompleted();
                        complain.setText("" + complains);
                        resolve.setText("" + resolved);
                        // The local int named pending shadows the TextView field, so this.pending
                        // is needed to reach the label.
                        this.pending.setText("" + pending);
                        complete.setText("" + completed);
                    }
                } else {
                    Toast.makeText(DashboardPage.this, "Data not Available", Toast.LENGTH_SHORT).show();
                }
            }, error -> Log.d(TAG, "Server Error: " + error.getMessage()));
            RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();
            Log.d(TAG, "sendRequest: requestQueue");
            requestQueue.add(req);
        } catch (Exception ex) {
            Log.d(TAG, "getData: " + ex);
        }
    }
    /**
     * Fetches the employees reported with empstatus=P and sets STATUS to P on the matching local
     * ENGINEER row for each one. It only sets rows to present, so employees missing from the
     * response keep whatever STATUS they already had.
     */
    private void getPresentEmployee(String comp_code){
        try {
            String url = null;
            if (TYPE.equalsIgnoreCase("Admin")) {
                url = "https://api.example/webApisafty/api/home/GetEmpCountDetails?compcode="+comp_code+"&managerid=&empstatus=P";
            } else {
                url = "https://api.example/webApisafty/api/home/GetEmpCountDetails?compcode="+comp_code+"&managerid="+ USERID + "&empstatus=P";
            }
            Log.wtf(TAG, "EMP COUNT DETAILS URL: " + url);

            JsonArrayRequest req = new JsonArrayRequest(url, response -> {
                Log.wtf(TAG, "Response: " + response);
                if (response.length() > 0) {
                    List<Engineer> items = new Gson().fromJson(response.toString(), new TypeToken<List<Engineer>>() {}.getType());
                    for (Engineer data : items) {
                        String empcode = data.getEmployeeCode();
                        // Mark the engineer as present in the local database
                        ContentValues cv = null;
                        cv = new ContentValues();
                        // Only the STATUS column goes into the update, so the row's other columns
                        // are left unchanged.
                        cv.put("STATUS", "P");
                        // Matches EMP_CODE against the trimmed code. update returns whether a row
                        // changed, false when no local row has that code. A null
                        // employee code throws here, outside the surrounding try.
                        boolean status = db.update("ENGINEER", cv, "EMP_CODE = ? ", new String[]{empcode.trim()});
                        Log.w(TAG, "ENGINEER STATUS P RESULT: " +  status);
                    }
                } else {
                    // On an empty array no local rows change; only the toast is shown.
                    Toast.makeText(DashboardPage.this, "Data not Available", Toast.LENGTH_SHORT).show();
                }
            }, error -> Log.d(TAG, "Server Error: " + error.getMessage()));
            RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();
            Log.d(TAG, "sendRequest: requestQueue");
            requestQueue.add(req);
        } catch (Exception ex) {
            Log.d(TAG, "getData: " + ex);
        }
    }
}
