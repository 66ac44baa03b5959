/*
 * Collects a complaint through a form and routes it to a manager using linked spinners, then posts
 * it as JSON to a remote service. Spinner lists come from the local DatabaseHandler. Choosing a
 * client loads its sub-clients. Choosing a branch loads its departments, and choosing a department
 * loads that pair's managers. Each pick stores a name and id in fields that later feed the
 * request. Submit runs validate, asks for confirmation, builds a one-element JSON array from those
 * fields and the text boxes, and sends it with Volley. A SUCCESS status opens HomePage and
 * finishes the host activity; any other outcome shows a retry toast.
 */
package com.obrelix.addtrack.fragment;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.obrelix.addtrack.R;
import com.obrelix.addtrack.database.DatabaseHandler;
import com.obrelix.addtrack.home.HomePage;
import com.obrelix.addtrack.model.Client;
import com.obrelix.addtrack.util.AppPreferences;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AssignToManagerFragment extends Fragment {
    EditText client_contact_person,booking_date,client_mobile,client_address,ussue_details;
    Spinner client_name,client_sub_name,branch_name,department,manager;
    LinearLayout sub_client_layout,dept_layout,manager_layout;
    Button btn_submit;
    ImageView book_icon;
    String clientId,c_sub_name,c_sub_id,branchName,branchId,department_name,depart_id,manger_name,manger_id;
    /**
     * Each name list runs parallel to the id list declared after it, so index i of both refers to
     * the same row. Every loader clears both lists and puts a "Select ..." placeholder with id "0"
     * at index 0, so a spinner position maps straight to its id.
     */
    private List<String> cl_name = new ArrayList<String>();
    private List<String> cl_id = new ArrayList<String>();
    private List<String> clsub_name = new ArrayList<String>();
    private List<String> clsub_id = new ArrayList<String>();
    private List<String> br_name = new ArrayList<String>();
    private List<String> br_id = new ArrayList<String>();
    private List<String> dept_name = new ArrayList<String>();
    private List<String> dept_id = new ArrayList<String>();
    private List<String> manager_name = new ArrayList<String>();
    private List<String> manager_id = new ArrayList<String>();
    ArrayAdapter<String> clientAdapter,clientSub,branchAdapter,depart,managerAdapter;
    /**
     * bk_dt starts as an empty string rather than null, so validate can call isEmpty on it before
     * any date is picked. It holds the yyyy-MM-dd form sent to the server, while bk_dt1 holds the
     * dd-MM-yyyy form shown in the field.
     */
    String clintName,cust_add,cust_mobile,contact_person,bk_dt="",bk_dt1,issue_details;
    private static final String TAG = "AssignToManagerFragment";
    /**
     * Session values read from AppPreferences in onCreateView, each defaulting to an empty string
     * when the key is absent; of these, only USERID goes into the submitted request.
     */
    String TYPE,USERID,USERNAME,BRANCH_CODE,MANAGER_ID,MANAGER_NAME,COMP_CODE;
    DatabaseHandler db;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_assign_to_manager, container, false);
        // Keeps the soft keyboard from opening on its own when the form first appears.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        db = new DatabaseHandler(getActivity());

        AppPreferences mAppPreferences = AppPreferences.getInstance();
        TYPE =  mAppPreferences.getString("type", "");
        USERID =  mAppPreferences.getString("user_id", "");
        USERNAME =  mAppPreferences.getString("user_name", "");
        BRANCH_CODE =  mAppPreferences.getString("branch_code", "");
        MANAGER_ID =  mAppPreferences.getString("managerId", "");
        MANAGER_NAME =  mAppPreferences.getString("managerName", "");
        COMP_CODE =  mAppPreferences.getString("comp_code", "");

        // init must run before the two loaders, because they and the listeners below use the
        // spinners and layouts it looks up. Client and branch lists load at once; sub-client,
        // department and manager lists load only after a parent is chosen.
        init(view);
        getClientDetails();
        getAllBranch();
        book_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One Calendar supplies both the picker's starting date and its lower bound.
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // The picker counts months from 0, hence the +1. For day 5 and
                                // monthOfYear 2, bk_dt1 becomes "05-03-" followed by the year for
                                // display, and bk_dt becomes the year followed by "-03-05" for the
                                // request.
                                bk_dt1=String.format("%02d", dayOfMonth)+"-"+String.format("%02d", (monthOfYear + 1)) +"-"+String.valueOf(year);
                                bk_dt=String.valueOf(year) +"-"+String.format("%02d", (monthOfYear + 1)) + "-" + String.format("%02d", dayOfMonth);
                                booking_date.setText(bk_dt1);
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
                // Sets the lower bound to the current moment, so earlier days cannot be chosen; it
                // is applied to the shown dialog's own picker.
                datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitAlert();
            }
        });

        return view;
    }

    public void init(View view){
        client_name = (Spinner) view.findViewById(R.id.client_name);
        client_sub_name = (Spinner) view.findViewById(R.id.client_sub_name);
        client_mobile = (EditText) view.findViewById(R.id.client_mobile);
        client_contact_person = (EditText) view.findViewById(R.id.client_contact_person);
        client_address = (EditText) view.findViewById(R.id.client_address);
        ussue_details = (EditText) view.findViewById(R.id.issue_details);
        booking_date = (EditText) view.findViewById(R.id.booking_date);
        book_icon = (ImageView) view.findViewById(R.id.book_icon);
        branch_name = (Spinner) view.findViewById(R.id.branch_name);
        department = (Spinner) view.findViewById(R.id.department);
        manager = (Spinner) view.findViewById(R.id.manager);
        btn_submit = (Button) view.findViewById(R.id.btn_submit);
        sub_client_layout = (LinearLayout) view.findViewById(R.id.sub_client_layout);
        dept_layout = (LinearLayout) view.findViewById(R.id.dept_layout);
        manager_layout = (LinearLayout) view.findViewById(R.id.manager_layout);
    }

    /**
     * Rebuilds the client lists from the database, treating each map entry's key as an id and its
     * value as a name; a map with several entries adds several rows. With no rows the spinner
     * offers only the placeholder.
     */
    public void getClientDetails(){
        List<HashMap<String, String>> ar = db.getClient();
        Iterator it = ar.iterator();
        cl_name.clear();
        cl_id.clear();
        cl_name.add("Select Client");
        cl_id.add("0");
        while (it.hasNext()) {
            Log.w("CLIENT RETRIVAL ", ":111");
            HashMap<String, String> pairs = (HashMap<String, String>) it
                    .next();
            Iterator it1 = pairs.entrySet().iterator();
            while (it1.hasNext()) {
                Map.Entry<String, String> pair = (Map.Entry<String, String>) it1.next();
                cl_id.add(pair.getKey());
                cl_name.add(pair.getValue());
            }
        }
        Log.w("GET Client", "" + cl_name);

        //Spinner dropdown elements
        clientAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, cl_name);
        clientAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        client_name.setAdapter(clientAdapter);
        // The listener is replaced whenever the lists are rebuilt, and it reads ids from cl_id by
        // position, so the lists and adapter must stay in step.
        client_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ((TextView) adapterView.getChildAt(0)).setTextSize(12);
                // clintName is stored even for the placeholder, which lets validate reject "Select
                // Client" by text.
                clintName = client_name.getSelectedItem().toString();
                // Clearing the sub-client choice on every client change keeps a sub-client of the
                // earlier client from being submitted. It stays null until a real sub-client is
                // picked from the newly loaded list.
                c_sub_name = null;
                c_sub_id = null;
                // Position 0 is the placeholder: it hides the sub-client row instead of loading a
                // list, and because c_sub_name is then null, validate rejects the form.
                if (i > 0) {
                    clientId = cl_id.get(i);
                    Log.w("Client CODE", "" + clientId);
                    sub_client_layout.setVisibility(View.VISIBLE);
                    getsubClientDetail(clientId);
                } else {
                    sub_client_layout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Same loading pattern as the client list, limited to the given client id. Each call replaces
     * the adapter and the listener, so a new client choice brings a fresh list that starts at the
     * placeholder.
     */
    public void getsubClientDetail(String clientId){
        Log.w(TAG, "getSubClient--ID::" +clientId);
        List<HashMap<String, String>> ar = db.getSubClient(clientId);
        Iterator it = ar.iterator();
        clsub_name.clear();
        clsub_id.clear();
        clsub_name.add("Select SubClient");
        clsub_id.add("0");
        while (it.hasNext()) {
            Log.wtf("SubClient RETRIVAL ", ":111");
            HashMap<String, String> pairs = (HashMap<String, String>) it
                    .next();
            Iterator it1 = pairs.entrySet().iterator();

            while (it1.hasNext()) {
                Map.Entry<String, String> pair = (Map.Entry<String, String>) it1.next();
                clsub_id.add(pair.getKey());
                clsub_name.add(pair.getValue());
            }

        }

        //Spinner dropdown elements
        clientSub = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, clsub_name);
        clientSub
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        client_sub_name.setAdapter(clientSub);
        client_sub_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ((TextView) adapterView.getChildAt(0)).setTextSize(14);
                // Only a real sub-client updates the chosen name and id and fills the contact
                // fields; the placeholder leaves them as they are.
                if (i>0) {
                    c_sub_name = client_sub_name.getSelectedItem().toString();
                    String sub_client_id = clsub_id.get(i);
                    c_sub_id = String.valueOf(sub_client_id);
                    Log.wtf(TAG, "SUB_CLIENT_ID::" +c_sub_id);


                    // Customer details are looked up by sub-client name, not by id. Each returned
                    // record overwrites the three fields, so with several matches the last one
                    // shows, and with none the text boxes keep their earlier contents.
                    for (Client cust : db.getCustomerDetails(c_sub_name)) {
                        cust_mobile = cust.getClientSubContactNo();
                        cust_add = cust.getClientSubAddress();
                        contact_person = cust.getPrimaryContactPerson();

                        client_mobile.setText(cust_mobile);
                        client_contact_person.setText(contact_person);
                        client_address.setText(cust_add);
                        Log.wtf(TAG, "onCreate: " + cust.getClientSubContactNo());
                    }

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Loads branches the same way as clients; the department row stays hidden until a real branch
     * is chosen.
     */
    public void getAllBranch(){
        List<HashMap<String, String>> ar = db.getBranch();
        Iterator it = ar.iterator();
        br_name.clear();
        br_id.clear();
        br_name.add("Select Branch");
        br_id.add("0");
        while (it.hasNext()) {
            Log.w("BRANCH RETRIVAL ", ":111");
            HashMap<String, String> pairs = (HashMap<String, String>) it
                    .next();
            Iterator it1 = pairs.entrySet().iterator();

            while (it1.hasNext()) {
                Map.Entry<String, String> pair = (Map.Entry<String, String>) it1.next();
                br_id.add(pair.getKey());
                br_name.add(pair.getValue());
            }
        }
        Log.w("GET BRANCH", "" + br_name);

        //Spinner dropdown elements
        branchAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, br_name);
        branchAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        branch_name.setAdapter(branchAdapter);
        branch_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ((TextView) adapterView.getChildAt(0)).setTextSize(14);
                // branchName is stored even for the placeholder so validate can reject "Select
                // Branch".
                branchName = branch_name.getSelectedItem().toString();
                if (i > 0) {
                    // branchId is kept in a field rather than passed along alone, because the
                    // department listener needs it again later to query managers.
                    branchId = br_id.get(i);
                    Log.w("BRANCH CODE", "" + branchId);
                    dept_layout.setVisibility(View.VISIBLE);
                    getDept(branchId);
                } else {
                    dept_layout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Fills the department spinner for one branch and replaces its listener on each call. A new
     * branch choice therefore starts the department list at its placeholder.
     */
    public void getDept(String branchId){
        List<HashMap<String, String>> ar = db.getDeptList(branchId);
        Iterator it = ar.iterator();
        dept_name.clear();
        dept_id.clear();
        dept_name.add("Select Department");
        dept_id.add("0");
        while (it.hasNext()) {
            Log.wtf("Department RETRIVAL ", ":111");
            HashMap<String, String> pairs = (HashMap<String, String>) it
                    .next();
            Iterator it1 = pairs.entrySet().iterator();

            while (it1.hasNext()) {
                Map.Entry<String, String> pair = (Map.Entry<String, String>) it1.next();
                dept_id.add(pair.getKey());
                dept_name.add(pair.getValue());
            }
        }
        //Spinner dropdown elements
        depart = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, dept_name);
        depart
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        department.setAdapter(depart);
        department.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ((TextView) adapterView.getChildAt(0)).setTextSize(14);
                // As with client and branch, the placeholder text is stored so validate can reject
                // it.
                department_name = department.getSelectedItem().toString();
                if (i > 0) {
                    depart_id = dept_id.get(i);
                    Log.wtf(TAG, "DEPT_ID::" +depart_id);
                    manager_layout.setVisibility(View.VISIBLE);
                    // Managers are filtered by both branch and department, so this uses the
                    // branchId field set by the branch listener.
                    getManager(branchId,depart_id);
                } else {
                    manager_layout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Fills the manager spinner for the given branch and department pair, using the same
     * key-as-id, value-as-name reading of each map entry.
     */
    private void getManager(String branchId, String departmentId) {
        List<HashMap<String, String>> ar = db.getManagerList(branchId,departmentId);
        Iterator it = ar.iterator();
        manager_name.clear();
        manager_id.clear();
        manager_name.add("Select Manager");
        manager_id.add("0");
        while (it.hasNext()) {
            Log.wtf("Manager RETRIVAL ", ":111");
            HashMap<String, String> pairs = (HashMap<String, String>) it
                    .next();
            Iterator it1 = pairs.entrySet().iterator();

            while (it1.hasNext()) {
                Map.Entry<String, String> pair = (Map.Entry<String, String>) it1.next();
                manager_id.add(pair.getKey());
                manager_name.add(pair.getValue());
            }
        }
        //Spinner dropdown elements
        managerAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, manager_name);
        managerAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        manager.setAdapter(managerAdapter);
        manager.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ((TextView) adapterView.getChildAt(0)).setTextSize(14);
                // There is no placeholder check here: picking position 0 stores "Select Manager"
                // with id "0", which validate then turns away by name.
                manger_name = manager.getSelectedItem().toString();
                manger_id = manager_id.get(i);
                Log.wtf(TAG, "DEPT_ID::" +manger_id);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Validates, then asks for confirmation. Only the YES handler builds and sends the request; NO
     * just closes the dialog.
     */
    public void submitAlert(){
        // validate must run first, and not only as a gate: it also copies the trimmed issue text
        // into issue_details, which the parameters below use.
        if (!validate()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Do you want to Submit Complain Report?");
        builder.setMessage("Press Yes to Submit");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The random number is only written to the log and is not part of the request.
                Log.wtf(TAG, "Random Number::"+new Random().nextInt(999999999));

                Calendar cal = Calendar.getInstance();
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                // ComplainBookingDate is today's date as dd-MM-yyyy, while WorkAssignedDate
                // carries bk_dt as yyyy-MM-dd, so the two date fields are sent in different
                // formats.
                String complainDate = dateFormat.format(cal.getTime());



                // Map keys become the JSON property names exactly as spelled, including their
                // capitalisation.
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("UserId", USERID);
                params.put("ClientId", clientId);
                params.put("ClientName", clintName);
                params.put("ClientSubId", c_sub_id);
                params.put("ClientSubName", c_sub_name);
                // Only the mobile number is trimmed; the contact person and address are sent as
                // typed.
                params.put("ClientSubContactNO", client_mobile.getText().toString().trim());
                params.put("ClientSub_PrimaryContactPerson", client_contact_person.getText().toString());
                params.put("ClientSubAddress", client_address.getText().toString());
                params.put("Issue_Details", issue_details);
                params.put("ComplainBookingDate", complainDate);
                params.put("WorkAssignedDate", bk_dt);
                params.put("BranchCode", branchId);
                params.put("DepartmentCode", depart_id);
                params.put("ReportiingAuthority", manger_name);
                params.put("ReportiingAuthorityID", manger_id);
                params.put("Status", "Progress");

                // The single complaint object is wrapped in a one-element array because
                // JsonArrayRequest posts a JSON array as its body.
                JSONObject jsonObject = new JSONObject(params);
                final JSONArray jsonArray = new JSONArray();
                jsonArray.put(jsonObject);
                sendComplainData(jsonArray);


            }
        });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {
                // Action for 'NO' Button
                dialog.cancel();


            }
        });


        //Creating dialog box
        AlertDialog alert = builder.create();

        alert.show();
    }

    /**
     * Runs every check instead of stopping at the first, so one tap can queue several toasts. It
     * returns true only when all checks pass. The placeholder strings tested here must match those
     * the loaders insert at index 0, or an unchosen spinner would pass.
     */
    public boolean validate() {
        boolean valid = true;

        issue_details=  ussue_details.getText().toString().trim();

        if (clintName==null || clintName.equals("Select Client")) {
            Toast.makeText(getActivity(), "Select Client", Toast.LENGTH_SHORT).show();
            valid=false;
        }
        if (c_sub_name==null || c_sub_name.equals("Select SubClient")) {
            Toast.makeText(getActivity(), "Select SubClient", Toast.LENGTH_SHORT).show();
            valid=false;
        }
        if (issue_details.isEmpty()) {
            Toast.makeText(getActivity(), "Enter Issue Details", Toast.LENGTH_SHORT).show();
            valid=false;
        } else{
            ussue_details.setError(null);
        }

        // The booking date is flagged with an error on its own field rather than a toast. Since
        // bk_dt is set only by the picker, an empty value means no date was chosen.
        if (bk_dt.isEmpty() || bk_dt.equalsIgnoreCase("Select Booking Date")) {
            booking_date.setError("Select Booking Date");
            valid=false;
        } else{
            booking_date.setError(null);
        }

        if (branchName==null || branchName.equals("Select Branch")) {
            Toast.makeText(getActivity(), "Select Branch", Toast.LENGTH_SHORT).show();
            valid=false;
        }
        if (department_name==null || department_name.equals("Select Department")) {
            Toast.makeText(getActivity(), "Select Department", Toast.LENGTH_SHORT).show();
            valid=false;
        }
        if (manger_name==null || manger_name.equals("Select Manager")) {
            Toast.makeText(getActivity(), "Select Manager", Toast.LENGTH_SHORT).show();
            valid=false;
        }
        return valid;
    }

    /**
     * Shows a progress dialog that cannot be cancelled, then posts the array. Each response and
     * error path dismisses the dialog, so the form is blocked only while the request is pending.
     */
    public void sendComplainData(JSONArray jsonArray) {
        final SpotsDialog progressDialog = new SpotsDialog(getActivity(), R.style.Custom2);
        progressDialog.setCancelable(false);
        progressDialog.show();

        String url = "https://complaints.example/webApisafty/api/home/AddComplain";
        Log.wtf(TAG, "SendRequest URL:: " +url);
        Log.wtf(TAG, "SendRequest JSON:: " +jsonArray.toString());

        JsonArrayRequest jsonObjReq = new JsonArrayRequest(Request.Method.POST,url, jsonArray,
                new Response.Listener<JSONArray>() {

                    @Override
                    public void onResponse(JSONArray responses) {
                        Log.wtf(TAG, "Response::" + responses.toString());

                        try {
                            // Only the first object of the response array is read. An empty array
                            // or a missing status throws JSONException, which is handled like a
                            // failed status.
                            final JSONObject obj = responses.getJSONObject(0);
                            String status = obj.getString("status");
                            Log.wtf(TAG, "Response Success::" +status);

                            // The status match ignores case, so "success" and "SUCCESS" both
                            // count.
                            if (status.equalsIgnoreCase("SUCCESS")) {
                                progressDialog.dismiss();
                                Toast.makeText(getActivity(), "Data Send Successfully", Toast.LENGTH_SHORT).show();

                                // On success, HomePage is started and the host activity is
                                // finished, which closes this form.
                                Intent newact = new Intent(getActivity(), HomePage.class);
                                startActivity(newact);
                                getActivity().finish();

                            } else {
                                progressDialog.dismiss();
                                Toast.makeText(getActivity(), "Something Went wrong try after some time", Toast.LENGTH_SHORT).show();

                            }
                        } catch (JSONException e) {
                            progressDialog.dismiss();
                            Toast.makeText(getActivity(), "Something Went wrong try after some time", Toast.LENGTH_SHORT).show();

                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and server errors end the same way as a failed status: the dialog closes
                // and a retry toast appears.
                progressDialog.dismiss();
                VolleyLog.d(TAG, "Error: " + error.getMessage());
                Toast.makeText(getActivity(), "Something Went wrong try after some time", Toast.LENGTH_SHORT).show();

            }
        });

        // Adding request to request queue
        RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();
        // The request goes on the request queue obtained from GlobalClass, not one created here,
        // and its listeners run when the response arrives.
        requestQueue.add(jsonObjReq);
        Log.d(TAG, "sendRequest: 10");
    }

}
