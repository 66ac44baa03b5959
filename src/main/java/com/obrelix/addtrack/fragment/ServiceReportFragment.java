/*
 * Builds and sends a service report for one complaint: it shows the complaint, client and service
 * type read from preferences, takes a camera photo, collects two remarks and records a location
 * fix. Submitting runs a location-provider check, then validation, then a confirmation dialog
 * whose Yes handler stores a row in the local SERVICE_REPORT_TABLE and calls checkData. checkData
 * posts that table's rows to a web API with Volley. The response handlers decide what local data
 * to drop: the complaint row leaves COMPLAIN_TABLE on every reply or network error, while the
 * report table is cleared only on a SUCCESS status. The steps share state through fields: validate
 * sets the remarks, onActivityResult sets encodedImage, and lati/longi are set at view creation or
 * at submit.
 */
package com.obrelix.addtrack.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.obrelix.addtrack.R;
import com.obrelix.addtrack.database.DatabaseHandler;
import com.obrelix.addtrack.home.TaskAssignment;
import com.obrelix.addtrack.util.AppPreferences;
import com.obrelix.addtrack.util.Base64;
import com.obrelix.addtrack.util.GPSTracker;
import com.obrelix.addtrack.util.GlobalClass;
import com.obrelix.addtrack.util.dialog.SpotsDialog;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonArrayRequest;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServiceReportFragment extends Fragment {
    /**
     * Matches the literal 1 passed to startActivityForResult in the photo click handler, so
     * onActivityResult accepts that camera result.
     */
    private static final int SELECT_IMAGE = 1;
    private static final String TAG = "ServiceReportFragment";
    /**
     * A new dialog is created for each send, and every response branch dismisses it.
     */
    private SpotsDialog progressDialog;

    TextView service_type, client_name, complain_id;
    EditText eng_remark, cust_remark;
    ImageView report_image;
    Button btn_submit;

    String engineer_remark, customer_remark;
    /**
     * Base64 text of the last captured photo. The empty string means no photo yet, and validate
     * rejects that.
     */
    String encodedImage = "";

    /**
     * Both stay 0.0 until a fix is read. The submit handler treats 0/0 as no fix and asks
     * GPSTracker again.
     */
    double lati, longi;

    DatabaseHandler db;
    GPSTracker gps;

    String TYPE, USERID, USERNAME, BRANCH_CODE, MANAGER_ID, MANAGER_NAME, COMP_CODE;
    String COMPLAIN_ID, CLIENT_NAME, SERVICE_TYPE;

    /**
     * Holds the rows read from SERVICE_REPORT_TABLE just before they are uploaded.
     */
    private JSONArray jarr = new JSONArray();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_service_report, container, false);
        db = new DatabaseHandler(getActivity());
        // Every key is read with an empty-string default, so a missing value shows as blank text
        // and is sent as an empty string.
        AppPreferences prf = AppPreferences.getInstance();
        TYPE = prf.getString("type", "");
        USERID = prf.getString("user_id", "");
        USERNAME = prf.getString("user_name", "");
        BRANCH_CODE = prf.getString("branch_code", "");
        MANAGER_ID = prf.getString("managerId", "");
        MANAGER_NAME = prf.getString("managerName", "");
        COMP_CODE = prf.getString("comp_code", "");

        COMPLAIN_ID = prf.getString("complain_id", "");
        CLIENT_NAME = prf.getString("Client_Name", "");
        SERVICE_TYPE = prf.getString("Service_Type", "");

        Log.wtf(TAG, "TYPE::" + TYPE + "//" + USERID + "//" + USERNAME + "//" + COMPLAIN_ID);

        complain_id = (TextView) view.findViewById(R.id.complain_id);
        client_name = (TextView) view.findViewById(R.id.client_name);
        service_type = (TextView) view.findViewById(R.id.service_type);
        eng_remark = (EditText) view.findViewById(R.id.eng_remark);
        cust_remark = (EditText) view.findViewById(R.id.cust_remark);
        report_image = (ImageView) view.findViewById(R.id.report_image);
        btn_submit = (Button) view.findViewById(R.id.btn_submit);

        complain_id.setText(COMPLAIN_ID);
        client_name.setText(CLIENT_NAME);
        service_type.setText(SERVICE_TYPE);

        gps = new GPSTracker(getActivity());

        // Location is read when the view is created. If it is unavailable then, it is read again
        // when the report is submitted.
        if (gps.canGetLocation()) {
            lati = gps.getLatitude();
            longi = gps.getLongitude();

            Log.wtf(TAG, "GetLocation: " + lati + "////" + longi);
        } else {
            gps.showSettingsAlert();
        }

        // The camera opens only when both permissions are already granted. After a grant the user
        // must tap again, because the permission result handler only shows a toast.
        report_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckingPermissionIsEnabledOrNot()) {
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(cameraIntent, 1);
                } else {
                    // Calling method to enable permission.
                    RequestMultiplePermission();
                }
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: a disabled provider shows a dialog and stops here, and
                // failed validation stops before the confirmation dialog.
                if (checkGPS()) {
                    if (!validate()) {
                        return;
                    } else {
                        alertSubmit();
                    }
                }
            }
        });

        return view;
    }

    // Creating Method to enable permission.
    private void RequestMultiplePermission() {
        // Creating String Array with Permissions.
        ActivityCompat.requestPermissions(getActivity(),
                new String[]
                        {
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        }, RequestPermissionCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results come in the order of the request array: index 0 is CAMERA and index 1 is
        // READ_EXTERNAL_STORAGE.
        switch (requestCode) {
            case RequestPermissionCode:
                // The arrays are empty when the request is interrupted, so no toast is shown in
                // that case.
                if (grantResults.length > 0) {
                    boolean CameraPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean ReadExternalStoragePermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;

                    if (CameraPermission && ReadExternalStoragePermission) {
                        Toast.makeText(getActivity(), "Permission Granted", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), "Permission Denied", Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }

    /**
     * Ties the request in RequestMultiplePermission to the matching case in
     * onRequestPermissionsResult.
     */
    public static final int RequestPermissionCode = 7;

    // Checks that both camera and storage permissions are granted.
    public boolean CheckingPermissionIsEnabledOrNot() {
        int Camera = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
        int ReadExternalStorage = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        return Camera == PackageManager.PERMISSION_GRANTED && ReadExternalStorage == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled capture fails the RESULT_OK test, so any earlier photo and encodedImage stay
        // as they were.
        if (requestCode == SELECT_IMAGE && resultCode == Activity.RESULT_OK) {
            // Without an output URI the camera returns only a small bitmap in the "data" extra,
            // and that bitmap is what gets uploaded.
            Bitmap photo = (Bitmap) data.getExtras().get("data");

            ByteArrayOutputStream stream = new ByteArrayOutputStream();

            // PNG is lossless, so the quality value 50 has no effect. The same bytes feed both the
            // upload text and the preview.
            photo.compress(Bitmap.CompressFormat.PNG, 50, stream);
            byte[] byteArray = stream.toByteArray();
            encodedImage = Base64.encodeBytes(byteArray);
            Log.wtf(TAG, "Base64Image: " + encodedImage);
            // The preview is decoded from the encoded bytes, so the image on screen matches what
            // is sent.
            Bitmap photo1 = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
            report_image.setImageBitmap(photo1);
        }
    }

    private boolean checkGPS() {
        // This local variable hides the gps field; it is used only to ask about the providers.
        final LocationManager gps = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

        // Both providers must be enabled. For example, GPS on and network off still shows the
        // dialog and returns false, which blocks submitting.
        if (!gps.isProviderEnabled(LocationManager.GPS_PROVIDER) || !gps.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            // Setting Dialog Title
            builder.setTitle("Location Services Not Active");
            // Setting Dialog Message
            builder.setMessage("Please enable Location Services and GPS");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Show location settings when the user acknowledges the alert dialog
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                }
            });

            Dialog alertDialog = builder.create();
            // An outside tap cannot dismiss the alert, so the user has to acknowledge it with OK,
            // which opens the location settings.
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();

            return false;
        } else {
            return true;
        }
    }

    public Boolean validate() {
        // Stores the trimmed remarks in fields that the confirmation handler later reads.
        engineer_remark = eng_remark.getText().toString().trim();
        customer_remark = cust_remark.getText().toString().trim();

        Boolean valid = true;

        // Every check runs even after one fails, so several toasts can queue up for one tap.
        if (engineer_remark.trim().isEmpty()) {
            Toast.makeText(getActivity(), "Enter Engineer Remark.", Toast.LENGTH_SHORT).show();
            valid = false;
        } else {
            eng_remark.setError(null);
        }

        if (customer_remark.trim().isEmpty()) {
            Toast.makeText(getActivity(), "Enter Customer Remark.", Toast.LENGTH_SHORT).show();
            valid = false;
        } else {
            cust_remark.setError(null);
        }

        // An empty encodedImage means no successful capture has happened since the view was
        // created.
        if (encodedImage.trim().isEmpty()) {
            Toast.makeText(getActivity(), "Take Photo of Service Report.", Toast.LENGTH_SHORT).show();
            valid = false;
        }
        return valid;
    }

    public void alertSubmit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Do you want to Send Service Report");
        builder.setMessage("Press Yes to Send");
        // The dialog cannot be cancelled, so the user must choose Yes or No.
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Calendar cal = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                // The timestamp records when Yes was pressed, as year-month-day and 24-hour time
                // in the default locale.
                String currentDate = sdf.format(cal.getTime());

                LinkedHashMap reportDetails = new LinkedHashMap();
                // Single quotes become spaces, so "customer's" is stored and sent as "customer s".
                String replaceAll = engineer_remark.replaceAll("'", " ");
                String replaceAll1 = customer_remark.replaceAll("'", " ");

                // Retries only when both values are exactly 0. If the second attempt also fails,
                // 0.0 is stored for both.
                if (lati == 0 && longi == 0) {
                    gps = new GPSTracker(getActivity());
                    if (gps.canGetLocation()) {
                        lati = gps.getLatitude();
                        longi = gps.getLongitude();
                    }
                }

                reportDetails.put("USER_ID", USERID);
                reportDetails.put("COMPLAIN_ID", COMPLAIN_ID);
                reportDetails.put("ENGINEER_REMARK", replaceAll);
                reportDetails.put("CUSTOMER_REMARK", replaceAll1);
                reportDetails.put("SERVICE_REPORT_WORK_DATE", currentDate);
                reportDetails.put("SERVICE_REPORT_IMAGE", encodedImage);
                reportDetails.put("SERVICE_REPORT_LATITUDE", String.valueOf(lati));
                reportDetails.put("SERVICE_REPORT_LONGITUDE", String.valueOf(longi));
                reportDetails.put("STATUS", "Resolved");

                // The insert result is only logged, and checkData runs either way.
                boolean row = db.insert(reportDetails, "SERVICE_REPORT_TABLE");
                Log.wtf(TAG, "Store into SERVICE_REPORT_TABLE Table: " + row);

                checkData();
            }
        })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Uploads the stored rows when the table has data. If it has none, nothing is sent and the
     * complaint row stays.
     */
    private void checkData() {
        try {
            if (db.checkTable("SERVICE_REPORT_TABLE")) {
                Log.wtf(TAG, "checkData: Data present in database");
                // Whatever getServiceReportData returns is sent, which can include rows left over
                // from earlier failed sends.
                jarr = db.getServiceReportData("SERVICE_REPORT_TABLE");
                Log.wtf(TAG, "checkData: " + jarr.toString());
                sendAssignment(jarr);
            } else {
                Log.wtf(TAG, "Data not Present: " + jarr.toString());
            }
        } catch (Exception e) {
            // Any exception while reading or starting the send leaves the report rows in place for
            // a later sync.
            Log.d(TAG, "check: " + e);
            Toast.makeText(getActivity(), "Data saved local and kindly Sync for send service report data", Toast.LENGTH_SHORT).show();
        }
    }

    private void sendAssignment(JSONArray jsonArray) {
        progressDialog = new SpotsDialog(getActivity(), R.style.Custom);
        // The dialog cannot be cancelled, so the user waits until a response or error handler
        // dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();

        String req_url = "https://service.example/webApisafty/api/Complain/UpdComplainServiceReportNew";

        Log.wtf(TAG, "sendRequest URL: " + req_url);
        Log.wtf(TAG, "sendRequest JSON: " + jsonArray.toString());
        // Making json array req
        JsonArrayRequest req = new JsonArrayRequest(Request.Method.POST, req_url, jsonArray,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        Log.d(TAG, "onResponse" + response.toString());
                        try {
                            // Only the first element's "status" is read. An empty array or a
                            // missing key throws and lands in the catch below.
                            JSONObject arrobj = response.getJSONObject(0);
                            String status = arrobj.getString("status");
                            Log.wtf(TAG, "Response Success::" + status);

                            // The status is compared without regard to case, so "success" also
                            // counts.
                            if (status.equalsIgnoreCase("SUCCESS")) {
                                // Clears the whole report table, including rows from earlier
                                // sends, since they were all in this request.
                                db.deleteComplete("SERVICE_REPORT_TABLE");

                                String[] whr = {COMPLAIN_ID.trim()};
                                db.delete("COMPLAIN_TABLE", "COMPLAIN_ID = ? ", whr);
                                Log.w(TAG, "record DELETED COMPLAIN_TABLE Table: ");

                                progressDialog.dismiss();
                                Toast.makeText(getActivity(), "Service Report Data Send Successfully", Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(getActivity(), TaskAssignment.class);
                                startActivity(intent);
                                getActivity().finish();
                            } else {
                                // A non-success status keeps the report rows for a later sync but
                                // still removes the complaint and leaves the user on this screen.
                                progressDialog.dismiss();
                                String[] whr = {COMPLAIN_ID.trim()};
                                db.delete("COMPLAIN_TABLE", "COMPLAIN_ID = ? ", whr);
                                Log.w(TAG, "record DELETED COMPLAIN_TABLE Table: ");
                                Log.w(TAG, "else local-->");
                                // Disabling the button stops another report row being inserted
                                // from this screen.
                                btn_submit.setEnabled(false);
                                Toast.makeText(getActivity(), "Data saved local and kindly Sync for send service report data", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // On a parse failure the complaint is removed and the report rows
                            // stay, but unlike the error path there is no navigation.
                            Log.w(TAG, "catch exception-->");
                            String[] whr = {COMPLAIN_ID.trim()};
                            db.delete("COMPLAIN_TABLE", "COMPLAIN_ID = ? ", whr);
                            Log.w(TAG, "record DELETED COMPLAIN_TABLE Table: ");
                            progressDialog.dismiss();
                            Toast.makeText(getActivity(), "Data saved local and kindly Sync for send service report data", Toast.LENGTH_SHORT).show();
                        }
                        Log.d(TAG, "onResponse: After TRY Catch.");
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d(TAG, "Error: " + error.getMessage());
                Log.w(TAG, "error response-->");
                // Network or server errors also remove the complaint row. The report rows stay in
                // SERVICE_REPORT_TABLE for a later sync.
                String[] whr = {COMPLAIN_ID.trim()};
                db.delete("COMPLAIN_TABLE", "COMPLAIN_ID = ? ", whr);
                Log.w(TAG, "record DELETED COMPLAIN_TABLE Table: ");

                progressDialog.dismiss();
                // The user returns to TaskAssignment and this activity finishes, as on success.
                Intent intent = new Intent(getActivity(), TaskAssignment.class);
                startActivity(intent);
                getActivity().finish();
                Toast.makeText(getActivity(), "Data saved local and kindly Sync for send service report data", Toast.LENGTH_SHORT).show();
            }
        }) {
            // For set headers.
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                // Declares the JSON array body as UTF-8 JSON for the server.
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };

        RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();
        // The initial timeout is 20 * 10000 = 200000 ms, or 200 seconds, with Volley's default
        // retry count and backoff.
        req.setRetryPolicy(new DefaultRetryPolicy(20 * 10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Requests go on the shared queue from GlobalClass, so the reply arrives later on Volley's
        // callbacks.
        requestQueue.add(req);

    }
}
