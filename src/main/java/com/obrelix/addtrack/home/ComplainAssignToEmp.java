/*
 * Shows a complaint passed in through the launching Intent and lets a manager choose a service
 * type, an engineer, and either a PO number or a remark, then posts the assignment to the server.
 * onCreate reads stored preferences, copies the Intent extras into fields (getData) and then into
 * the views (init), and fills three spinners from the local DatabaseHandler. It also starts a
 * request whose response replaces the POTABLE rows. Spinner listeners write the chosen values into
 * shared fields (serviceId, serviceName, poNo, poDesc, eng_id, eng_name), which validate and
 * submitAlert read later. Submitting runs validate, then a confirmation dialog, then
 * sendComplainData, which returns to HomePage on success.
 */
package com.obrelix.addtrack.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.obrelix.addtrack.R;
import com.obrelix.addtrack.database.DatabaseHandler;
import com.obrelix.addtrack.model.Engineer;
import com.obrelix.addtrack.model.PoDetail;
import com.obrelix.addtrack.util.AppPreferences;
import com.obrelix.addtrack.util.GlobalClass;
import com.obrelix.addtrack.util.dialog.SpotsDialog;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonArrayRequest;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ComplainAssignToEmp extends AppCompatActivity {

    private static final String TAG = "ComplainAssignToEmp";
    /**
     * Views bound in init. Most show Intent extras; engineer_mobile and engineer_email are filled
     * by the engineer lookup, and edt_po_desc by the PO selection.
     */
    EditText complain_id, client_name, client_sub_name, client_sub_contact_no, client_sub_address,
    client_sub_primary_contact_person, issue_details, work_assign_date, branch_name, department_name,
    reporting_manager, engineer_mobile,engineer_email, edt_po_desc;
    Spinner service_type, allocate_engineer, spin_po_no;
    /**
     * Complaint values come from getData, selection values from the spinner listeners, and the
     * upper-case values from preferences in onCreate.
     */
    String complainId, clientName, clientSubName, clientSubPrimaryContactPerson, clientSubAddress, branchName,
            departmentName, reportingAuthority, issueDetails, subContactNo, workAssignDate, clientId, clientSubId,
            branchId, departmentId, reportingAuthorityId, serviceName, eng_name, eng_mob, eng_mail, eng_id, poDesc,
            TYPE, USERID, USERNAME, BRANCH_CODE, MANAGER_ID, MANAGER_NAME, COMP_CODE;
    DatabaseHandler db;
    ArrayAdapter<String> serviceAdapter, engineer, poAdapter;
    /**
     * service_name and service_id are parallel lists: index 0 is the prompt row ("Select Service
     * Type", "0"), and a spinner position is turned into an id with service_id.get(pos).
     */
    private List<String> service_name = new ArrayList<>();
    private List<String> service_id = new ArrayList<>();
    /**
     * Starts as "0", so none of the three PO service codes match until a real service is chosen,
     * and validate takes the remark branch.
     */
    String serviceId = "0";
    /**
     * Parallel name and id lists for the engineer spinner, indexed by spinner position like the
     * service lists.
     */
    private List<String> engineer_name = new ArrayList<>();
    private List<String> engineer_id = new ArrayList<>();
    /**
     * po_no holds the numbers shown in the spinner and po_desc the description at the same index,
     * with index 0 the prompt row.
     */
    private List<String> po_no = new ArrayList<>();
    private List<String> po_desc = new ArrayList<>();
    EditText edt_remark;
    /**
     * remarks is read from edt_remark in validate; poNo stays null until the PO spinner listener
     * first fires.
     */
    String remarks,poNo;
    Button btn_submit;
    LinearLayout eng_detail_layout, pono_layout;
    TextInputLayout remark_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain_assign_toemp);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        db = new DatabaseHandler(this);
        // Of these preference values, USERID is the one sent with the submission.
        AppPreferences prefs = AppPreferences.getInstance();
        TYPE = prefs.getString("type", "");
        USERID = prefs.getString("user_id", "");
        USERNAME = prefs.getString("user_name", "");
        BRANCH_CODE = prefs.getString("branch_code", "");
        MANAGER_ID = prefs.getString("managerId", "");
        MANAGER_NAME = prefs.getString("managerName", "");
        COMP_CODE = prefs.getString("comp_code", "");

        // getData must run before init, because init copies the extras into the views. init must
        // run before the loaders, because they set adapters on the spinners it binds. The loaders
        // use reportingAuthorityId, clientId and clientSubId from getData.
        getData();
        initToolBar();
        init();
        getServiceDetails();
        getEngineer(reportingAuthorityId);
        // Queued asynchronously: onCreate returns before the PO response arrives.
        getPoNoDetails(clientId, clientSubId);

        // The button goes through submitAlert, so validate always runs before anything is sent.
        btn_submit.setOnClickListener(v -> submitAlert());
    }

    /**
     * Fetches the PO numbers for the client and sub-client pair and stores them in POTABLE.
     * Network errors are only logged, so POTABLE and the PO spinner keep whatever they held
     * before.
     */
    private void getPoNoDetails(String clientId, String clientSubId) {
        try {
            String url = "https://api.example/webApisafty/api/home/GetPONo"+"?clientCode="+clientId+"&subclientCode="+clientSubId;
            Log.wtf(TAG, "PO URL: "+url);
            // Volley delivers this callback on the main thread, so it can rebuild the spinner
            // directly.
            JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, response -> {
                Log.wtf(TAG, "Response: "+response);
                // POTABLE is cleared first, so an empty array leaves no rows from an earlier
                // load in place.
                db.deleteComplete("POTABLE");
                if (response.length() > 0) {
                    Gson gson = new Gson();
                    List<PoDetail> data = gson.fromJson(response.toString(),
                            new TypeToken<List<PoDetail>>() {
                            }.getType());

                    // The table is refilled with exactly the server's rows.
                    for (PoDetail detail : data) {
                        LinkedHashMap<String, String> dataMap = new LinkedHashMap<>();
                        // The numeric id is stored as text because every value in the row map is a
                        // String.
                        dataMap.put("ID", String.valueOf(detail.getId()));
                        dataMap.put("ClientCode", detail.getClientCode());
                        dataMap.put("SubClientCode", detail.getSubClientCode());
                        dataMap.put("PONo", detail.getPONo());
                        dataMap.put("Description", detail.getDescription());

                        String check = "" + db.insert(dataMap, "POTABLE");
                        Log.wtf(TAG, "Store into POTABLE Table: "+check);
                    }
                }
                // If a PO service is already selected, the spinner is rebuilt now with the fresh
                // rows. Otherwise the list is built later, when the user picks such a service and
                // the listener calls getPoNo.
                if (serviceId.equals("SE001") || serviceId.equals("SE002") || serviceId.equals("SE004")) {
                    getPoNo();
                }
            }, error -> Log.d(TAG, "Server Error: " + error.getMessage()));

            RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();
            // Each attempt may wait up to 200000 ms (200 s), with Volley's default retry count and
            // backoff multiplier.
            jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(
                    200000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            Log.d(TAG, "sendRequest: requestQueue");
            requestQueue.add(jsonArrayRequest);
        } catch (Exception e) {
            Log.d(TAG, "getData: " + e);
        }
    }


    /**
     * Reads service types from the local database. Each map entry's key becomes an id and its
     * value a name, so a map with several entries adds several rows. For example, two maps with
     * one entry each give three spinner rows, and position 2 maps to service_id.get(2).
     */
    public void getServiceDetails() {

        Iterator<HashMap<String, String>> iterator = db.getServiceType().iterator();
        service_name.clear();
        // The prompt row takes position 0, which the listener and validate both treat as "nothing
        // chosen".
        service_name.add("Select Service Type");
        service_id.add("0");
        while (iterator.hasNext()) {
            Log.w("SERVICE RETRIVAL ", ":111");
            HashMap<String, String> elem = iterator.next();

            for (Entry<String, String> entry : elem.entrySet()) {
                service_id.add(entry.getKey());
                service_name.add(entry.getValue());
            }


        }
        Log.w("GET Service", "" + service_name);

        serviceAdapter = new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_spinner_item, service_name);
        serviceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Applying the adapter to our spinner
        service_type.setAdapter(serviceAdapter);


        service_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View v, int pos, long id) {
                // Child 0 is the view the spinner shows for the current choice; its text is set to
                // 14 sp.
                TextView tv=(TextView) arg0.getChildAt(0);
                tv.setTextSize(14);
                // serviceName is set even for position 0, so choosing the prompt stores its text,
                // which validate rejects.
                serviceName = service_type.getSelectedItem().toString();
                // Choosing the prompt leaves serviceId at its previous value.
                if (pos > 0) {
                    serviceId = service_id.get(pos);
                    Log.w("SERVICE CODE", "" + serviceId);

                    // These service types need a PO number instead of a remark
                    if (serviceId.equals("SE001") || serviceId.equals("SE002") || serviceId.equals("SE004")){
                        pono_layout.setVisibility(View.VISIBLE);
                        remark_layout.setVisibility(View.GONE);
                        // This reads whatever POTABLE holds right now. The list is rebuilt again
                        // once the GetPONo response has been stored.
                        getPoNo();
                    }else {
                        pono_layout.setVisibility(View.GONE);
                        remark_layout.setVisibility(View.VISIBLE);
                        // Clears any description from an earlier PO choice while the form is in
                        // remark mode.
                        edt_po_desc.setText("");
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterview) {
            }
        });


    }

    /**
     * Rebuilds the PO spinner from POTABLE through db.getPoList. Each entry's key is taken as the
     * description and its value as the PO number shown. Each call replaces the adapter and the
     * listener.
     */
    private void getPoNo() {
        Iterator<HashMap<String, String>> iterator = db.getPoList().iterator();
        po_no.clear();
        po_desc.clear();
        po_no.add("Select Po No");
        // The "0" placeholder keeps po_desc aligned with po_no, so the same position indexes both
        // lists.
        po_desc.add("0");
        while (iterator.hasNext()) {
            Log.w("Po RETRIVAL ", ":111");
            HashMap<String, String> elem = iterator.next();

            for (Entry<String, String> entry : elem.entrySet()) {
                po_desc.add(entry.getKey());
                po_no.add(entry.getValue());
            }


        }
        Log.w("GET Service", "" + po_no);

        poAdapter = new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_spinner_item, po_no);
        poAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Applying the adapter to our spinner
        spin_po_no.setAdapter(poAdapter);

        spin_po_no.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View v, int pos, long id) {
                TextView tv=(TextView) arg0.getChildAt(0);
                tv.setTextSize(14);
                // Set before the position check, so the prompt row stores "Select Po No", which
                // validate rejects.
                poNo = spin_po_no.getSelectedItem().toString();
                if (pos > 0) {
                    poDesc = po_desc.get(pos);
                    Log.w("poDesc CODE", "" + poDesc);
                    // Only displays the description; the submitted Po_description comes from
                    // poDesc, not from this box.
                    edt_po_desc.setText(poDesc);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterview) {
            }
        });

    }

    /**
     * Loads the engineers for the given manager id from the local database, with keys as ids and
     * values as names. departmentId and branchId appear only in the log, not in the lookup.
     */
    public void getEngineer(String reportingAuthorityId) {
        Log.wtf(TAG, "Engineer DEPT_ID:: " + departmentId + ":BRANCH ID::"+branchId+":MANAGER ID::"+reportingAuthorityId);

        Iterator<HashMap<String, String>> iterator = db.getEngineerList(reportingAuthorityId).iterator();
        engineer_name.clear();
        engineer_name.add("Select Allocate Engineer");
        engineer_id.add("0");
        while (iterator.hasNext()) {
            Log.wtf(TAG, "Engineer RETRIVAL :111");
            HashMap<String, String> elem = iterator.next();

            for (Entry<String, String> entry : elem.entrySet()) {
                engineer_id.add(entry.getKey());
                engineer_name.add(entry.getValue());

            }


        }
        engineer = new ArrayAdapter<>(ComplainAssignToEmp.this, android.R.layout.simple_spinner_item, engineer_name);
        engineer.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Applying the adapter to our spinner
        allocate_engineer.setAdapter(engineer);


        allocate_engineer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View v, int pos, long id) {
                TextView tv=(TextView) arg0.getChildAt(0);
                tv.setTextSize(14);
                // Stored before the position check, so choosing the prompt stores its text, which
                // validate rejects, and the else branch hides the details.
                eng_name = allocate_engineer.getSelectedItem().toString();
                if (pos > 0) {
                    eng_id = engineer_id.get(pos);
                    Log.wtf(TAG, "ENG_ID::" + eng_name + "//" + eng_id);
                    eng_detail_layout.setVisibility(View.VISIBLE);
                    // The lookup is by display name, not eng_id. If several rows match, the last
                    // one wins. If none match, the mobile and email boxes are left empty.
                    engineer_mobile.setText("");
                    engineer_email.setText("");
                    List<Engineer> list = db.getEngineerDetails(eng_name);
                    for (Engineer details : list) {

                        // eng_mob and eng_mail are kept in fields, but the submission reads the
                        // mobile and email text boxes instead.
                        eng_mob = details.getPrimaryMobileNo();
                        eng_mail = details.getEmployeeEmail();
                        engineer_mobile.setText(eng_mob);
                        engineer_email.setText(eng_mail);
                        Log.wtf(TAG, "Engineer Incharge Name:: " + details.getEmployeeEmail());
                    }
                } else {
                    // eng_id keeps its earlier value here, but validate blocks submission because
                    // eng_name holds the prompt text.
                    eng_detail_layout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterview) {
            }
        });

    }

    /**
     * Binds every view used by the activity and shows the complaint values read by getData, so it
     * has to run after getData.
     */
    private void init() {
        complain_id = findViewById(R.id.complain_id);
        client_name = findViewById(R.id.client_name);
        client_sub_name = findViewById(R.id.client_sub_name);
        client_sub_primary_contact_person = findViewById(R.id.client_sub_primary_contact_person);
        client_sub_contact_no = findViewById(R.id.client_sub_contact_no);
        client_sub_address = findViewById(R.id.client_sub_address);
        service_type = findViewById(R.id.service_type);
        issue_details = findViewById(R.id.issue_details);
        work_assign_date = findViewById(R.id.work_assign_date);

        branch_name = findViewById(R.id.branch_name);
        department_name = findViewById(R.id.department_name);
        reporting_manager = findViewById(R.id.reporting_manager);

        allocate_engineer = findViewById(R.id.allocate_engineer);
        spin_po_no = findViewById(R.id.spin_po_no);
        edt_remark = findViewById(R.id.edt_remark);
        edt_po_desc = findViewById(R.id.edt_po_desc);
        eng_detail_layout = findViewById(R.id.eng_detail_layout);
        pono_layout = findViewById(R.id.pono_layout);
        remark_layout = findViewById(R.id.remark_layout);
        engineer_mobile = findViewById(R.id.engineer_mobile);
        engineer_email = findViewById(R.id.engineer_email);
        btn_submit = findViewById(R.id.btn_submit);

        // Extras missing from the Intent are null, and setText shows null as empty text.
        complain_id.setText(complainId);
        client_name.setText(clientName);
        client_sub_name.setText(clientSubName);
        client_sub_primary_contact_person.setText(clientSubPrimaryContactPerson);
        client_sub_contact_no.setText(subContactNo);
        client_sub_address.setText(clientSubAddress);
        issue_details.setText(issueDetails);
        work_assign_date.setText(workAssignDate);

        branch_name.setText(branchName);
        department_name.setText(departmentName);
        reporting_manager.setText(reportingAuthority);

    }

    /**
     * getStringExtra returns null for any key the caller did not put, and that null is kept in the
     * field.
     */
    private void getData() {
        Intent intent = getIntent();
        complainId = intent.getStringExtra("complainId");
        clientName = intent.getStringExtra("clientName");
        clientId = intent.getStringExtra("clientId");
        clientSubName = intent.getStringExtra("clientSubName");
        clientSubId = intent.getStringExtra("clientSubId");
        clientSubPrimaryContactPerson = intent.getStringExtra("clientSubPrimaryContactPerson");
        subContactNo = intent.getStringExtra("subContactNo");
        clientSubAddress = intent.getStringExtra("clientSubAddress");
        issueDetails = intent.getStringExtra("issueDetails");
        workAssignDate = intent.getStringExtra("workAssignDate");

        branchName = intent.getStringExtra("branchName");
        branchId = intent.getStringExtra("branchId");
        departmentName = intent.getStringExtra("departmentName");
        departmentId = intent.getStringExtra("departmentId");
        reportingAuthority = intent.getStringExtra("reportingAuthority");
        // This id filters the engineer list in getEngineer.
        reportingAuthorityId = intent.getStringExtra("reportingAuthorityId");
        Log.w(TAG, "DATA::" + branchId + "//" + departmentId + "//" + reportingAuthorityId);

    }


    public void initToolBar() {

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }


    /**
     * The confirmation dialog opens only when validate passes. YES builds a single submission
     * object and sends it; NO just closes the dialog.
     */
    public void submitAlert() {
        if (!validate()) {
            return;
        }
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ComplainAssignToEmp.this);

        // Setting Dialog Title
        alertDialog.setTitle("Do you want to Submit Complain Report?");

        // Setting Dialog Message
        alertDialog.setMessage("Press Yes to Submit");


        // On pressing YES button
        alertDialog.setPositiveButton("YES", (dialog, which) -> {
            int randomNum = new Random().nextInt(999999999);
            Log.wtf(TAG, "Random Number::" + randomNum);

            // A HashMap, so the key order in the resulting JSON is not fixed.
            Map<String, String> dataMap = new HashMap<>();

            dataMap.put("UserId", USERID);
            dataMap.put("ComplainId", complainId);
            dataMap.put("ServiceTypeID", serviceId);

            dataMap.put("AllocateEmployeeCode", eng_id);
            dataMap.put("AllocateEmployeeName", eng_name);
            // Read from the boxes, so the sent contact details are what the form shows, which is
            // empty when the name lookup found no engineer.
            dataMap.put("AllocateEmployeeContactNo", engineer_mobile.getText().toString().trim());
            dataMap.put("AllocateEmployeeEmailId", engineer_email.getText().toString().trim());

            // Matches validate's rule: the three PO service codes send the PO fields with a blank
            // remark, and other services send the remark with blank PO fields.
            if (serviceId.equals("SE001") || serviceId.equals("SE002") || serviceId.equals("SE004")){
                dataMap.put("po_no", poNo);
                dataMap.put("Po_description", poDesc);
                dataMap.put("service_remarks", "");
            }else {
                dataMap.put("po_no", "");
                dataMap.put("Po_description", "");
                dataMap.put("service_remarks", remarks);
            }
            dataMap.put("Status", "Pending");

            JSONObject json = new JSONObject(dataMap);
            JSONArray jsonArray = new JSONArray();
            // The endpoint takes a JSON array, so the one object is wrapped in an array of length
            // 1.
            jsonArray.put(json);

            sendComplainData(jsonArray);
        });
        // on pressing cancel button
        alertDialog.setNegativeButton("NO",
                (dialog, which) -> dialog.cancel());

        // Showing Alert Message
        alertDialog.show();

    }

    /**
     * Runs every check instead of stopping at the first failure, showing one toast per failure.
     * For example, with nothing chosen, serviceId is "0" and the remark branch runs: an empty
     * remark, the service prompt and the engineer prompt give three toasts and a false result.
     */
    public boolean validate() {
        boolean valid=true;
        // Stored here because submitAlert's YES handler reads remarks after validation.
        remarks = edt_remark.getText().toString().trim();
        if (serviceId.equals("SE001") || serviceId.equals("SE002") || serviceId.equals("SE004")){
            if (poNo == null || poNo.equals("Select Po No")) {
                Toast.makeText(getApplicationContext(),"Select Po No",Toast.LENGTH_SHORT).show();
                valid = false;
            }
        }else {
            if (remarks.isEmpty()) {
                Toast.makeText(this, "Enter Service Remark", Toast.LENGTH_SHORT).show();
                valid = false;
            } else {
                edt_remark.setError(null);
            }
        }

        if (serviceName == null || serviceName.equals("Select Service Type")) {
            Toast.makeText(getApplicationContext(),"Select Service Type",Toast.LENGTH_SHORT).show();
            valid = false;
        }
        if (eng_name == null || eng_name.equals("Select Allocate Engineer")) {
            Toast.makeText(getApplicationContext(),"Select Allocate Engineer",Toast.LENGTH_SHORT).show();
            valid = false;
        }
        return valid;
    }

    /**
     * Shows a progress dialog, posts the array, and reads "status" from the first element of the
     * response array. Every path dismisses the dialog: success, any other status, a malformed
     * response, and a network error.
     */
    public void sendComplainData(JSONArray jsonarray) {
        SpotsDialog dialog = new SpotsDialog(ComplainAssignToEmp.this, R.style.Custom2);
        // Not cancelable, so the user stays on this screen until the request succeeds or fails.
        dialog.setCancelable(false);
        dialog.show();
        String url = "https://api.example/webApisafty/api/home/AddComplainByManager";

        Log.wtf(TAG, "SendRequest URL:: " + url);
        Log.wtf(TAG, "SendRequest JSON:: " + jsonarray.toString());

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.POST, url, jsonarray, response -> {
            Log.wtf(TAG, "Response::" + response.toString());
            try {
                // An empty array or a missing "status" key throws JSONException and is handled by
                // the catch below.
                JSONObject jsonObject= response.getJSONObject(0);
                String status = jsonObject.getString("status");
                Log.wtf(TAG, "Response Success::" + status);
                // The status check ignores case, so "success" also counts.
                if (status.equalsIgnoreCase("SUCCESS")) {
                    dialog.dismiss();
                    Toast.makeText(getApplicationContext(), "Data Send Successfully", Toast.LENGTH_SHORT).show();
                    
                    Intent intent = new Intent(getApplicationContext(), HomePage.class);
                    startActivity(intent);
                    // finish removes this form from the back stack, so Back from HomePage does not
                    // return to the submitted complaint.
                    ComplainAssignToEmp.this.finish();
                } else {
                    dialog.dismiss();
                    Toast.makeText(getApplicationContext(), "Something Went wrong try after some time", Toast.LENGTH_SHORT).show();


                }
            } catch (JSONException e) {
                dialog.dismiss();
                Toast.makeText(getApplicationContext(), "Something Went wrong try after some time", Toast.LENGTH_SHORT).show();

            }

        }, error -> {
            // Volley calls this once its retries are used up; the form stays open so the user can
            // submit again.
            dialog.dismiss();
            VolleyLog.d(TAG, "Error: " + error.getMessage());
            Toast.makeText(getApplicationContext(), "Something Went wrong try after some time", Toast.LENGTH_SHORT).show();

        });

        // The app's one request queue takes each submission.
        RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();
        requestQueue.add(jsonArrayRequest);
        Log.d(TAG, "sendRequest: 10");
    }

}
