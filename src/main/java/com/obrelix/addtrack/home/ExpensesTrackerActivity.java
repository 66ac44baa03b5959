/*
 * Lets the user file one day's expense claim. onCreate reads the user's identifiers from
 * AppPreferences and the chosen date from the launching intent. It then starts two Volley GETs:
 * one fills the advance and remaining-balance labels, the other fills a RecyclerView of complaint
 * entries. The location-type spinner is loaded from the local DatabaseHandler; choosing a type
 * fills DA and HA from stored rates and recomputes the remaining amount. Submit runs validate,
 * which also loads the locally stored complaint rows, then openAlert builds a one-element JSON
 * array and sendRequest posts it; only a SUCCESS status clears the local table and returns to
 * HomePage.
 */
package com.obrelix.addtrack.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrelix.addtrack.R;
import com.obrelix.addtrack.adapter.ExpensesAdapter;
import com.obrelix.addtrack.database.DatabaseHandler;
import com.obrelix.addtrack.model.Category;
import com.obrelix.addtrack.model.Expenses;
import com.obrelix.addtrack.util.AppPreferences;
import com.obrelix.addtrack.util.Base64;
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

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExpensesTrackerActivity extends AppCompatActivity{

    private static final String TAG = "ExpensesTrackerActivity";
    TextView date, balance, rest;
    Spinner location_type;
    EditText ta_exp, da_exp, ha_exp, local_exp, mp_exp, other_exp, other_exp_remark;
    ImageView bill_image;
    TextInputLayout ta_input_layout, da_input_layout, ha_input_layout, local_input_layout, other_input_layout;
    String TYPE, USERID, USERNAME, MANAGER_ID, COMP_CODE, CAT_CODE, CAT_NAME, select_date;
    Button submit;
    private ExpensesAdapter tAdapter;
    private RecyclerView expenses_recyclerview;
    DatabaseHandler db;
    List<String> list;
    /**
     * Base URL for the complaint list. getPRComplainList appends the user id directly after
     * "userid=" and then adds companycode as a second query parameter.
     */
    String loc_type, loc_type_id, JSONURL = "https://tracker.example/webApisafty/api/Complain/UserPRList?userid=";
    ArrayAdapter<String> locAdapter;
    ArrayList<Expenses> modules;

    /**
     * Amount strings from the advance response, each "0" until that response arrives. The spinner
     * listener reads restAmount to work out the remaining amount, so a selection made before the
     * response uses 0.
     */
    String adv_amt = "0", totalAdv = "0", restAmount = "0";

    /**
     * Base64 PNG of the captured bill. It stays empty when no photo is taken and is sent as
     * ExpensesBillImage either way.
     */
    String encodedImage = "";
    private ActivityResultLauncher<Intent> billImgResultLauncher;
    private static final int SELECT_IMAGE = 1;
    public static final int RequestPermissionCode = 7;

    /**
     * Rows read from EXPENSES_TABLE in validate and sent as ComplainAgainstExp.
     */
    private JSONArray obj = null;

     /**
      * da_amt and ha_amt are set only by the spinner listener from stored rates. The others are
      * copied from the form in validate, and openAlert turns empty ones into "0".
      */
     private String da_amt, ha_amt, travel_allow = "0", local_allow = "0", other_allow = "0", material_allow = "0", other_remark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expenses_tracker);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        db = new DatabaseHandler(this);
        AppPreferences sharedPrefs = AppPreferences.getInstance();
        TYPE = sharedPrefs.getString("type","");
        USERID = sharedPrefs.getString("user_id","");
        USERNAME = sharedPrefs.getString("user_name","");
        MANAGER_ID = sharedPrefs.getString("managerId","");
        COMP_CODE = sharedPrefs.getString("comp_code","");
        CAT_CODE = sharedPrefs.getString("category_code","");
        CAT_NAME = sharedPrefs.getString("category","");
        Log.wtf(TAG, "TYPE::" + TYPE + "//" + USERID + "//" + USERNAME);

        Intent ii = getIntent();
        // Must be read before init, which writes this value into the date label.
        select_date = ii.getStringExtra("date");
        Log.wtf(TAG, "Date::" + select_date);

        modules = new ArrayList();
        initToolBar();
        init();
        // Both GETs are asynchronous and may finish in either order. Volley runs their callbacks
        // on the main thread, after onCreate has returned.
        getAdavance(USERID);

        getPRComplainList(USERID, COMP_CODE);
        // Unlike the two calls above, this reads only the local database, so the spinner is filled
        // right away.
        getLocaionType();

        bill_image.setOnClickListener(view -> {
            // The camera is launched only when every permission checked for this SDK level is
            // granted. Otherwise permissions are requested, and the user must tap again once they
            // are granted.
            if (CheckingPermissionIsEnabledOrNot()) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                billImgResultLauncher.launch(intent);
            } else {
                RequestMultiplePermission();
                //Calling method to enable permission.
            }
        });

        submit.setOnClickListener(v -> {
                // On failure validate has already shown its own toasts, so this branch only logs.
                if (validate()) {
                    openAlert();
                }
            else{
                    Log.w(TAG,"111111111111111");
            }
        });

        // registerForActivityResult must run before the activity is started, and doing it in
        // onCreate meets that. The click listener above reads the launcher only when tapped, and
        // by then it has been assigned.
        billImgResultLauncher = registerForActivityResult( new ActivityResultContracts.StartActivityForResult(), result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // There are no request codes
                        Intent data = result.getData();
                        if (data != null) {
                            // Thumbnail of the captured bill
                            Bitmap photoBmp = (Bitmap) data.getExtras().get("data");
                            if(photoBmp!=null) {
                                ByteArrayOutputStream bao = new ByteArrayOutputStream();
                                photoBmp.compress(Bitmap.CompressFormat.PNG, 50, bao);
                                byte[] ba = bao.toByteArray();
                                encodedImage = Base64.encodeBytes(ba);
                                //convert byte[] to base64 string
                                Log.wtf(TAG, "Base64Image: " + encodedImage);

                                // The preview decodes the same bytes that were Base64-encoded, so
                                // it shows exactly the image that will be uploaded.
                                Bitmap decodePhotoBmp = BitmapFactory.decodeByteArray(ba, 0, ba.length);
                                bill_image.setImageBitmap(decodePhotoBmp);
                            }
                        }
                    }
                });
    }

    /**
     * Fills the spinner from the location types stored for CAT_CODE. Position 0 acts as the "no
     * choice" entry for both the listener and validate.
     */
    private void getLocaionType() {
        list = db.getLocationExpType(CAT_CODE);
        locAdapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, list);
        locAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        location_type.setAdapter(locAdapter);

        location_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                ((TextView) adapterView.getChildAt(0)).setTextSize(14);

                // At position 0 the DA and HA fields are hidden and the full remaining amount is
                // shown again. The spinner also reports its initial selection, so this branch runs
                // when the screen opens.
                if (position>0) {
                    loc_type =  location_type.getSelectedItem().toString();
                    // The id is the spinner index as a string, so the third entry gives "2".
                    loc_type_id = String.valueOf(location_type.getSelectedItemPosition());
                    Log.wtf(TAG, "Expenses ID:: " + loc_type_id);

                    ha_input_layout.setVisibility(View.VISIBLE);
                    da_input_layout.setVisibility(View.VISIBLE);
                    // Each stored rate row overwrites the DA and HA fields, so the last row wins.
                    // With no rows, da_amt and ha_amt keep whatever they held before.
                    List<Category> data = db.getExpensesDetails(CAT_CODE, loc_type);
                    for (Category cn : data) {
                        da_amt = cn.getDA();
                        ha_amt = cn.getHA();

                        da_exp.setText(da_amt);
                        ha_exp.setText(ha_amt);

                        // Worked example: restAmount "5000", DA "300" and HA "700" give 5000 -
                        // (300 + 700) = 4000, shown as "RestAmt : ₹4000.00". All three values must
                        // be integer strings for Integer.valueOf.
                        int res1 = Integer.valueOf(restAmount) - (Integer.valueOf(da_amt) + Integer.valueOf(ha_amt));
                        rest.setText("RestAmt : ₹" + res1 + ".00");

                        Log.wtf(TAG, "DA Amount: " + cn.getDA());
                    }
                }else{
                    ha_input_layout.setVisibility(View.GONE);
                    da_input_layout.setVisibility(View.GONE);

                    rest.setText("RestAmt : ₹" + restAmount + ".00");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    private void getPRComplainList(String uid, String comp_code) {
        try {
            // For user "E12" and company "C1" the URL ends in "userid=E12&companycode=C1".
            String url = JSONURL + uid+"&companycode="+comp_code;
            Log.wtf(TAG, "JSON URL : " + url);
            JsonArrayRequest jsonObjReq = new JsonArrayRequest(url,
                    response -> {
                        Log.wtf(TAG, "Response" + response.toString());
                        // Gson maps each object in the response array to an Expenses by field
                        // name.
                        List<Expenses> items = new Gson().fromJson(response.toString(), new TypeToken<List<Expenses>>() {
                        }.getType());

                        // The list is refilled in place. A new layout manager and adapter are
                        // attached on every response.
                        modules.clear();
                        modules.addAll(items);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                        expenses_recyclerview.setLayoutManager(layoutManager);
                        tAdapter = new ExpensesAdapter(getApplicationContext(), modules);
                        expenses_recyclerview.setAdapter(tAdapter);
                        tAdapter.notifyDataSetChanged();
                    }, error -> {
                        // A failed request is only logged, and the list stays empty.
                        Log.d(TAG, "Server Error: " + error.getMessage());
                    });
            RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();
            requestQueue.add(jsonObjReq);
        } catch (Exception e) {
            // Catches only errors thrown while building or queueing the request; the callbacks run
            // later.
            Log.d(TAG, "getData: " + e);
        }
    }

    /**
     * Binds every view used by the listeners and callbacks, so it must run after setContentView
     * and before any of them can fire.
     */
    private void init() {
        date = findViewById(R.id.date);
        balance = findViewById(R.id.balance);
        rest = findViewById(R.id.rest);
        location_type = findViewById(R.id.location_type);
        ta_exp = findViewById(R.id.ta_exp);
        da_exp = findViewById(R.id.da_exp);
        ha_exp = findViewById(R.id.ha_exp);
        local_exp = findViewById(R.id.local_exp);
        mp_exp = findViewById(R.id.mp_exp);
        other_exp = findViewById(R.id.other_exp);
        other_exp_remark = findViewById(R.id.other_exp_remark);
        ta_input_layout = findViewById(R.id.ta_input_layout);
        da_input_layout = findViewById(R.id.da_input_layout);
        ha_input_layout = findViewById(R.id.ha_input_layout);
        local_input_layout = findViewById(R.id.local_input_layout);
        other_input_layout = findViewById(R.id.other_input_layout);
        expenses_recyclerview = findViewById(R.id.expenses_recyclerview);
        bill_image = findViewById(R.id.bill_image);
        submit = findViewById(R.id.submit);
        date.setText(select_date);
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

    /**
     * Loads the employee's advance figures. Each element of the response array overwrites the
     * three amount fields and both labels, so the last element's values are shown. An empty array
     * leaves the defaults at "0" and the labels unchanged.
     */
    private void getAdavance(String userid) {
        String Request_URL = "https://tracker.example/webApisafty/api/Complain/GetEmpAdvExpenses?empCode=" + userid;
        Log.wtf(TAG, "Response" + Request_URL);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request_URL, response -> {
            Log.wtf(TAG, "Response" + response.toString());
            try {
                for (int i = 0; i < response.length(); i++) {
                    JSONObject tAObj = (JSONObject) response.get(i);
                    adv_amt = tAObj.getString("AdvAmountPaid");
                    totalAdv = tAObj.getString("TotalAdvance");
                    restAmount = tAObj.getString("RestAmount");

                    balance.setText("Total Adv : ₹" + totalAdv + ".00");
                    rest.setText("RestAmt : ₹" + restAmount + ".00");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {
            Log.w(TAG, "Server Error: " + error.getMessage());
        });
        RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();
        // Each attempt may wait 200000 ms (200 s), with Volley's default retry count and backoff
        // multiplier.
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(200000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(jsonArrayRequest);
    }

    /**
     * Asks for a different permission set depending on the SDK level. On 33 and above the request
     * also includes READ_EXTERNAL_STORAGE, which CheckingPermissionIsEnabledOrNot does not check
     * at that level.
     */
    private void RequestMultiplePermission() {

        if (Build.VERSION.SDK_INT >= 33) {
            ActivityCompat.requestPermissions(ExpensesTrackerActivity.this, new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            }, RequestPermissionCode);
        } else {
            ActivityCompat.requestPermissions(ExpensesTrackerActivity.this, new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
            }, RequestPermissionCode);
        }
    }

        @Override
        public void onRequestPermissionsResult(int RC, String[] per, int[] PResult) {
            super.onRequestPermissionsResult(RC, per, PResult);
            // Only answers to RequestPermissionCode are handled. The toast depends on the first
            // two results, in the order the permissions were requested.
            if (RC == RequestPermissionCode) {
                if (PResult.length > 0) {
                    boolean CameraPermission = PResult[0] == PackageManager.PERMISSION_GRANTED;
                    boolean ReadStoragePermission = PResult[1] == PackageManager.PERMISSION_GRANTED;

                    if (CameraPermission && ReadStoragePermission) {
                        Toast.makeText(ExpensesTrackerActivity.this, "Permission Granted", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ExpensesTrackerActivity.this, "Permission Denied", Toast.LENGTH_LONG).show();

                    }
                }
            }
        }

        /**
         * Returns true only when every permission listed for the running SDK level is granted; on
         * 33 and above that means images, audio, video and camera.
         */
        public boolean CheckingPermissionIsEnabledOrNot() {
            if (Build.VERSION.SDK_INT >= 33) {
                int FirstPermissionResult = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES);
                int SecondPermissionResult = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO);
                int ThirdPermissionResult = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO);
                int CameraPermissionResult = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

                return FirstPermissionResult == PackageManager.PERMISSION_GRANTED
                        && SecondPermissionResult == PackageManager.PERMISSION_GRANTED && ThirdPermissionResult == PackageManager.PERMISSION_GRANTED
                        && CameraPermissionResult == PackageManager.PERMISSION_GRANTED;
            } else {
                int CameraPermissionResult = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
                int ThirdPermissionResult = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
                return CameraPermissionResult == PackageManager.PERMISSION_GRANTED
                        && ThirdPermissionResult == PackageManager.PERMISSION_GRANTED;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent returnedIntent) {
        // Only forwards to the superclass; the camera result is delivered through
        // billImgResultLauncher instead.
        super.onActivityResult(requestCode, resultCode, returnedIntent);
    }

    private boolean validate() {
        // The form text is copied into fields here so that openAlert can read it after the user
        // confirms.
        travel_allow = ta_exp.getText().toString();
        local_allow = local_exp.getText().toString();
        other_allow = other_exp.getText().toString();
        material_allow = mp_exp.getText().toString();
        other_remark = other_exp_remark.getText().toString();
        // Both checks always run, so both toasts can appear from one tap.
        boolean valid = true;

        // A null loc_type means no position other than 0 has been chosen yet.
        if (loc_type == null || loc_type.equals("Select Location Type")) {
            valid = false;
            Toast.makeText(getApplicationContext(), "Select Location Type", Toast.LENGTH_SHORT).show();
        }
        boolean checkData = db.checkTable("EXPENSES_TABLE");
        Log.w(TAG, "checkData: Data present in database");
        // When the table check passes, its rows are loaded into obj for the payload. Otherwise the
        // user is asked to pick entries from the list below.
        if (checkData) {
            obj = db.getSelectComplainData("EXPENSES_TABLE");
        }else{
            valid = false;
            Toast.makeText(getApplicationContext(), "Kindly select below for which related expenses", Toast.LENGTH_SHORT).show();
        }
        return valid;
    }

    /**
     * Asks for confirmation; only YES builds the payload and submits it, while NO just closes the
     * dialog.
     */
    private void openAlert() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("Do you want to Submit Data Report?");
        dialog.setMessage("Press Yes to Submit");
        dialog.setPositiveButton("YES", (dialogInterface, i) -> {
            Calendar calendar = Calendar.getInstance();
            // The pattern gives day-month-year, a 24-hour hour, minutes and an AM/PM marker. It
            // becomes ExpensesTime.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm a");
            String strDate = dateFormat.format(calendar.getTime());
            Log.w(TAG, "Current Data: " + strDate);

            // Empty fields become "0" so parseInt succeeds. Any other non-numeric text shows a
            // toast and stops the submit.
            if(travel_allow.equals("")){
                travel_allow  = "0";
            }
            if(local_allow.equals("")){
                local_allow  = "0";
            }
            if(material_allow.equals("")){
                material_allow  = "0";
            }
            if(other_allow.equals("")){
                other_allow  = "0";
            }

            int total;
            try {
                // Worked example: DA 300, HA 700, TA empty becoming 0, local 150, material 0 and
                // other 50 give 1200. A null da_amt or ha_amt also throws NumberFormatException,
                // so it ends in the same toast.
                total = Integer.parseInt(da_amt) + Integer.parseInt(ha_amt) + Integer.parseInt(travel_allow) + Integer.parseInt(local_allow) + Integer.parseInt(material_allow) + Integer.parseInt(other_allow);
            } catch (NumberFormatException e) {
                Toast.makeText(getApplicationContext(), "Enter valid amounts", Toast.LENGTH_SHORT).show();
                return;
            }
            Log.w(TAG, "Total Expenses:: "+total);

            // Keys become the fields of the single submitted object. TotalExpenses is an int,
            // while the other amounts stay strings.
            Map<String, Object> expMap = new LinkedHashMap<>();
            expMap.put("EmpPhone", USERID);
            expMap.put("LocationType", loc_type);
            expMap.put("DearnessAllowance", da_amt);
            expMap.put("HotelAllowance", ha_amt);
            expMap.put("TravelAllowance", travel_allow);
            expMap.put("LocalExpenses", local_allow);
            expMap.put("MaterialPurchaseExp", material_allow);
            expMap.put("OtherExpenses", other_allow);
            expMap.put("OtherExpensesRemark", other_remark);
            expMap.put("TotalExpenses", total);
            expMap.put("ExpensesDate", select_date);
            expMap.put("ExpensesTime", strDate);
            expMap.put("Longitude", "80.2535252");
            expMap.put("Latitude", "27.235626");
            // obj was filled by validate, which must have passed for this dialog to open.
            expMap.put("ComplainAgainstExp", obj);
            expMap.put("ExpensesBillImage", encodedImage);

            JSONObject new_exp = new JSONObject(expMap);
            // The object is wrapped in a one-element array because sendRequest posts a JSON array.
            JSONArray json = new JSONArray();
            json.put(new_exp);
            Log.w(TAG, "checkData: " + new_exp.toString());
            Log.w(TAG, "checkData: " + json.toString());
            sendRequest(json);

        });

        dialog.setNegativeButton("NO", (dialogInterface, i) -> dialogInterface.cancel());
        dialog.show();
    }

    /**
     * Posts the expense array while a non-cancelable progress dialog is shown. Every response,
     * parse-failure and error path dismisses that dialog.
     */
    private void sendRequest(JSONArray exp_array) {
        SpotsDialog dialog = new SpotsDialog(this, R.style.Custom2);
        dialog.setCancelable(false);
        dialog.show();

        String URL = "https://tracker.example/webApisafty/api/home/AddExpenses";
        Log.w(TAG, "sendRequest URL: " + URL);

        Log.w(TAG, "sendRequest Array: " + exp_array.toString());
        JsonArrayRequest req = new JsonArrayRequest(Request.Method.POST, URL, exp_array,
                response -> {
                    Log.w(TAG, "onResponse" + response.toString());
                    try {
                        // Reads status from the first element of the response. A missing element
                        // or key throws JSONException and ends in the same toast as a non-success
                        // status.
                        JSONObject obj = response.getJSONObject(0);
                        String status = obj.getString("status");
                        Log.wtf(TAG, "Response Success::" + status);
                        if (status.equalsIgnoreCase("SUCCESS")) {
                            // The local selection is cleared only on SUCCESS, so a failed submit
                            // keeps it for another try.
                            db.deleteComplete("EXPENSES_TABLE");
                            dialog.dismiss();
                            Toast.makeText(getApplicationContext(), "Data Send Successfully", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(this, HomePage.class);
                            startActivity(intent);
                            // finish removes this screen, so going back from HomePage does not
                            // return to the submitted form.
                            finish();
                        } else {
                            dialog.dismiss();
                            Toast.makeText(getApplicationContext(), "Something went wrong try after some time", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        dialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Something went wrong try after some time", Toast.LENGTH_SHORT).show();
                    }
                    Log.d(TAG, "onResponse: After TRY Catch.");
                }, error -> {
            // A network error only closes the progress dialog; no toast is shown.
            VolleyLog.d(TAG, "Error: " + error.getMessage());
            dialog.dismiss();
        });
        RequestQueue mRequestQueue = GlobalClass.Companion.getRequestQueue();
        // Gives the POST the same 200 s timeout per attempt and default retries as the advance
        // request.
        req.setRetryPolicy(new DefaultRetryPolicy(200000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mRequestQueue.add(req);
    }
}
