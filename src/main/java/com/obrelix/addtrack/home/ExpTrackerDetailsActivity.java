/*
 * Records the expenses for one complaint ticket and posts them to a web service. The ticket,
 * client and service come from the launching intent, and the user, manager and company values come
 * from AppPreferences. The user picks a date, enters four amounts and can take two camera photos,
 * each stored as a Base64 string. Tapping submit runs validate, then alertSubmit asks for
 * confirmation, then sendTrackerExpenses posts a one-element JSON array through Volley. On a
 * SUCCESS status it opens HomePage and closes this screen.
 */
package com.obrelix.addtrack.home;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.obrelix.addtrack.R;
import com.obrelix.addtrack.util.AppPreferences;
import com.obrelix.addtrack.util.Base64;
import com.obrelix.addtrack.util.GlobalClass;
import com.obrelix.addtrack.util.dialog.SpotsDialog;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonArrayRequest;

import java.io.ByteArrayOutputStream;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExpTrackerDetailsActivity extends AppCompatActivity {

    private static final String TAG = "ExpTrackerDetailsActivity";

    TextView ticket_no, client_name, service_type;
    EditText expenses_date, ta, da, ha, mp;
    ImageView expenses_icon, bill_image, other_image;
    Button submit;
    /**
     * ex_dt1 is the day-month-year text shown in the date field, and ex_dt is the year-month-day
     * value that is sent. ex_dt starts as "" so that validate can call isEmpty before any date is
     * picked.
     */
    String ex_dt1, ex_dt = "";
    String complain_id, clientName, service_name;

    /**
     * These hold the Base64 PNG bytes of the bill photo and the other photo. If the user never
     * takes a photo, the value stays an empty string and is posted as "".
     */
    private String
            encodedImage = "",
            encodedImage1 = "";

    /**
     * The bill photo comes back through this launcher, while the other photo uses the request-code
     * callback path.
     */
    private ActivityResultLauncher<Intent> billImgResultLauncher;

    String TYPE;
    String USERID;
    String COMP_CODE, MANAGER_ID, MANAGER_NAME;
    String USERNAME;

    /**
     * This holds the payload built by the most recent confirmed submission.
     */
    JSONObject postParam = null;

    private String travel_all, dearness_all, hr_all, material_exp;
    /**
     * This request code is passed to requestPermissions and matched again in
     * onRequestPermissionsResult.
     */
    public static final int RequestPermissionCode = 7;

    private static final int SELECT_IMAGE = 1;
    private static final int SELECT_IMAGE1 = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exp_tracker_details);

        // Keeps the soft keyboard closed when the screen opens, even though it contains EditText
        // fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Each preference falls back to an empty string, so a missing key is sent as "" rather
        // than null.
        AppPreferences appPreferences = AppPreferences.getInstance();
        TYPE = appPreferences.getString("type", "");
        USERID = appPreferences.getString("user_id", "");
        USERNAME = appPreferences.getString("user_name", "");
        MANAGER_ID = appPreferences.getString("managerId", "");
        MANAGER_NAME = appPreferences.getString("managerName", "");
        COMP_CODE = appPreferences.getString("comp_code", "");

        Log.wtf(TAG, "TYPE::" + TYPE + "//" + USERID + "//" + USERNAME);

        // These three extras are shown as read-only text by init and are sent unchanged in the
        // payload.
        Intent intent = getIntent();
        complain_id = intent.getStringExtra("complain_id");
        clientName = intent.getStringExtra("client_name");
        service_name = intent.getStringExtra("service_type");

        // init must run before the listeners below are attached, because it assigns the view
        // fields they use.
        init();
        initToolBar();

        expenses_icon.setOnClickListener(view -> {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

            // DatePicker reports the month as 0-based, so both strings add 1. For example, day 5
            // of month index 2 gives ex_dt1 "05-03-<year>" and ex_dt "<year>-03-05".
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, (datePicker, year1, month1, dayOfMonth1) -> {
                ex_dt1 = String.format("%02d", dayOfMonth1) + "-" + String.format("%02d", month1 + 1) + "-" + year1;
                ex_dt = year1 + "-" + String.format("%02d", month1 + 1) + "-" + String.format("%02d", dayOfMonth1);
                expenses_date.setText(ex_dt1);
            }, year, month, dayOfMonth);
            datePickerDialog.show();
        });

        bill_image.setOnClickListener(view -> {
            // If the permissions are missing, this only requests them. The grant callback just
            // shows a toast, so the user has to tap the image again to open the camera.
            if (CheckingPermissionIsEnabledOrNot()) {

                Intent resultIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                billImgResultLauncher.launch(resultIntent);
            } else {
                RequestMultiplePermission();
            }
        });

        other_image.setOnClickListener(view -> {
            if (CheckingPermissionIsEnabledOrNot()) {
                // The captured photo is handled in onActivityResult under SELECT_IMAGE1
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), SELECT_IMAGE1);
            } else {
                RequestMultiplePermission();
            }
        });

        // validate also stores the trimmed field values that alertSubmit later reads, so it must
        // run first.
        submit.setOnClickListener(view -> {
            if (!validate()) {
                return;
            }

            alertSubmit();
        });

        // The launcher is registered inside onCreate, before the activity starts, which the
        // Activity Result API requires. The bill_image listener above reads this field only when
        // clicked, so assigning it after the listener is set is fine.
        billImgResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent intent1 = result.getData();
                        if (intent1 != null) {

                            // With no output URI in the capture intent, the camera returns only a
                            // small thumbnail Bitmap under the "data" extra.
                            Bitmap btm = (Bitmap) intent1.getExtras().get("data");
                            if (btm != null) {
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                // The compressed bytes are both Base64-encoded for upload and
                                // decoded again for the preview, so the image shown matches the
                                // bytes that are sent.
                                btm.compress(Bitmap.CompressFormat.PNG, 50, stream);
                                byte[] byteArray = stream.toByteArray();
                                encodedImage = Base64.encodeBytes(byteArray);
                                Bitmap image = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                                bill_image.setImageBitmap(image);
                            }
                        }
                    }
                });

    }

    /**
     * Binds every view field and fills the three header TextViews from the intent values read in
     * onCreate.
     */
    public void init() {
        ticket_no = findViewById(R.id.ticket_no);
        client_name = findViewById(R.id.client_name);
        service_type = findViewById(R.id.service_type);
        expenses_icon = findViewById(R.id.expenses_icon);
        bill_image = findViewById(R.id.bill_image);
        other_image = findViewById(R.id.other_image);
        expenses_date = findViewById(R.id.expenses_date);
        ta = findViewById(R.id.ta);
        da = findViewById(R.id.da);
        ha = findViewById(R.id.ha);
        mp = findViewById(R.id.mp);
        submit = findViewById(R.id.submit);

        ticket_no.setText(complain_id);
        client_name.setText(clientName);
        service_type.setText(service_name);
    }

    /**
     * The back arrow in the toolbar behaves the same as the system back action.
     */
    public void initToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /**
     * The order of each permission array matters, because onRequestPermissionsResult reads
     * grantResults by position.
     */
    private void RequestMultiplePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            ActivityCompat.requestPermissions(this, new String[]
                    {
                            android.Manifest.permission.READ_MEDIA_IMAGES,
                            android.Manifest.permission.READ_MEDIA_AUDIO,
                            Manifest.permission.READ_MEDIA_VIDEO,
                            Manifest.permission.CAMERA,
                            android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    }, RequestPermissionCode);

        } else
            ActivityCompat.requestPermissions(ExpTrackerDetailsActivity.this, new String[]
                    {
                            Manifest.permission.CAMERA,
                            android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    }, RequestPermissionCode);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {

            case RequestPermissionCode:

                // grantResults can be empty when the permission dialog is dismissed, and in that
                // case nothing is shown.
                if (grantResults.length > 0) {

                    boolean tiramisu = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
                    // The positions follow the arrays in RequestMultiplePermission. On Android 13
                    // and later, camera is index 3 and READ_MEDIA_IMAGES is index 0. Below that,
                    // camera is index 0 and external storage is index 1.
                    boolean CameraPermission = grantResults[tiramisu ? 3 : 0] == PackageManager.PERMISSION_GRANTED;
                    boolean ExternalStorage = grantResults[tiramisu ? 0 : 1] == PackageManager.PERMISSION_GRANTED;

                    // Either outcome only shows a toast, and the camera is not started from here.
                    if (CameraPermission && ExternalStorage) {

                        Toast.makeText(ExpTrackerDetailsActivity.this, "Permission Granted", Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(ExpTrackerDetailsActivity.this, "Permission Denied", Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }

    public boolean CheckingPermissionIsEnabledOrNot() {

        // On Android 13 and later this checks the three media permissions and camera; below that
        // it checks camera and external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int ImagePermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_MEDIA_IMAGES);
            int AudioPermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_MEDIA_AUDIO);
            int VideoPermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_MEDIA_VIDEO);
            int CameraPermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA);

            return ImagePermission == PackageManager.PERMISSION_GRANTED && AudioPermission == PackageManager.PERMISSION_GRANTED && VideoPermission == PackageManager.PERMISSION_GRANTED && CameraPermission == PackageManager.PERMISSION_GRANTED;
        } else {

            int CameraPermissionResult = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA);
            int ExternalStoragePermissionResult = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE);

            return CameraPermissionResult == PackageManager.PERMISSION_GRANTED && ExternalStoragePermissionResult == PackageManager.PERMISSION_GRANTED;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the other-image capture arrives here; the bill photo goes through
        // billImgResultLauncher. The result must be OK and data must be present.
        if (requestCode == SELECT_IMAGE1 && resultCode == Activity.RESULT_OK && data != null) {
            // requireNonNull throws a NullPointerException if the result has no extras or no
            // thumbnail bitmap.
            Bitmap btm1 = (Bitmap) Objects.requireNonNull(data.getExtras()).get("data");
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            Objects.requireNonNull(btm1).compress(Bitmap.CompressFormat.PNG, 50, stream);
            byte[] byteArray = stream.toByteArray();
            encodedImage1 = Base64.encodeBytes(byteArray);
            Bitmap image = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
            other_image.setImageBitmap(image);
        }
    }

    /**
     * Every check runs even after an earlier one fails, so each empty field gets its own error
     * marker. Only the travel and dearness checks also show a toast. The method returns true only
     * when all four amounts and the date are present.
     */
    public Boolean validate() {
        boolean valid = true;


        travel_all = ta.getText().toString().trim();
        dearness_all = da.getText().toString().trim();
        hr_all = ha.getText().toString().trim();
        material_exp = mp.getText().toString().trim();


        if (travel_all.trim().isEmpty()) {
            ta.setError("Enter Travel Allowance");
            Toast.makeText(ExpTrackerDetailsActivity.this, "Enter Travel Allowance.", Toast.LENGTH_SHORT).show();
            valid = false;
        } else {
            ta.setError(null);
        }
        if (dearness_all.trim().isEmpty()) {
            da.setError("Enter Dearness Allowance");
            Toast.makeText(ExpTrackerDetailsActivity.this, "Enter Dearness Allowance.", Toast.LENGTH_SHORT).show();
            valid = false;
        } else {
            da.setError(null);
        }

        if (hr_all.trim().isEmpty()) {
            ha.setError("Enter HR allowance");
            valid = false;
        } else {
            ha.setError(null);
        }

        if (material_exp.trim().isEmpty()) {
            mp.setError("Enter Material Expenses");
            valid = false;
        } else {
            mp.setError(null);
        }


        // This rejects both a date that was never picked and a placeholder text value.
        if (ex_dt.isEmpty() || ex_dt.equalsIgnoreCase("Select Complete Date")) {
            expenses_date.setError("Select Booking Date");
            valid = false;
        } else {
            expenses_date.setError(null);
        }
        return valid;
    }

    /**
     * Because the dialog cannot be cancelled, the user must choose Yes or No. Yes builds and sends
     * the payload, and No just closes the dialog.
     */
    public void alertSubmit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ExpTrackerDetailsActivity.this);
        builder.setTitle("Do you want to Send Expenses Data");
        builder.setMessage("Press Yes to Send");
        builder.setCancelable(false);
        builder.setPositiveButton(
                "Yes",
                (dialog, which) -> {

                    // The amounts are the strings captured by the last validate call, not a fresh
                    // read of the fields. Status is always the literal "Complete".
                    Map<String, Object> params = new LinkedHashMap<>();
                    params.put("ComplainId", complain_id);
                    params.put("UserId", USERID);
                    params.put("CompanyCode", COMP_CODE);
                    params.put("ManagerId", MANAGER_ID);
                    params.put("ManagerName", MANAGER_NAME);
                    params.put("ClientName", clientName);
                    params.put("ServiceName", service_name);
                    params.put("ExpensesDate", ex_dt);
                    params.put("TravelingAllowance", travel_all);
                    params.put("DearnessAllowance", dearness_all);
                    params.put("HrAllowance", hr_all);
                    params.put("MaterialExpenses", material_exp);
                    params.put("Status", "Complete");
                    params.put("Bill_img", encodedImage);
                    params.put("Other_img", encodedImage1);

                    // The map is wrapped in a single-element JSONArray because JsonArrayRequest
                    // posts an array body.
                    postParam = new JSONObject(params);
                    JSONArray array = new JSONArray();
                    array.put(postParam);

                    sendTrackerExpenses(array);

                });

        builder.setNegativeButton(
                "No",
                (dialog, which) -> dialog.cancel());

        AlertDialog alert = builder.create();
        alert.show();
    }

    private void sendTrackerExpenses(JSONArray array) {
        // The progress dialog cannot be cancelled, and it is dismissed on every path below:
        // success, a non-success status, a JSON parse failure and a network error.
        SpotsDialog progressDialog = new SpotsDialog(ExpTrackerDetailsActivity.this, R.style.Custom2);
        progressDialog.setCancelable(false);
        progressDialog.show();

        String sendURL = "https://service.example/webApisafty/api/home/AddExpenses";

        Log.w(TAG, "sendRequest URL: " + sendURL);
        Log.w(TAG, "sendRequest Array: " + array.toString());

        JsonArrayRequest jsonObjReq = new JsonArrayRequest(Request.Method.POST,
                sendURL, array,
                response -> {
                    Log.w(TAG, "onResponse" + response.toString());
                    try {
                        // Only the first element's "status" field is read. An empty array or a
                        // missing key throws JSONException, which is handled as a failure.
                        JSONObject jsonObject = response.getJSONObject(0);
                        String responseString = jsonObject.getString("status");
                        Log.w(TAG, "Response Success::" + responseString);
                        // The status is compared without regard to case, so "success" and
                        // "Success" count as well.
                        if (responseString.equalsIgnoreCase("SUCCESS")) {
                            progressDialog.dismiss();

                            Toast.makeText(getApplicationContext(), "Data Send Successfully", Toast.LENGTH_SHORT).show();

                            // finish removes this form from the back stack, so pressing back from
                            // HomePage does not return to a form that was already submitted.
                            Intent intent = new Intent(ExpTrackerDetailsActivity.this, HomePage.class);
                            startActivity(intent);
                            finish();
                        } else {
                            progressDialog.dismiss();
                            Toast.makeText(getApplicationContext(), "Something Went wrong try after some time", Toast.LENGTH_SHORT).show();

                        }
                    } catch (JSONException e) {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Something Went wrong try after some time", Toast.LENGTH_SHORT).show();
                    }
                    Log.w(TAG, "onResponse: After TRY Catch.");
                }, error -> {
            // This path handles transport failures, timeouts and error HTTP responses, and the
            // user sees the same generic message as for a bad status.
            VolleyLog.d(TAG, "Error: " + error.getMessage());
            progressDialog.dismiss();
            Toast.makeText(getApplicationContext(), "Something Went wrong try after some time", Toast.LENGTH_SHORT).show();
        }
        );
        // The app's one request queue takes each submission.
        RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();
        // The timeout is 200000 ms, which is 200 seconds per attempt, and Volley's default retry
        // count and backoff multiplier are kept.
        jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(200000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(jsonObjReq);
    }


}
