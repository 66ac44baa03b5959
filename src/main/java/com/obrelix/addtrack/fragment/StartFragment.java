/*
 * Collects a field visit report from the user and posts it to a web service. onCreateView reads
 * the user's ids from AppPreferences, binds the views through init, fills the purpose spinner
 * through getPurpose, and wires the date, time, camera and submit handlers. The pickers and the
 * spinner store their choices in fields such as tr_dt and pur_type, and onActivityResult keeps the
 * photo as Base64 text in encodedImage. On submit, validate copies the text inputs into instance
 * fields and checks them, then sendData packs those fields into a one-element JSON array and
 * sendSalesData posts it with Volley, opening HomePage when the reply's status is SUCCESS.
 */
package com.obrelix.addtrack.fragment;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.app.Activity.RESULT_OK;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.obrelix.addtrack.R;
import com.obrelix.addtrack.home.HomePage;
import com.obrelix.addtrack.util.AppPreferences;
import com.obrelix.addtrack.util.Base64;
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StartFragment extends Fragment {

    private static final String TAG = "StartFragment";

    /**
     * Request code for the camera intent; onActivityResult only handles results that carry this
     * code.
     */
    private static final int SELECT_IMAGE = 1;


    Button btn_submit;

    ImageView cal_icon,time_icon,visit_image;
    LinearLayout meeting_layout;

    /**
     * Spinner entries, built in init; position 0 is a placeholder that validate rejects by its
     * exact text.
     */
    List<String> list;
    ArrayAdapter<String> purposeAdapter;
    String USERID,USERNAME,MANGER_ID;
    String TYPE;

    Spinner purpose_type;
    EditText client_name,officer_name,officer_designation,officer_Mobile,officer_email,desc;
    EditText travel_date,start_time;

    /**
     * Filled from the inputs only by validate, so sendData sends whatever the last validate call
     * read.
     */
    String clientName,startTime,description,officerName,officerDesignation,officerMobile;

    /**
     * Travel date in year-month-day order, as sent to the server; it starts empty so validate can
     * tell that no date has been picked yet.
     */
    String tr_dt="";
    /**
     * Same date in day-month-year order, used only for the text shown in travel_date.
     */
    String tr_dt1;

    /**
     * pur_type stays null until the spinner's listener first fires; validate treats null like the
     * placeholder.
     */
    String pur_type,pur_type_id;

    /**
     * Base64 text of the last photo taken; it stays empty and is sent as empty when no photo was
     * taken.
     */
    String encodedImage="";


    public StartFragment() {}

    /**
     * Request code for the permission prompt; onRequestPermissionsResult only reacts to this
     * value.
     */
    public static final int RequestPermissionCode = 7;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_start, container, false);

        // Keeps the soft keyboard hidden when the screen opens, so the keyboard does not cover the
        // form before the user taps a field.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        // Shared Preference
        AppPreferences appPreferences = AppPreferences.getInstance();
        // Each key falls back to an empty string, so USERID is sent as empty text rather than null
        // if the preference is missing.
        TYPE = appPreferences.getString("type", "");
        USERID = appPreferences.getString("user_id", "");
        USERNAME = appPreferences.getString("user_name", "");
        MANGER_ID = appPreferences.getString("managerId", "");

        Log.wtf(TAG, "TYPE::" + TYPE +"//"+ USERID +"//"+ USERNAME +"//"+ MANGER_ID);


        // Initlize
        init(view);


        // Purpose Type
        getPurpose();


        // Calender Icon
        cal_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int year, month, day;

                // One Calendar supplies both the initial date shown in the picker and the lower
                // bound set below.
                final Calendar c = Calendar.getInstance();
                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                day = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                                // The picker's month is zero-based, hence the +1. For example,
                                // month index 2 and day 5 give "05-03-" plus the year for display,
                                // and the year plus "-03-05" in tr_dt.
                                tr_dt1 = String.format("%02d",i2) +"-"+ String.format("%02d",(i1+1)) +"-"+ i;
                                tr_dt = i +"-"+ String.format("%02d",(i1+1)) +"-"+ String.format("%02d",i2);
                                Log.wtf(TAG,"Travel Date::"+tr_dt);
                                travel_date.setText(tr_dt1);
                            }

                        }, year, month, day);
                datePickerDialog.show();
                // Sets the picker's minimum to the current moment, so days before today cannot be
                // picked.
                datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());

            }
        });

        time_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int mHour,mMinute;

                final Calendar c = Calendar.getInstance();
                mHour = c.get(Calendar.HOUR_OF_DAY);
                mMinute = c.get(Calendar.MINUTE);
                // Launch Time Picker Dialog
                TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(),
                        new TimePickerDialog.OnTimeSetListener() {

                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay,
                                                  int minute) {

                                String am_pm = "";
                                // Converts the 24-hour value to a 12-hour clock: 0 becomes 12 AM,
                                // 12 stays 12 PM, and 13 to 23 drop by 12, so 13 becomes 1 PM.
                                int hour = hourOfDay;

                                if (hourOfDay >= 12) {
                                    am_pm = " PM";
                                    if (hourOfDay >= 13 && hourOfDay < 24) {
                                        hour -= 12;

                                    }else {
                                        hour = 12;
                                    }
                                }else {
                                    am_pm = " AM";
                                    if (hourOfDay == 0) {
                                        hour = 12;
                                    }
                                }

                                // Display Selected time in textbox
                                String hr ="";
                                String mn ="";
                                // Pads single digits with a leading zero, so 13:05 is shown as
                                // "01:05 PM" and 9:30 as "09:30 AM". validate reads this text back
                                // as startTime.
                                hr = (hour<10) ? "0" : "";
                                mn = (minute>=10) ? "" : "0";

                                start_time.setText(hr + hour + ":" +mn + minute + am_pm);
                            }
                        }, mHour, mMinute, false);
                timePickerDialog.show();
            }
        });


        visit_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The camera opens only when both permissions are already held. Otherwise the user
                // is asked, and must tap the image again after granting, because the permission
                // result handler only shows a toast.
                if (CheckingPermissionIsEnabledOrNot()){

                    // Without an output URI, the camera app returns only a small bitmap in the
                    // result's "data" extra, which onActivityResult reads.
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(takePictureIntent, SELECT_IMAGE);

                }
                else {
                    RequestMultiplePermission();
                }
            }
        });


        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Submission goes ahead only when every check passes. validate also refreshes the
                // fields that sendData reads, so it must run first.
                if (!validate(pur_type)){
                    Log.w(TAG,"111111111111111");

                }
                else {
                    sendData();
                }
            }
        });


        return view;
    }

    /**
     * Binds every view field. onCreateView calls it before getPurpose and before attaching any
     * listener, because those use the fields set here.
     */
    private void init(View view) {

        client_name = view.findViewById(R.id.client_name);
        officer_name = view.findViewById(R.id.officer_name);
        officer_designation = view.findViewById(R.id.officer_designation);
        officer_Mobile = view.findViewById(R.id.officer_Mobile);
        officer_email = view.findViewById(R.id.officer_email);
        desc = view.findViewById(R.id.desc);
        travel_date = view.findViewById(R.id.travel_date);
        start_time = view.findViewById(R.id.start_time);

        purpose_type = view.findViewById(R.id.purpose_type);

        cal_icon = view.findViewById(R.id.cal_icon);
        time_icon = view.findViewById(R.id.time_icon);
        visit_image = view.findViewById(R.id.visit_image);
        meeting_layout = view.findViewById(R.id.meeting_layout);

        btn_submit = view.findViewById(R.id.btn_submit);

        list = new ArrayList<String>();
        // The order sets the spinner positions: 0 is the placeholder, 1 is Tender and 2 is
        // Meeting.
        list.add("Select Purpose Type");
        list.add("Tender");
        list.add("Meeting");

    }

    private void getPurpose() {

        purposeAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, list);
        purposeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        purpose_type.setAdapter(purposeAdapter);
        purpose_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner's first child is the view showing the current selection; its text is
                // set to 16 scaled pixels each time the selection changes.
                TextView tv = (TextView) parent.getChildAt(0);
                tv.setTextSize(16);

                pur_type = purpose_type.getSelectedItem().toString();
                // Holds the position as text ("0", "1" or "2"). It is only logged and is not sent
                // with the report.
                pur_type_id = String.valueOf(purpose_type.getSelectedItemPosition());

                Log.wtf(TAG,"Purpose:: "+pur_type_id);

                // The officer inputs in meeting_layout are shown only for Meeting. validate checks
                // them only in that case, although sendData always sends them.
                if (pur_type.equalsIgnoreCase("Meeting")){
                    meeting_layout.setVisibility(View.VISIBLE);
                }
                else {
                    meeting_layout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    private void RequestMultiplePermission() {
        // Creating String Array with Permissions.

        ActivityCompat.requestPermissions(getActivity(), new String[]
                {
                        CAMERA,
                        READ_EXTERNAL_STORAGE
                }, RequestPermissionCode);

    }

    @Override
    public void onRequestPermissionsResult(int i, String permissions[], int[] grantResults) {

        switch (i) {
            case RequestPermissionCode:

                // Only both permissions granted together count as granted; any other result shows
                // the denied toast.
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
     * True only when both CAMERA and READ_EXTERNAL_STORAGE are currently granted.
     */
    public boolean CheckingPermissionIsEnabledOrNot() {
        int FirstPermissionResult = ContextCompat.checkSelfPermission(getActivity(), CAMERA);
        int SecondPermissionResult = ContextCompat.checkSelfPermission(getActivity(), READ_EXTERNAL_STORAGE);
        return FirstPermissionResult == PackageManager.PERMISSION_GRANTED &&
                SecondPermissionResult == PackageManager.PERMISSION_GRANTED;

    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled captures and other request codes are ignored, so encodedImage keeps its
        // previous value.
        if (requestCode == SELECT_IMAGE && resultCode == RESULT_OK) {

            Bitmap image = (Bitmap) data.getExtras().get("data");
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument of 40 has no effect on the bytes produced.
            image.compress(Bitmap.CompressFormat.PNG, 40, stream);
            byte[] byte_arr = stream.toByteArray();
            encodedImage = Base64.encodeBytes(byte_arr);

            Log.wtf(TAG,"Base64Image: "+ encodedImage);

            // Decodes the same bytes that were encoded, so the preview shows exactly the image
            // that will be sent.
            Bitmap bmp = BitmapFactory.decodeByteArray(byte_arr, 0, byte_arr.length);
            visit_image.setImageBitmap(bmp);

        }
    }

    private void sendData() {


        Calendar cal = Calendar.getInstance();

        // HH is the 24-hour hour, so a time of 14:07 is formatted as "14:07 PM" alongside the
        // day-month-year date.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm a");
        String currentDate = sdf.format(cal.getTime());
        Log.w(TAG,"Current Data: "+ currentDate);

        Map<String, String> maps=new HashMap<>();
        maps.put("UserId",USERID);
        maps.put("Current_Data",currentDate);
        maps.put("ClientName",clientName);
        maps.put("PurposeType",pur_type);
        // Sends the year-month-day form, not the day-month-year text shown in travel_date.
        maps.put("TravelDate",tr_dt);
        maps.put("StartTime",startTime);
        maps.put("Description",description);
        maps.put("OfficerName",officerName);
        maps.put("OfficerDesignation",officerDesignation);
        maps.put("OfficerMobile",officerMobile);
        // The email is read straight from its input and is not checked by validate.
        maps.put("OfficerEmail",officer_email.getText().toString());
        maps.put("VisitingCardImage",encodedImage);

        JSONObject startMap=new JSONObject(maps);
        JSONArray jsonArray=new JSONArray();
        // The server is sent an array holding this single report object.
        jsonArray.put(startMap);

        sendSalesData(jsonArray);

    }




    private boolean validate(String pur_type) {

        // Each check runs even after an earlier one fails, so the user sees a message for every
        // missing input, not only the first.
        boolean valid = true;

        // These reads store the inputs in instance fields that sendData uses later.
        clientName = client_name.getText().toString();
        startTime = start_time.getText().toString();
        description = desc.getText().toString();
        officerName = officer_name.getText().toString();
        officerDesignation = officer_designation.getText().toString();
        officerMobile = officer_Mobile.getText().toString();

        if (clientName.isEmpty()) {
            valid = false;
            Toast.makeText(getActivity(), "Enter Client Name", Toast.LENGTH_SHORT).show();
        }
        else {
            client_name.setError(null);
        }

        // The parameter shadows the field of the same name; the submit handler passes the field,
        // so both hold the same value.
        if (pur_type == null || pur_type.equals("Select Purpose Type")) {
            valid = false;
            Toast.makeText(getActivity(), "Select Purpose Type", Toast.LENGTH_SHORT).show();
        }


        // The empty check catches a date that was never picked, because tr_dt starts as an empty
        // string and only the date picker sets it.
        if (tr_dt.isEmpty() || tr_dt.equalsIgnoreCase("Select Travel Date")) {
            valid = false;
            travel_date.setError("Select Travel Date");
        }
        else {
            travel_date.setError(null);
        }

        if (startTime.isEmpty() || startTime.equalsIgnoreCase("Select Start Time")) {
            valid = false;
            start_time.setError("Select Start Time");
        }
        else {
            start_time.setError(null);
        }

        if (description.isEmpty()) {
            valid = false;
            Toast.makeText(getActivity(), "Enter Description Name", Toast.LENGTH_SHORT).show();
        }
        else {
            desc.setError(null);
        }

        // The officer inputs are required only for the Meeting purpose, matching when getPurpose
        // shows meeting_layout.
        if (pur_type != null && pur_type.equalsIgnoreCase("Meeting")) {
            if (officerName.isEmpty()) {
                valid = false;
                Toast.makeText(getActivity(), "Enter Officer Name", Toast.LENGTH_SHORT).show();
            }
            else {
                officer_name.setError(null);
            }

            if (officerDesignation.isEmpty()) {
                valid = false;
                Toast.makeText(getActivity(), "Enter Officer Designation", Toast.LENGTH_SHORT).show();
            }
            else {
                officer_designation.setError(null);
            }

            if (officerMobile.isEmpty()) {
                valid = false;
                Toast.makeText(getActivity(), "Enter Officer Mobile No", Toast.LENGTH_SHORT).show();
            }
            else {
                officer_Mobile.setError(null);
            }
        }

        return valid;

    }


    private void sendSalesData(JSONArray jsonArray) {

        // The dialog cannot be cancelled, which blocks another submit while the request is in
        // flight. Every outcome below dismisses it.
        final SpotsDialog dialog = new SpotsDialog(getActivity(), R.style.Custom2);
        dialog.setCancelable(false);
        dialog.show();

        String URL="https://service.example/webApisafty/api/home/AddExpenses";
        Log.w(TAG,"sendRequest URL: "+ URL);
        Log.w(TAG,"sendRequest Array: "+ jsonArray.toString());
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.POST, URL, jsonArray,
                new Response.Listener<JSONArray>() {

                    @Override
                    public void onResponse(JSONArray response) {
                        Log.w(TAG,"onResponse"+  response.toString());
                        try {
                            // Expects the reply's first element to hold a "status" key. A missing
                            // element or key throws JSONException, which falls to the catch below.
                            JSONObject jsonObject = response.getJSONObject(0);

                            String s =jsonObject.getString("status");
                            Log.wtf(TAG,"Response Success::"+s);

                            // The status is compared without regard to case. Only a success opens
                            // HomePage; any other status keeps the form as it is.
                            if (s.equalsIgnoreCase("SUCCESS")){
                                dialog.dismiss();

                                Toast.makeText(getActivity(),"Data Send Successfully",Toast.LENGTH_SHORT).show();

                                Intent intent = new Intent(getActivity(),HomePage.class);
                                startActivity(intent);

                            }
                            else {
                                dialog.dismiss();
                                Toast.makeText(getActivity(),"Something went wrong try after some time",Toast.LENGTH_SHORT).show();
                            }


                        } catch (JSONException e) {
                            dialog.dismiss();
                            Toast.makeText(getActivity(),"Something went wrong try after some time",Toast.LENGTH_SHORT).show();
                        }

                        Log.d(TAG, "onResponse: After TRY Catch.");

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyLog.d(TAG, "Error: " + error.getMessage());
                        // Network and HTTP errors close the dialog and show the retry message.
                        dialog.dismiss();
                        Toast.makeText(getActivity(),"Something went wrong try after some time",Toast.LENGTH_SHORT).show();
                    }
                }

        ) ;

        // The app's one request queue takes every submit.
        RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();

        // Waits up to 200000 ms per attempt and retries once. A backoff multiplier of 1.0 keeps
        // the retry's timeout the same as the first attempt's.
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(200000, 1, (float) 1.0));

        requestQueue.add(jsonArrayRequest);
    }




}
