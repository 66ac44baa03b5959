/*
 * Lets a user pick a client and one of its sub-clients from locally stored complaint data and send
 * the device's current GPS coordinates for that pair to a web API. onCreate loads user fields from
 * preferences, fills the client spinner and reads the location once. Choosing a client rebuilds
 * the sub-client spinner, and the chosen ids and coordinates sit in fields until submit.
 * Submitting runs validate, asks for confirmation, then posts a one-element JSON array, and
 * returns to HomePage when the server answers with a SUCCESS status.
 */
package com.obrelix.addtrack.home;

import android.content.DialogInterface;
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
import com.obrelix.addtrack.util.AppPreferences;
import com.obrelix.addtrack.util.GPSTracker;
import com.obrelix.addtrack.util.GlobalClass;
import com.obrelix.addtrack.util.dialog.SpotsDialog;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonArrayRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClientInformationActivity extends AppCompatActivity {

    private static final String TAG = "ClientInformationActivi";
    Button btn_submit;

    LinearLayout sub_client_layout;

    ArrayAdapter<String> clientAdapter;
    ArrayAdapter<String> clientSub;

    String clientId,c_sub_id;
    Spinner client_name,client_sub_name;
    String clintName,c_sub_name;

    /**
     * Parallel lists: the entry at a given index in cl_name is the spinner label and the entry at
     * the same index in cl_id is its client id, with index 0 holding the placeholder and id "0".
     */
    private List<String> cl_name = new ArrayList<String>();
    private List<String> cl_id = new ArrayList<String>();
    /**
     * Same parallel layout as the client lists, rebuilt for each chosen client, with "Select
     * SubClient" and id "0" at index 0.
     */
    private List<String> clsub_name = new ArrayList<String>();
    private List<String> clsub_id = new ArrayList<String>();

    String TYPE,USERID,USERNAME,BRANCH_CODE,MANAGER_ID,MANAGER_NAME,COMP_CODE;

    DatabaseHandler db;
    /**
     * Coordinates read once in onCreate; these, not the text fields, are what submitAlert sends,
     * and they keep their default 0.0 when no location could be read.
     */
    double lati,longi;
    GPSTracker gps;

    EditText client_longitude,client_latitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_information);
        // Keeps the keyboard closed when the screen opens, even though the coordinate fields are
        // editable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        init();
        db = new DatabaseHandler(ClientInformationActivity.this);

        AppPreferences pref = AppPreferences.getInstance();

        TYPE = pref.getString("type", "");
        USERID = pref.getString("user_id", "");
        USERNAME = pref.getString("user_name", "");
        BRANCH_CODE = pref.getString("branch_code", "");
        MANAGER_ID = pref.getString("managerId", "");
        MANAGER_NAME = pref.getString("managerName", "");
        COMP_CODE = pref.getString("comp_code","");
        initToolBar();
        // Runs after db is created because the client list is read from it.
        getClientDetails();

        gps = new GPSTracker(ClientInformationActivity.this);

        // check if GPS enabled
        if(gps.canGetLocation()) {

            // Read a single time here, so movement between opening the screen and pressing submit
            // is not reflected in the sent values.
            lati = gps.getLatitude();
            longi = gps.getLongitude();

            Log.wtf(TAG, "GetLocation: " + lati + "////" + longi);

            client_latitude.setText(""+lati);
            client_longitude.setText(""+longi);
        } else {
            // can't get location
            gps.showSettingsAlert();
        }

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitAlert();
            }
        });

    }

    private void init() {
        sub_client_layout = (LinearLayout) findViewById(R.id.sub_client_layout);
        client_name = (Spinner)findViewById(R.id.client_name);
        client_sub_name = (Spinner)findViewById(R.id.client_sub_name);

        client_longitude = (EditText) findViewById(R.id.client_longitude);
        client_latitude = (EditText) findViewById(R.id.client_latitude);

        btn_submit = (Button)findViewById(R.id.btn_submit);
    }


    /**
     * Builds the client spinner from db rows: each entry of each returned map becomes one item,
     * key as id and value as label, so a map with two entries adds two clients. Position 0 is the
     * placeholder; selecting it hides the sub-client section, and its label is what validate
     * rejects.
     */
    public void getClientDetails(){

        List<HashMap<String, String>> complain = db.getClientFromComplain();
        cl_name.clear();
        cl_name.add("Select Client");
        cl_id.add("0");
        for(HashMap<String, String> element : complain){
            Log.w("CLIENT RETRIVAL ",":111");
            for (HashMap.Entry<String, String> entry : element.entrySet()) {
                cl_id.add(entry.getKey());
                cl_name.add(entry.getValue());
            }

        }
        Log.w("GET Client",""+cl_name);

        clientAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, cl_name);
        clientAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        client_name.setAdapter(clientAdapter);
        client_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                ((TextView) parent.getChildAt(0)).setTextSize(14f);
                // Recorded for every position, placeholder included, so validate can tell whether
                // a real client was chosen.
                clintName = client_name.getSelectedItem().toString();

                if(position>0){
                    // Works because both lists are appended in step; for example position 1 maps
                    // to the first stored client id, right after the "0" placeholder.
                    clientId = cl_id.get(position);
                    Log.w("Client CODE",""+clientId);

                    sub_client_layout.setVisibility(View.VISIBLE);
                    getsubClientDetail(clientId);
                }else{
                    sub_client_layout.setVisibility(View.GONE);
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }


    /**
     * Rebuilds the sub-client spinner for client id s with the same placeholder-plus-pairs layout
     * as the client list. Both sub-client selections are reset to null first, so a choice made
     * under a previously selected client cannot pass validate for the new one.
     */
    public void getsubClientDetail(String s){
        Log.w(TAG,"getSubClient--ID::"+s);
        List<HashMap<String, String>> complain = db.getSubClientFromComplain(s);
        clsub_name.clear();
        clsub_id.clear();
        c_sub_name = null;
        c_sub_id = null;
        clsub_name.add("Select SubClient");
        clsub_id.add("0");
        for(HashMap<String, String> element : complain){
            Log.wtf("SubClient RETRIVAL ",":111");
            for (HashMap.Entry<String, String> entry : element.entrySet()) {
                clsub_id.add(entry.getKey());
                clsub_name.add(entry.getValue());
            }
        }

        clientSub = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, clsub_name);
        clientSub.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        client_sub_name.setAdapter(clientSub);
        client_sub_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                ((TextView) parent.getChildAt(0)).setTextSize(14f);

                // The placeholder is skipped, so after a rebuild c_sub_name stays null until a
                // real sub-client is picked.
                if(position>0){
                    c_sub_name = client_sub_name.getSelectedItem().toString();


                    String  sub_code = clsub_id.get(position);

                    c_sub_id = String.valueOf(sub_code);

                    Log.wtf(TAG,"SUB_CLIENT_ID::"+c_sub_id);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Nothing is sent unless validate passes and the user then presses YES; NO only closes the
     * dialog.
     */
    public void submitAlert() {

        if (!validate()) {
            return;
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ClientInformationActivity.this);
        alertDialogBuilder.setTitle("Do you want to Submit Client Data?");
        alertDialogBuilder.setMessage("Press Yes to Submit");
        alertDialogBuilder.setPositiveButton("YES",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Calendar c = Calendar.getInstance();

                        // Day-month-year with 24-hour time followed by an AM/PM marker, taken from
                        // the device clock at the moment YES is pressed.
                        SimpleDateFormat dateformatJava = new SimpleDateFormat("dd-MM-yyyy HH:mm a");
                        String date =dateformatJava.format(c.getTime());

                        Map<String, String> obj = new HashMap<String, String>();

                        obj.put("clientid", clientId);
                        obj.put("subclientid", c_sub_id);
                        obj.put("currentDate", date);
                        // Sent as text, so a missing location goes out as "0.0".
                        obj.put("latitude", String.valueOf(lati));
                        obj.put("longitude", String.valueOf(longi));

                        JSONObject jsonObj = new JSONObject(obj);

                        // The endpoint takes a JSON array, so the single record is wrapped in a
                        // one-element array.
                        JSONArray jsonArray = new JSONArray();
                        jsonArray.put(jsonObj);

                        sendClientLocationData(jsonArray);


                    }
                });

        alertDialogBuilder.setNegativeButton("NO",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.cancel();

                    }
                });
        alertDialogBuilder.show();
    }

    /**
     * Both checks always run, so with neither choice made the user sees two toasts; returns true
     * only when the client and sub-client labels are set and differ from their placeholders.
     */
    public boolean validate() {
        boolean valid = true;
        if (clintName == null || clintName.equals("Select Client")) {
            Toast.makeText(ClientInformationActivity.this, "Select Client", Toast.LENGTH_SHORT).show();
            valid = false;
        }
        if (c_sub_name == null || c_sub_name.equals("Select SubClient")) {
            Toast.makeText(ClientInformationActivity.this, "Select SubClient", Toast.LENGTH_SHORT).show();
            valid = false;
        }

        return valid;
    }

    /**
     * Posts the array on the app-wide Volley queue behind a non-cancelable progress dialog; the
     * success, non-success, JSONException and network-error paths below each dismiss it
     * themselves.
     */
    private void sendClientLocationData(JSONArray jsonArray) {
        final SpotsDialog pDialog =  new SpotsDialog(this, R.style.Custom2);
        pDialog.setCancelable(false);
        pDialog.show();

        String URL = "https://fieldservice.example/webApisafty/api/Complain/UpdSubClientLatLong";

        Log.wtf(TAG, "SendRequest URL:: "+URL);
        Log.wtf(TAG, "SendRequest JSON:: "+jsonArray.toString());


        JsonArrayRequest jsonArrReq = new JsonArrayRequest(Request.Method.POST,
                URL, jsonArray,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        Log.wtf(TAG, "Response::"+response.toString());

                        try {

                            // Only the first element's status is read; an empty array or a missing
                            // status field throws JSONException and ends in the same failure
                            // toast.
                            JSONObject jsonobj = response.getJSONObject(0);
                            String success = jsonobj.getString("status");
                            Log.wtf(TAG, "Response Success::"+success);

                            // Comparison ignores case, so "success" also counts; on success the
                            // screen opens HomePage and finishes itself.
                            if (success.equalsIgnoreCase("SUCCESS")) {

                                pDialog.dismiss();
                                Toast.makeText(ClientInformationActivity.this,"Data Send Successfully",Toast.LENGTH_SHORT).show();
                                startActivity(new Intent(ClientInformationActivity.this,HomePage.class));
                                finish();

                            } else {

                                pDialog.dismiss();
                                Toast.makeText(ClientInformationActivity.this,"Something Went wrong try after some time",Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {

                            pDialog.dismiss();
                            Toast.makeText(ClientInformationActivity.this,"Something Went wrong try after some time",Toast.LENGTH_SHORT).show();
                        }

                    }
                }, new Response.ErrorListener() {
            // Covers network and HTTP failures; the screen stays open with its selections, so the
            // user can submit again.
            @Override
            public void onErrorResponse(VolleyError error) {
                // hide the progress dialog
                pDialog.dismiss();
                VolleyLog.d(TAG, "Error: " + error.getMessage());
                Toast.makeText(ClientInformationActivity.this,"Something Went wrong try after some time",Toast.LENGTH_SHORT).show();
            }
        });
        // Adding request to request queue
        RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();

        requestQueue.add(jsonArrReq);
        Log.d(TAG, "sendRequest: " + 10);
    }


    /**
     * The toolbar's back arrow behaves like the system back button.
     */
    public void initToolBar(){
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
