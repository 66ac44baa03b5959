/*
 * Collects an employee's registration details and posts them as JSON to a registration endpoint.
 * On creation it fetches all companies over Volley, stores them in the local COMPANY table through
 * DatabaseHandler, and fills the company spinner from that table. Choosing a company fetches that
 * company's departments into the DEPARTMENT table, which feeds the branch spinner; choosing a
 * branch then fills the department spinner. In every spinner, position 0 is a "Select ..."
 * placeholder, and a parallel id list maps each position to its code. Sign-up checks connectivity,
 * validates the form, asks for confirmation, then sends the data and opens LoginActivity on
 * success.
 */
package com.obrelix.addtrack;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.obrelix.addtrack.database.DatabaseHandler;
import com.obrelix.addtrack.model.Company;
import com.obrelix.addtrack.model.Department;
import com.obrelix.addtrack.util.GlobalClass;
import com.obrelix.addtrack.util.dialog.SpotsDialog;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends AppCompatActivity {



    /**
     * Hidden until a real company (branch_layout) or a real branch (department_layout) is chosen,
     * so each level appears only after the level above it has a selection.
     */
    private LinearLayout branch_layout,department_layout;
    private Spinner company_name,branch_name,department,gender;

    private Button sign_up;
    private CheckBox check_box;

    private EditText emp_name, mobile_no, whatsapp_no, email_id, password, con_password;
    private TextView terms_privecy;

    /**
     * Parallel lists: the name at index i belongs to the id at index i, and index 0 pairs the
     * "Select ..." label with "0". The selection listeners rely on this alignment to turn a
     * spinner position into a code.
     */
    private List<String> comp_name = new ArrayList<>();
    private List<String> comp_id = new ArrayList<>();
    private List<String> br_name = new ArrayList<>();
    private List<String> br_id = new ArrayList<>();
    private List<String> dept_name = new ArrayList<>();
    private List<String> dept_id = new ArrayList<>();

    /**
     * Selection state written by the spinner listeners, then read by validate() and by the submit
     * handler in submitAlert().
     */
    String compName,compId ,branchName,branchId,department_name,depart_id;
    /**
     * Form values captured by validate() and later read by the YES handler in submitAlert().
     * terms_condition is only ever set to "Accept".
     */
    String employee_name,mobile_number,whatsapp_number,email,pass,con_pass,terms_condition;

    List<String> list;
    /**
     * Holds the gender spinner position as text rather than its label: "0" for the placeholder,
     * "1" for Male, "2" for Female, following the order built in init().
     */
    String emp_gender;

    private static final String TAG = "RegisterActivity";

    ArrayAdapter<String> compnyAdapter,branchAdapter,depart,genderAdapter;
    DatabaseHandler db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        db = new DatabaseHandler(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        initToolBar();
        // init() must run before the gender adapter is built, because it creates `list`.
        // getAllCompany() only queues a request, so the company spinner fills in later, when the
        // reply arrives.
        init();
        getAllCompany();
        genderAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, list);

        genderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        gender.setAdapter(genderAdapter);

        gender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Sends the position, for example "2" when Female is picked, so the order of the
                // list in init() defines the codes the server receives.
                emp_gender = String.valueOf(gender.getSelectedItemPosition());
                Log.wtf(TAG,"GENDER:: "+emp_gender);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        terms_privecy.setOnClickListener(v -> startActivity(new Intent(getApplicationContext(), TermsAndPrivacyPolicy.class)));
        sign_up.setOnClickListener(v -> {
            // Connectivity is checked first, so an offline user gets an alert without validation
            // errors appearing on the form.
            if (GlobalClass.Companion.isInternetOn(RegisterActivity.this))
            {
                submitAlert();
            }else{
                GlobalClass.Companion.ShowAlert(RegisterActivity.this,getString(R.string.no_internet_connection_available));
            }

        });
        Log.wtf(TAG,"deviceId: "+getDeviceId(RegisterActivity.this));
    }

    public void initToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    public void init() {

        emp_name = findViewById(R.id.emp_name);
        mobile_no = findViewById(R.id.mobile_no);
        email_id = findViewById(R.id.email_id);
        whatsapp_no = findViewById(R.id.whatsapp_no);
        password = findViewById(R.id.password);
        con_password = findViewById(R.id.con_password);

        branch_layout = findViewById(R.id.branch_layout);
        department_layout = findViewById(R.id.department_layout);

        company_name = findViewById(R.id.company_name);
        branch_name = findViewById(R.id.branch_name);
        department = findViewById(R.id.department_name);
        gender = findViewById(R.id.gender);

        check_box = findViewById(R.id.check_box);

        terms_privecy = findViewById(R.id.terms_privecy);

        sign_up = findViewById(R.id.sign_up);

        // The index order here fixes the gender codes stored in emp_gender, and position 0 is the
        // label that validate() rejects.
        list = new ArrayList<>();
        list.add("Select Gender");
        list.add("Male");
        list.add("Female");
    }

    /**
     * Reads every field into the string fields, then runs all checks instead of stopping at the
     * first failure, so each bad field shows its error at once. Only the company check can set the
     * result to true; every later check can only clear it. For example, if a company is chosen but
     * the mobile number has 9 characters, the result ends up false.
     */
    public boolean validate()
    {
        boolean validate = false;

        employee_name = emp_name.getText().toString().trim();
        mobile_number = mobile_no.getText().toString().trim();
        whatsapp_number = whatsapp_no.getText().toString().trim();
        email = email_id.getText().toString().trim();
        pass = password.getText().toString().trim();
        con_pass = con_password.getText().toString().trim();

        if(check_box.isChecked())
        {
            terms_condition = "Accept";
        }

        // compName stays null until the company spinner reports a selection, and it holds the
        // placeholder label while position 0 is selected.
        if(compName != null && !compName.equals("Select Company")) {
            validate = true;
        }else {
            Toast.makeText(this, "Select Company", Toast.LENGTH_SHORT).show();
        }

        if(branchName == null || branchName.equals("Select Branch"))
        {
            Toast.makeText(this, "Select Branch", Toast.LENGTH_SHORT).show();
            validate = false;
        }

        if(department_name == null || department_name.equals("Select Department"))
        {
            Toast.makeText(this, "Select Department", Toast.LENGTH_SHORT).show();
            validate = false;
        }

        // This check compares the label shown in the spinner, not emp_gender, so it rejects the
        // "Select Gender" entry at position 0.
        if(gender.getSelectedItem().toString().isEmpty() || gender.getSelectedItem().toString().equalsIgnoreCase("Select Gender"))
        {
            Toast.makeText(this, "Select Gender", Toast.LENGTH_SHORT).show();
            validate = false;
        }
        if (employee_name.isEmpty())
        {
            emp_name.setError("Enter Name.");
            validate = false;
        } else {
            emp_name.setError(null);
        }

        // Only length is compared after trimming: a 10-character entry passes, while 9 or 11
        // characters fail. An inner space still counts as a character.
        if (mobile_number.length() != 10)
        {
            mobile_no.setError("Enter Mobile No.");
            validate = false;
        } else {
            mobile_no.setError(null);

        }

        if (whatsapp_number.length() != 10)
        {
            whatsapp_no.setError("Enter WhatsApp No.");
            validate = false;
        }
        else
        {
            whatsapp_no.setError(null);

        }

        if (email.isEmpty())
        {
            email_id.setError("Enter Email ID.");
            validate = false;
        } else {
            email_id.setError(null);

        }

        if (pass.isEmpty())
        {
            password.setError("Enter a valid Password");
            validate = false;
        } else {
            password.setError(null);
        }

        if (con_pass.isEmpty())
        {
            con_password.setError("enter a valid  password");
            validate = false;
        } else {
            con_password.setError(null);
        }

        // Both passwords are compared after trimming. Two empty entries match here, but the empty
        // checks above have already cleared the result.
        if (!pass.equals(con_pass)) {
            con_password.setError("Password Don't match!");
            Toast.makeText(getApplicationContext(), "Password Don't match!", Toast.LENGTH_SHORT).show();
            validate = false;
        } else {
            con_password.setError(null);
        }

        // This check returns at once, but only after every toast and field error above has been
        // shown.
        if(!check_box.isChecked()) {
            Toast.makeText(getApplicationContext(),"Kindly accept Terms and Conditions",Toast.LENGTH_SHORT).show();
            return false;
        }
        return validate;
    }

    /**
     * Fetches all companies asynchronously. A non-empty reply replaces the COMPANY table and
     * rebuilds the company spinner from it. An empty reply leaves both the table and the spinner
     * unchanged. A request error shows its message in a toast.
     */
    private void getAllCompany() {

        try {
            String url = "https://tracker.example/webApisafty/api/home/GetAllCompany";
            Log.wtf(TAG,"COMPANY URL: "+url);
            JsonArrayRequest jsonObjReq = new JsonArrayRequest(url, response -> {
                Log.wtf(TAG,"Response: " + response);
                if(response.length() > 0) {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<Company>>() {
                    }.getType();
                    List<Company> companylist = gson.fromJson(response.toString(), listType);
                    // The table is wiped before the inserts, so its rows reflect only this reply.
                    db.deleteComplete("COMPANY");
                    for (Company companyItem : companylist) {
                        // LinkedHashMap keeps the insert order: name first, then code.
                        LinkedHashMap<String, String> params = new LinkedHashMap<>();
                        params.put("COMP_NAME", companyItem.getCompanyName());
                        params.put("COMP_CODE", companyItem.getCompanyCode());
                        Log.wtf(TAG,"Store into COMPANY Table: "+db.insert(params, "COMPANY"));
                    }
                    getCompanyDetails();

                }
            }, error -> {
                Log.d(TAG, "Server Error: " + error.getMessage());
                Toast.makeText(getApplicationContext(), "Error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
            });

            RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();
            Log.d(TAG, "sendRequest: requestQueue");
            requestQueue.add(jsonObjReq);
        } catch (Exception e) {
            Log.d(TAG, "getData: " + e);
        }
    }

    /**
     * Reads the stored companies back from the database. The key of each map entry goes into
     * comp_id and its value into comp_name, so a position in the company spinner indexes the
     * matching code.
     */
    public void getCompanyDetails() {

        List<HashMap<String, String>> list = db.getCompany();
        comp_name.clear();
        // Placeholder at position 0, paired with id "0", so real companies start at position 1.
        comp_name.add("Select Company");
        comp_id.add("0");
        for (HashMap<String, String> hashMap : list) {
            Log.w("COMPANY RETRIVAL ", ":111");
            for (Map.Entry<String, String> entry : hashMap.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                comp_id.add(key);
                comp_name.add(value);
            }
        }
        Log.w("GET COMPANY", "" + comp_name);

        compnyAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, comp_name);
        compnyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        company_name.setAdapter(compnyAdapter);

        company_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                compName = company_name.getSelectedItem().toString();
                // Position 0 records the placeholder as compName, which validate() rejects, and
                // hides the branch section. Any real company starts a network fetch of its
                // departments.
                if (position > 0) {
                    compId = comp_id.get(position);
                    Log.w("COMPANY CODE", "" + compId);
                    getAllDepartment(compId);
                    branch_layout.setVisibility(View.VISIBLE);
                } else {
                    branch_layout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Fetches the departments of the chosen company. Each row also carries the branch code and
     * name, so the DEPARTMENT table feeds both the branch spinner and the department spinner.
     */
    private void getAllDepartment(String compId) {

        try {
            String url = "https://tracker.example/webApisafty/api/home/GetAllDepartment?companycode="+compId;
            Log.wtf(TAG,"DEPT URL: "+url);
            JsonArrayRequest jsonObjReq = new JsonArrayRequest(url, response -> {
                Log.wtf(TAG,"Response: " + response);
                if(response.length() > 0) {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<Department>>() {
                    }.getType();
                    List<Department> departmentlist = gson.fromJson(response.toString(), listType);
                    // Rows from a previously chosen company are removed before the new rows are
                    // inserted.
                    db.deleteComplete("DEPARTMENT");
                    for (Department departmentItem : departmentlist) {
                        LinkedHashMap<String, String> params = new LinkedHashMap<>();
                        params.put("DEPT_CODE", departmentItem.getDepartmentCode());
                        params.put("DEPT_NAME", departmentItem.getDepartmentName());
                        params.put("COMP_NAME", departmentItem.getCompanyName());
                        params.put("BRANCH_NAME", departmentItem.getBranchName());
                        params.put("BRANCH_CODE", departmentItem.getBranchCode());

                        Log.wtf(TAG,"Store into DEPARTMENT Table: "+db.insert(params, "DEPARTMENT"));
                    }
                    getBranchData();

                } else {
                    // An empty reply still clears the table, so branches from an earlier company
                    // can't remain.
                    db.deleteComplete("DEPARTMENT");
                }
                // This also runs on an empty reply, so branches are then rebuilt from the
                // now-empty DEPARTMENT table.
                getBranchData();
            }, error -> {
                Log.d(TAG, "Server Error: " + error.getMessage());
                Toast.makeText(getApplicationContext(), "Error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
            });

            RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();
            Log.d(TAG, "sendRequest: requestQueue");
            requestQueue.add(jsonObjReq);
        } catch (Exception e) {
            Log.d(TAG, "getData: " + e);
        }
    }

    /**
     * Rebuilds the branch spinner from db.getBranchforRegister(). Both parallel lists are cleared
     * first and start with the "Select Branch"/"0" pair, so positions stay aligned with their
     * codes.
     */
    public void getBranchData() {

        List<HashMap<String, String>> list = db.getBranchforRegister();
        br_name.clear();
        br_id.clear();
        br_name.add("Select Branch");
        br_id.add("0");
        for (HashMap<String, String> hashMap : list) {
            Log.w("BRANCH RETRIVAL ", ":111");
            for (Map.Entry<String, String> entry : hashMap.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                br_id.add(key);
                br_name.add(value);
            }
        }
        Log.w("GET BRANCH", "" + br_name);

        branchAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, br_name);
        branchAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        branch_name.setAdapter(branchAdapter);

        branch_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                branchName = branch_name.getSelectedItem().toString();
                // A real branch shows the department section and builds its list from the local
                // table, with no network call. The placeholder hides the section.
                if (position > 0) {
                    branchId = br_id.get(position);
                    Log.w("BRANCH CODE", "" + branchId);
                    department_layout.setVisibility(View.VISIBLE);
                    // Passes the selected branch code to getDept().
                    getDept(branchId);

                } else {
                    department_layout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Fills the department spinner from db.getDeptListforRegister(), using the code it is given
     * (the branch code from the branch listener). The lists are cleared and restarted with a
     * placeholder, just as in getBranchData().
     */
    public void getDept(String dept_code) {

        List<HashMap<String, String>> list = db.getDeptListforRegister(dept_code);
        dept_name.clear();
        dept_id.clear();
        dept_name.add("Select Department");
        dept_id.add("0");
        for (HashMap<String, String> hashMap : list) {
            Log.wtf("Department RETRIVAL ", ":111");
            for (Map.Entry<String, String> entry : hashMap.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                dept_id.add(key);
                dept_name.add(value);
            }
        }
        depart = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, dept_name);
        depart.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        department.setAdapter(depart);

        department.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                department_name = department.getSelectedItem().toString();
                // department_name records the label even for the placeholder, which validate()
                // rejects. Only a real choice sets depart_id.
                if (position > 0) {
                    depart_id = dept_id.get(position);
                    Log.wtf(TAG,"DEPT_ID::"+depart_id);

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Validates first, so no dialog appears for an invalid form. YES collects the captured values
     * into a map, wraps it as a JSONObject and hands it to sendData(). NO just closes the dialog.
     */
    public void submitAlert() {

        if (!validate()) {
            return;
        }
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Do you want to Submit for Register?");
        alertDialog.setMessage("Press Yes to Submit");
        alertDialog.setPositiveButton("YES", (dialog, which) -> {


            // The map keys are the field names the registration endpoint receives. The values come
            // from the fields filled by validate() and the spinner listeners.
            Map<String, String> params = new HashMap<>();
            params.put("DEPT_CODE", depart_id);
            params.put("EMP_EMIAL", email);
            params.put("EMP_WHATSUPNO", whatsapp_number);
            params.put("EMP_GENDER", emp_gender);
            params.put("EMP_TYPE", "User");

            params.put("EMP_MOBILE", mobile_number);
            // The device id is read again at submit time rather than reusing the value logged in
            // onCreate.
            params.put("DEVICE_ID",getDeviceId(this));
            params.put("PASSWORD", pass);
            params.put("EMP_NAME", employee_name);
            params.put("BRANCH_CODE", branchId);
            params.put("COMP_CODE", compId);

            params.put("BRANCH_NAME", branchName);
            params.put("DEPT_NAME", department_name);
            // Always "Accept" here, because validate() returns false while the box is unchecked.
            params.put("TermsCondition", terms_condition);


            JSONObject jsonObject = new JSONObject(params);
            sendData(jsonObject);


        });
        alertDialog.setNegativeButton("NO", (dialog, which) -> dialog.cancel());
        alertDialog.show();
    }

    /**
     * Posts the registration behind a non-cancellable progress dialog. The dialog is dismissed on
     * every reply and on a network error.
     */
    public void sendData(JSONObject json) {

        SpotsDialog progressDialog = new SpotsDialog(RegisterActivity.this, R.style.Custom2);
        progressDialog.setCancelable(false);
        progressDialog.show();

        String url = "https://tracker.example/webApisafty/api/home/AddRegistration";
        Log.wtf(TAG,"SendRequest URL:: "+url);
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, url, json,
                response -> {
                    Log.wtf(TAG,"Response::" + response.toString());
                    try {
                        // getString throws JSONException when "status" is missing. The catch below
                        // then dismisses the dialog and shows the generic message.
                        String status = response.getString("status");
                        Log.wtf(TAG,"Response Success::" + status);
                        // The comparison ignores case. On success the activity opens login and
                        // finishes, so Back does not return to the filled-in form.
                        if (status.equalsIgnoreCase("SUCCESS")) {
                            progressDialog.dismiss();
                            Toast.makeText(getApplicationContext(), "Register Successfully", Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                            finish();

                        }else if (status.equalsIgnoreCase("EXIST")){
                            progressDialog.dismiss();
                            Toast.makeText(getApplicationContext(), "You are Already Registered, for Login Contact with HR", Toast.LENGTH_LONG).show();
                        } else {
                            progressDialog.dismiss();
                            Toast.makeText(getApplicationContext(), "Something Went wrong try after some time", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Something Went wrong try after some time", Toast.LENGTH_SHORT).show();
                    }
                }, error -> {
                    progressDialog.dismiss();
            Log.d(TAG, "Error==" + error);
            VolleyLog.d(TAG, "Error: " + error.getMessage());
            Toast.makeText(getApplicationContext(), "Something Went wrong try after some time", Toast.LENGTH_SHORT).show();
        });
        // Adding request to request queue
        RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();
        requestQueue.add(jsonObjReq);
        Log.d(TAG, "sendRequest: 10");

    }
    /**
     * Request code that ties the permission request to onRequestPermissionsResult.
     */
    public static final int RequestPermissionCode = 7;

    /**
     * Requests four permissions in one call. The order of the array fixes the indices of
     * grantResults in the result callback.
     */
    private void RequestMultiplePermission() {

        // Creating String Array with Permissions.
        ActivityCompat.requestPermissions(this, new String[]
                {
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.CALL_PHONE
                }, RequestPermissionCode);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only results carrying RequestPermissionCode are inspected; any other code falls through
        // with no action.
        switch (requestCode) {

            case RequestPermissionCode:

                // grantResults is empty when the request is interrupted. Otherwise the indices
                // follow the request order: 0 is phone state, 1 fine location, 2 coarse location
                // and 3 call phone.
                if (grantResults.length > 0) {
                    boolean PhoneCallPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean FineLocationPermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean CoarseLocationPermission = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                    boolean CallPhonePermissio = grantResults[3] == PackageManager.PERMISSION_GRANTED;

                    // One toast covers any denial; the permissions are not requested again here.
                    if (!PhoneCallPermission || !FineLocationPermission || !CoarseLocationPermission || !CallPhonePermissio) {

                        Toast.makeText(this, "Permission Denied", Toast.LENGTH_LONG).show();
                    }
                }

                break;
        }
    }

    // Uses ANDROID_ID from API 28 on; before that the telephony device id, falling back to ANDROID_ID.
    public String getDeviceId(Context mContext) {
        String deviceId = "";
        if (Build.VERSION.SDK_INT >= 28) {
            deviceId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        } else {

            final TelephonyManager mTelephony =  (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            // The telephony id is read only when READ_PHONE_STATE is granted and the id is
            // non-null. Otherwise ANDROID_ID is used instead.
            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                    && mTelephony.getDeviceId() != null) {
                deviceId = mTelephony.getDeviceId();
            } else {
                deviceId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        }

        return deviceId;
    }
}
