/*
 * Shows one complaint assignment, taken from the launching Intent's string extras, and lets an
 * admin close it once it is resolved. onCreate sets up the toolbar, copies every extra into fields
 * with getData, then binds them to views with init. That order matters because init reads the
 * fields and assigns the close button that onCreate then shows or hides. Tapping the button opens
 * a yes/no dialog, and on yes sendData posts the close request through the shared Volley queue,
 * blocking the screen with a progress dialog until a reply or error arrives. A successful reply
 * hides the button, so it cannot be pressed again on this screen.
 */
package com.obrelix.addtrack.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.obrelix.addtrack.R;
import com.obrelix.addtrack.util.AppPreferences;
import com.obrelix.addtrack.util.GlobalClass;
import com.obrelix.addtrack.util.dialog.SpotsDialog;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonArrayRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AssignmentDetails extends AppCompatActivity {

    /**
     * Each field holds one Intent extra under a fixed key, set once by getData; getStringExtra
     * yields null for an absent key, so any of them can be null. Keys are case-sensitive and mixed
     * in style, for example status comes from "status" but befWorkObservation from
     * "BefWorkObservation", so a sender must match them exactly.
     */
    private String user_id, complain_id, client_name, subclient_name, subclient_contact,subclient_address,
            issue_details, service_type, assign_date, status, branch_name, department_name, allocate_employee, allocate_employee_contact, reporting_manager,befWorkObservation,befWorkObservationDate,spareUsedRemark,spareUsedDate,afterWorkActionTaken,afterWorkDate
            ,engineerRemark,customerRemark,serviceReportWorkDate,service_ReportImg;
    /**
     * Found in init, so it stays null until init has run; onCreate sets its visibility, and a
     * successful close hides it again.
     */
    private Button button;
    private static final String TAG = "AssignmentDetails";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assignment_details);

        initToolBar();
        getData();
        init();

        // The stored type defaults to an empty string, which never matches "Admin" and so keeps
        // the button hidden. Both checks ignore case: type "admin" with status "RESOLVED" shows
        // the button, while status "Completed" hides it.
        String user = AppPreferences.getInstance().getString("type","");
        if (user.equalsIgnoreCase("Admin") && status.equalsIgnoreCase("Resolved"))
        {
            button.setVisibility(View.VISIBLE);
        }
        else
        {
            button.setVisibility(View.GONE);
        }

        // The listener passes the ids captured in getData; nothing is sent until the user answers
        // YES in the dialog.
        button.setOnClickListener(v -> submitAlert(user_id,complain_id));

    }

    /**
     * Copies the extras without checking them; it must run before init, which reads every field
     * and hides only the optional rows whose values are empty.
     */
    private void getData() {
        Intent intent = getIntent();
        user_id = intent.getStringExtra("user_id");
        complain_id = intent.getStringExtra("complain_id");
        client_name = intent.getStringExtra("client_name");
        subclient_name = intent.getStringExtra("subclient_name");
        subclient_contact = intent.getStringExtra("subclient_contact");
        subclient_address = intent.getStringExtra("subclient_address");
        issue_details = intent.getStringExtra("issue_details");
        service_type = intent.getStringExtra("service_type");
        assign_date = intent.getStringExtra("assign_date");
        status = intent.getStringExtra("status");

        branch_name = intent.getStringExtra("branch_name");
        department_name = intent.getStringExtra("department_name");
        allocate_employee = intent.getStringExtra("allocate_employee");
        allocate_employee_contact = intent.getStringExtra("allocate_employee_contact");
        reporting_manager = intent.getStringExtra("reporting_manager");
        befWorkObservation = intent.getStringExtra("BefWorkObservation");
        Log.w(TAG, "getData BeforeWork: "+befWorkObservation );
        befWorkObservationDate = intent.getStringExtra("BefWorkObservationDate");
        spareUsedRemark = intent.getStringExtra("SpareUsedRemark");
        spareUsedDate = intent.getStringExtra("SpareUsedDate");
        afterWorkActionTaken = intent.getStringExtra("AfterWorkActionTaken");
        afterWorkDate = intent.getStringExtra("AfterWorkDate");
        engineerRemark = intent.getStringExtra("engineerRemark");
        customerRemark = intent.getStringExtra("CustomerRemark");
        serviceReportWorkDate = intent.getStringExtra("ServiceReportWorkDate");
        service_ReportImg = intent.getStringExtra("Service_ReportImg");
    }

    /**
     * Looks up every view, fills the always-shown fields directly, then shows each optional
     * after-work row only when its value is non-empty.
     */
    private void init() {

        TextView complain_t = findViewById(R.id.complain_id);
        TextView client_name_t = findViewById(R.id.client_name);
        TextView subclient_name_t = findViewById(R.id.subclient_name);
        TextView subclient_contact_t = findViewById(R.id.subclient_contact);
        TextView subclient_address_t = findViewById(R.id.subclient_address);
        TextView issue_details_t = findViewById(R.id.issue_details);
        TextView service_type_t = findViewById(R.id.service_type);
        TextView assign_date_t = findViewById(R.id.assign_date);

        TextView branch_name_t = findViewById(R.id.branch_name);
        TextView department_name_t = findViewById(R.id.department_name);
        TextView allocate_employee_t = findViewById(R.id.allocate_employee);
        TextView allocate_employee_contact_t = findViewById(R.id.allocate_employee_contact);
        TextView reporting_manager_t = findViewById(R.id.reporting_manager);

        TextView BefWorkObservation_t = findViewById(R.id.befWork_Observation);
        TextView BefWorkObservationDate_t = findViewById(R.id.befWork_Observation_date);
        TextView SpareUsedRemark_t = findViewById(R.id.spare_Used_Remark);
        TextView SpareUsedDate_t = findViewById(R.id.spare_Used_Date);
        TextView AfterWorkActionTaken_t = findViewById(R.id.after_Work_ActionTaken);
        TextView AfterWorkDate_t = findViewById(R.id.after_WorkDate);
        TextView EngineerRemark_t = findViewById(R.id.engineer_Remark);
        TextView CustomerRemark_t = findViewById(R.id.customer_Remark);
        TextView ServiceReportWorkDate_t = findViewById(R.id.service_ReportWork_Date);
        ImageView Service_ReportImg_t = findViewById(R.id.service_Report_image);



        // Kept in a field rather than a local because both onCreate and the success callback in
        // sendData change its visibility.
        button = findViewById(R.id.close);

        LinearLayout beforeWorkObv = findViewById(R.id.beforeWorkOvs_layout);
        LinearLayout beforeWorkObvDate = findViewById(R.id.beforeWorkOvsDt_layout);
        LinearLayout spareUsedRemark_lay = findViewById(R.id.spareUseRemark_layout);
        LinearLayout spareUsedDate_lay = findViewById(R.id.spareUsedt_layout);
        LinearLayout afterWorkActionTaken_lay = findViewById(R.id.afterwork_layout);
        LinearLayout afterWorkDate_lay = findViewById(R.id.afterworkdate_layout);
        LinearLayout engineerRemark_lay = findViewById(R.id.engrem_layout);
        LinearLayout customerRemark_lay = findViewById(R.id.custrem_layout);
        LinearLayout serviceReportWorkDate_lay = findViewById(R.id.serrepdate_layout);
        LinearLayout service_ReportImg_lay = findViewById(R.id.ser_image_layout);



        // Unlike the optional rows below, these core rows are never hidden, whatever their values.
        complain_t.setText(complain_id);
        client_name_t.setText(client_name);
        subclient_name_t.setText(subclient_name);
        subclient_contact_t.setText(subclient_contact);
        subclient_address_t.setText(subclient_address);
        issue_details_t.setText(issue_details);
        service_type_t.setText(service_type);
        assign_date_t.setText(assign_date);

        branch_name_t.setText(branch_name);
        department_name_t.setText(department_name);
        allocate_employee_t.setText(allocate_employee);
        allocate_employee_contact_t.setText(allocate_employee_contact);
        reporting_manager_t.setText(reporting_manager);
        // TextUtils.isEmpty is true for both null and "", so an extra that was never sent and one
        // sent empty both hide the whole LinearLayout with GONE, which also frees its space. A
        // value such as "Replaced fuse" shows the row with that text. The same pattern repeats for
        // each optional field below.
        if (!TextUtils.isEmpty(befWorkObservation)){
            beforeWorkObv.setVisibility(View.VISIBLE);
            BefWorkObservation_t.setText(befWorkObservation);
        }else {
            beforeWorkObv.setVisibility(View.GONE);
        }if (!TextUtils.isEmpty(befWorkObservationDate)){
            beforeWorkObvDate.setVisibility(View.VISIBLE);
            BefWorkObservationDate_t.setText(befWorkObservationDate);
        }else {
            beforeWorkObvDate.setVisibility(View.GONE);
        }if (!TextUtils.isEmpty(spareUsedRemark)){
            spareUsedRemark_lay.setVisibility(View.VISIBLE);
            SpareUsedRemark_t.setText(spareUsedRemark);
        }else {
            spareUsedRemark_lay.setVisibility(View.GONE);
        }if (!TextUtils.isEmpty(spareUsedDate)){
            spareUsedDate_lay.setVisibility(View.VISIBLE);
            SpareUsedDate_t.setText(spareUsedDate);
        }else {
            spareUsedDate_lay.setVisibility(View.GONE);
        }if (!TextUtils.isEmpty(afterWorkActionTaken)){
            afterWorkActionTaken_lay.setVisibility(View.VISIBLE);
            AfterWorkActionTaken_t.setText(afterWorkActionTaken);
        }else {
            afterWorkActionTaken_lay.setVisibility(View.GONE);
        }if (!TextUtils.isEmpty(afterWorkDate)){
            afterWorkDate_lay.setVisibility(View.VISIBLE);
            AfterWorkDate_t.setText(afterWorkDate);
        }else {
            afterWorkDate_lay.setVisibility(View.GONE);
        }if (!TextUtils.isEmpty(engineerRemark)){
            engineerRemark_lay.setVisibility(View.VISIBLE);
            EngineerRemark_t.setText(engineerRemark);
        }else {
            engineerRemark_lay.setVisibility(View.GONE);
        }if (!TextUtils.isEmpty(customerRemark)){
            customerRemark_lay.setVisibility(View.VISIBLE);
            CustomerRemark_t.setText(customerRemark);
        }else {
            customerRemark_lay.setVisibility(View.GONE);
        }if (!TextUtils.isEmpty(serviceReportWorkDate)){
            serviceReportWorkDate_lay.setVisibility(View.VISIBLE);
            ServiceReportWorkDate_t.setText(serviceReportWorkDate);
        }else {
            serviceReportWorkDate_lay.setVisibility(View.GONE);
        }if (!TextUtils.isEmpty(service_ReportImg)){
            service_ReportImg_lay.setVisibility(View.VISIBLE);
            // thumbnail(0.5f) first shows a half-resolution copy while the full image loads.
            // Skipping the memory cache and using DiskCacheStrategy.NONE means each visit fetches
            // the image again instead of showing a cached copy.
            Glide.with(this).load(service_ReportImg).thumbnail(0.5f).apply(RequestOptions.skipMemoryCacheOf(true)).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(Service_ReportImg_t);
            // The tap listener is set only when an image exists; it opens ZoomImageActivity with
            // the same source string under the "image" extra.
            Service_ReportImg_t.setOnClickListener(v -> {
                Intent Multi = new Intent(AssignmentDetails.this, ZoomImageActivity.class);
                Multi.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Multi.putExtra("image", service_ReportImg);
                startActivity(Multi);
            });

        }else {
            service_ReportImg_lay.setVisibility(View.GONE);
        }

    }

    /**
     * Makes the layout's toolbar the support action bar; its back arrow calls onBackPressed, so it
     * acts like the system back button.
     */
    public void initToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(view -> {
            onBackPressed();
        });
    }

    /**
     * Builds and shows a confirmation dialog. Only YES leads to sendData; NO cancels the dialog
     * and sends nothing.
     */
    private void submitAlert(String user_id,String complain_id) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Do you want to Close the Complain?");
        alertDialogBuilder.setMessage("Press Yes to Closed");
        alertDialogBuilder.setPositiveButton("YES",
                (arg0, arg1) -> {

                    Map<String, String> jsonParams = new HashMap<>();
                    jsonParams.put("UserID", user_id);
                    jsonParams.put("Complain_id", complain_id);
                    jsonParams.put("Status", "Completed");
                    JSONObject jsonObject = new JSONObject(jsonParams);
                    JSONArray jsonArray = new JSONArray();
                    jsonArray.put(jsonObject);

                    // sendData rebuilds the request from the two ids alone, with the status fixed
                    // to Completed.
                    sendData(user_id,complain_id);
                });
        alertDialogBuilder.setNegativeButton("NO", (arg0, arg1) -> arg0.cancel());
        AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();
    }

    /**
     * Posts the close request and reports the outcome with a toast. The progress dialog cannot be
     * cancelled, so the screen stays blocked until a callback dismisses it. Every branch below
     * calls dismiss: success, a non-success status, a JSON failure and a network error.
     */
    private void sendData(String user_id,String complain_id) {
        SpotsDialog dialog = new SpotsDialog(this, R.style.Custom2);
        dialog.setCancelable(false);
        dialog.show();

        // All inputs travel in the query string, not in a body. Uri.encode percent-escapes
        // characters such as spaces or '&' in the ids, so an id "A 7" is sent as "A%207" and
        // cannot split into extra parameters.
        String url = "https://tracker.example/webApisafty/api/Complain/CloseComplain?" + "userId=" + Uri.encode(user_id) + "&complainId=" + Uri.encode(complain_id) + "&status=Completed";
        Log.wtf(TAG,"SendRequest URL:: " + url);

        // With a null body, this request expects the server to reply with a JSON array; a reply
        // that cannot be parsed as an array goes to the error listener instead.
        JsonArrayRequest req = new JsonArrayRequest(Request.Method.POST,url,null,
                response -> {
                    Log.wtf(TAG, "Response::" + response.toString());
                    try {
                        // Only the first array element is read. An empty array makes
                        // getJSONObject(0) throw JSONException, as does a missing "status" key,
                        // and both cases end in the catch below.
                        JSONObject json = response.getJSONObject(0);

                        String status = json.getString("status");
                        Log.wtf(TAG, "Response Success::" + status);
                        // The match ignores case, so "Success" also counts. Any other value leaves
                        // the button visible, so it can be pressed again.
                        if (status.equalsIgnoreCase("SUCCESS")) {
                            dialog.dismiss();

                            Toast.makeText(getApplicationContext(), "Status Closed for the Complain", Toast.LENGTH_LONG)
                                    .show();
                            button.setVisibility(View.GONE);
                        }
                        else {
                            dialog.dismiss();
                            Toast.makeText(getApplicationContext(), "Please check your internet connection and Sync", Toast.LENGTH_SHORT)
                                    .show();
                        }
                    } catch (JSONException e) {
                        dialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Something Went wrong try after some time", Toast.LENGTH_SHORT)
                                .show();
                    }
                }, error -> {
            dialog.dismiss();
            Log.d(TAG, "Error==" + error);
            VolleyLog.d(TAG, "Error: " + error.getMessage());
            Toast.makeText(getApplicationContext(), "Something Went wrong try after some time", Toast.LENGTH_SHORT)
                    .show();
        });
        // The app's one request queue takes each close request.
        RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();
        // Adding to the queue only schedules the request. The callbacks run later on the main
        // thread, after sendData has already returned.
        requestQueue.add(req);
        Log.d(TAG, "sendRequest: 10");
    }

}
