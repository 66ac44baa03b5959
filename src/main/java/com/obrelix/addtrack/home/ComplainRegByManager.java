/*
 * Runs the screen where a manager registers a service complaint, assigns it to an engineer and
 * posts it to a web API. Spinners are filled from the local DatabaseHandler in cascades. Choosing
 * a client loads its sub-clients and their contact details. Choosing a branch loads its
 * departments, which in turn load engineers with their contact and manager details. Each spinner
 * listener writes the chosen name and id into activity fields, which validate checks and
 * submitAlert packs into a one-element JSON array. sendComplainData posts that array with Volley
 * and returns to HomePage when the reply status is SUCCESS.
 */
package com.obrelix.addtrack.home;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.obrelix.addtrack.R;
import com.obrelix.addtrack.database.DatabaseHandler;
import com.obrelix.addtrack.model.Client;
import com.obrelix.addtrack.model.Engineer;
import com.obrelix.addtrack.util.AppPreferences;
import com.obrelix.addtrack.util.GlobalClass;
import com.obrelix.addtrack.util.dialog.SpotsDialog;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonArrayRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ComplainRegByManager extends AppCompatActivity {

    private String TAG = ComplainRegByManager.class.getSimpleName();

    /**
     * Form widgets are bound in init, so onCreate must call init before any method that sets
     * adapters or listeners on them.
     */
    Spinner client_name,client_sub_name,service_type;
    EditText client_mobile,client_contact_person,client_address,ussue_details,booking_date,advance_tada;
    Spinner branch_name,department,allocate_engineer;
    EditText engineer_incharge,engineer_mobile,engineer_email;
    Button btn_submit;
    ImageView book_icon;
    /**
     * Containers that the cascading spinners show or hide; each becomes visible only when a real,
     * non-placeholder item is chosen one level up.
     */
    LinearLayout sub_client_layout,dept_layout,engineer_layout,eng_detail_layout;

    Spinner hotel,ticket;

    /**
     * Session values read from AppPreferences in onCreate, each empty when its key is absent; of
     * these only USERID goes into the submitted payload.
     */
    String TYPE,USERID,USERNAME,MANGER_ID;


    /**
     * Paired lists that feed the spinners: the name at position i and the id at position i
     * describe the same row. Position 0 holds a "Select ..." placeholder with id "0", so listeners
     * can index the id list with the spinner position directly.
     */
    private List<String> cl_name = new ArrayList<>();
    private List<String> cl_id = new ArrayList<>();
    private List<String> clsub_name = new ArrayList<>();
    private List<String> clsub_id = new ArrayList<>();
    private List<String> service_name = new ArrayList<>();
    private List<String> service_id = new ArrayList<>();
    private List<String> br_name = new ArrayList<>();
    private List<String> br_id = new ArrayList<>();
    /**
     * Booking date in year-month-day form, written only by the date picker; it stays empty until a
     * date is chosen, and validate rejects it while empty.
     */
    String bk_dt = "";
    private List<String> dept_name = new ArrayList<>();
    private List<String> dept_id = new ArrayList<>();
    private List<String> engineer_name = new ArrayList<>();
    private List<String> engineer_id = new ArrayList<>();

    /**
     * Current selections, written by the spinner listeners and read by validate and the submit
     * payload. Names take the placeholder text when position 0 is chosen, while ids change only on
     * real choices and so keep the last one.
     */
    String clientId,clintName,serviceId,serviceName;
    String branchId,branchName;
    String depart_id,department_name;
    DatabaseHandler db;
    String c_sub_id,c_sub_name,cust_mobile,cust_add,contact_person;
    String issue_details,bk_dt1;
    String eng_id,eng_name,eng_report_mng,eng_mob,eng_mail;
    String eng_manager_id;
    String adv_tada;
    /**
     * Fixed choices for the hotel and ticket spinners, built in init; the position of a choice is
     * what gets sent as its id.
     */
    List<String> list;
    ArrayAdapter<String> hotelAdapter,ticketAdapter;
    String hotel_book_by,ticket_book_by;
    String hotel_book_id,ticket_book_id;
    List<String> list1;

    ArrayAdapter<String> clientAdapter,clientSub,serviceAdapter,branchAdapter,depart,engineer;



    /**
     * Sets things up in a fixed order: preferences and the database come first, then the views in
     * init, because the load methods and adapters below read both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain_reg_by_manager);

        // Keeps the soft keyboard hidden when the screen opens, so the first EditText does not pop
        // it up.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        AppPreferences preferences = AppPreferences.getInstance();
        TYPE = preferences.getString("type","");
        USERID = preferences.getString("user_id","");
        USERNAME = preferences.getString("user_name","");
        MANGER_ID = preferences.getString("managerId","");

        Log.wtf(TAG, "TYPE::"+TYPE+"//"+USERID+"//"+USERNAME+"//"+MANGER_ID);
        db = new DatabaseHandler(this);
        initToolBar();
        init();
        getClientDetails();
        getServiceDetails();
        getAllBranch();

        // Opens a date picker that starts at today and stores the chosen date twice:
        // day-month-year for display and year-month-day for the payload.
        book_icon.setOnClickListener(v -> {
            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR); // current year
            int mMonth = c.get(Calendar.MONTH); // current month
            int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

            // date picker dialog
            DatePickerDialog datePickerDialog = new DatePickerDialog(ComplainRegByManager.this,
                    (view, year, monthOfYear, dayOfMonth) -> {
                        // set day of month , month and year value in the edit text
                        bk_dt1 = String.format("%02d",dayOfMonth)+'-'+String.format("%02d",(monthOfYear + 1))+'-'+year;
                        // monthOfYear is zero-based, so it gets +1. For day 5 of the third month,
                        // monthOfYear arrives as 2, giving "05-03-YYYY" on screen and "YYYY-03-05"
                        // in bk_dt.
                        bk_dt = year+"-"+String.format("%02d",(monthOfYear + 1))+ "-" + String.format("%02d",dayOfMonth);
                        booking_date.setText(bk_dt1);

                    }, mYear, mMonth, mDay);
            datePickerDialog.show();
            // Sets the minimum to the current moment, so days before today cannot be picked.
            datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
        });

        // The list must already exist at this point, which is why init builds it before this
        // adapter is created.
        hotelAdapter = new ArrayAdapter<>(ComplainRegByManager.this, android.R.layout.simple_spinner_item,list);
        hotelAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        hotel.setAdapter(hotelAdapter);
        hotel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores both the label and its position as text, so "Own" gives hotel_book_id
                // "2". validate has no check here, so the heading at position 0 is submitted with
                // id "0" if left unchanged.
                hotel_book_by = hotel.getSelectedItem().toString();
                hotel_book_id = String.valueOf(hotel.getSelectedItemPosition());
                Log.wtf(TAG, "Hotel:: "+hotel_book_id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        ticketAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,list1);
        ticketAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ticket.setAdapter(ticketAdapter);
        ticket.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Uses the same scheme as hotel: "Not Required" sits at position 3, so
                // ticket_book_id becomes "3".
                ticket_book_by = ticket.getSelectedItem().toString();
                ticket_book_id = String.valueOf(ticket.getSelectedItemPosition());
                Log.wtf(TAG, "Ticket:: "+ticket_book_id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The button goes through submitAlert, which validates before it shows the confirmation.
        btn_submit.setOnClickListener(v -> {
            submitAlert();
        });

    }

    /**
     * Reads the two free-text fields into fields the payload uses, then checks each required
     * selection against its placeholder text. It returns true only when no check fails. A null
     * name counts as unselected, for spinners whose listener has not yet run.
     */
    public boolean validate(){
        boolean valid = true;

        issue_details = ussue_details.getText().toString().trim();
        // Advance TADA is read here but never checked, so an empty box is submitted as an empty
        // string.
        adv_tada = advance_tada.getText().toString().trim();

        // every check runs so that all missing fields are reported
        if (clintName == null || clintName.equals("Select Client")){
            valid = false;
            Toast.makeText(this, "Select Client", Toast.LENGTH_SHORT).show();
        }
        // c_sub_name is set back to null whenever a client is picked, so this check fails until a
        // sub-client is chosen under the current client.
        if (c_sub_name == null || c_sub_name.equals("Select SubClient")){
            valid = false;
            Toast.makeText(this, "Select SubClient", Toast.LENGTH_SHORT).show();
        }
        if (serviceName == null || serviceName.equals("Select Service Type")){
            valid = false;
            Toast.makeText(this, "Select Service Type", Toast.LENGTH_SHORT).show();
        }
        if (issue_details.isEmpty()){
            valid = false;
            Toast.makeText(this, "Enter Issue Details", Toast.LENGTH_SHORT).show();
        }else {
            ussue_details.setError(null);
        }

        // The picker only ever writes a formatted date into bk_dt, so an empty value means no date
        // was picked. This error is shown on the field itself rather than as a toast.
        if ( bk_dt.isEmpty() || bk_dt.equalsIgnoreCase("Select Booking Date") ) {
            booking_date.setError("Select Booking Date");
            valid = false;
        } else {
            booking_date.setError(null);
        }

        if (branchName == null || branchName.equals("Select Branch")){
            valid = false;
            Toast.makeText(this, "Select Branch", Toast.LENGTH_SHORT).show();
        }
        if (department_name == null || department_name.equals("Select Department")){
            valid = false;
            Toast.makeText(this, "Select Department", Toast.LENGTH_SHORT).show();
        }
        if (eng_name == null || eng_name.equals("Select Allocate Engineer")){
            valid = false;
            Toast.makeText(this, "Select Allocate Engineer", Toast.LENGTH_SHORT).show();
        }


        return valid;
    }

    /**
     * Fills the client spinner from db.getClient(), appending each map's entries in order after
     * the placeholder as id-to-name pairs. onCreate calls it once while both lists are empty, so
     * spinner positions line up with cl_id.
     */
    public void getClientDetails(){
        List<HashMap<String, String>> maps ;

        maps = db.getClient();
        cl_name.clear();
        cl_name.add("Select Client");
        cl_id.add("0");
        for (HashMap<String, String> map : maps) {
            Log.w("CLIENT RETRIVAL ", ":111");
            for(Map.Entry<String, String> mapEntry : map.entrySet()) {
                cl_id.add(mapEntry.getKey());
                cl_name.add(mapEntry.getValue());
            }
        }

        Log.w("GET Client", ""+cl_name);
        clientAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,cl_name);
        clientAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        client_name.setAdapter(clientAdapter);
        client_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Any client change drops the earlier sub-client choice, so a sub-client from
                // another client cannot pass validate.
                clintName = client_name.getSelectedItem().toString();
                c_sub_name = null;
                c_sub_id = null;
                // Position 0 is the placeholder: the sub-client row is hidden and clientId keeps
                // its previous value.
                if (i > 0){
                    clientId = cl_id.get(i);
                    Log.w("Client CODE", ""+clientId);
                    sub_client_layout.setVisibility(View.VISIBLE);
                    // Rebuilds the sub-client spinner for this client, replacing its adapter and
                    // its listener.
                    getsubClientDetail(clientId);
                }else {
                    sub_client_layout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Loads service types the same way as clients; picking a type only records its name and id and
     * loads nothing further.
     */
    public void getServiceDetails(){
        List<HashMap<String, String>> maps ;

        maps = db.getServiceType();
        service_name.clear();
        service_name.add("Select Service Type");
        service_id.add("0");
        for (HashMap<String, String> map : maps) {
            Log.w("SERVICE RETRIVAL ", ":111");
            for(Map.Entry<String, String> mapEntry : map.entrySet()) {
                service_id.add(mapEntry.getKey());
                service_name.add(mapEntry.getValue());
            }
        }

        Log.w("GET Service", ""+service_name);
        serviceAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,service_name);
        serviceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        service_type.setAdapter(serviceAdapter);
        service_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                serviceName = service_type.getSelectedItem().toString();
                if (i > 0){
                    serviceId = service_id.get(i);
                    Log.w("SERVICE CODE", ""+serviceId);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Clears both sub-client lists before refilling them for the given client, so repeated calls
     * keep names and ids aligned. Each call installs a new adapter and listener.
     */
    public void getsubClientDetail(String clientId){
        Log.w(TAG, "getSubClient--ID::"+clientId);
        List<HashMap<String, String>> maps ;

        maps = db.getSubClient(clientId);
        clsub_name.clear();
        clsub_id.clear();
        clsub_name.add( "Select SubClient");
        clsub_id.add("0");
        for (HashMap<String, String> map : maps) {
            Log.wtf("SubClient RETRIVAL ", ":111");
            for(Map.Entry<String, String> mapEntry : map.entrySet()) {
                clsub_id.add(mapEntry.getKey());
                clsub_name.add(mapEntry.getValue());
            }
        }


        clientSub = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,clsub_name);
        clientSub.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        client_sub_name.setAdapter(clientSub);
        client_sub_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Picking the placeholder changes nothing. A real pick fills mobile, contact
                // person and address from db.getCustomerDetails, looked up by sub-client name.
                // When several rows match, each one overwrites the fields, so the last one shows.
                if (i > 0){
                    c_sub_name = client_sub_name.getSelectedItem().toString();
                    String clSubId = clsub_id.get(i);
                    c_sub_id = String.valueOf(clSubId);
                    Log.wtf(TAG, "SUB_CLIENT_ID::"+c_sub_id);
                    List<Client> contacts = db.getCustomerDetails(c_sub_name);
                    for (Client cn : contacts) {
                        cust_mobile = cn.getClientSubContactNo();
                        cust_add = cn.getClientSubAddress();
                        contact_person = cn.getPrimaryContactPerson();
                        client_mobile.setText(cust_mobile);
                        client_contact_person.setText(contact_person);
                        client_address.setText(cust_add);
                        Log.wtf(TAG, "onCreate: "+cn.getClientSubContactNo());
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Loads branches the same way as clients; picking one shows the department row and rebuilds
     * the department spinner for that branch id.
     */
    public void getAllBranch(){
        List<HashMap<String, String>> maps ;
        maps = db.getBranch();
        br_name.clear();
        br_name.add("Select Branch");
        br_id.add("0");
        for (HashMap<String, String> map : maps) {
            Log.w("BRANCH RETRIVAL ", ":111");
            for(Map.Entry<String, String> mapEntry : map.entrySet()) {
                br_id.add(mapEntry.getKey());
                br_name.add(mapEntry.getValue());
            }
        }

        Log.w("GET BRANCH", ""+br_name);

        branchAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,br_name);
        branchAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        branch_name.setAdapter(branchAdapter);
        branch_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                branchName = branch_name.getSelectedItem().toString();
                if (i > 0){
                    branchId = br_id.get(i);
                    Log.w("BRANCH CODE", ""+branchId);
                    dept_layout.setVisibility(View.VISIBLE);
                    getDept(branchId);
                }else {
                    dept_layout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Clears and refills the department lists for the given branch id. The listener captures this
     * call's id, so engineers are loaded for the branch that built this department list.
     */
    public void getDept(String id){
        List<HashMap<String, String>> maps ;
        maps = db.getDeptList(id);
        dept_name.clear();
        dept_id.clear();
        dept_name.add("Select Department");
        dept_id.add("0");
        for (HashMap<String, String> map : maps) {
            Log.wtf("Department RETRIVAL ", ":111");
            for(Map.Entry<String, String> mapEntry : map.entrySet()) {
                dept_id.add(mapEntry.getKey());
                dept_name.add(mapEntry.getValue());
            }
        }

        depart = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,dept_name);
        depart.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        department.setAdapter(depart);

        department.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                department_name = department.getSelectedItem().toString();
                if (i > 0){
                    depart_id = dept_id.get(i);
                    Log.wtf(TAG, "DEPT_ID::"+depart_id);
                    engineer_layout.setVisibility(View.VISIBLE);
                    getEngineer(id,depart_id);
                }else {
                    engineer_layout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Clears and refills the engineer lists for one branch and department pair. Picking an
     * engineer shows the detail row and fills mobile, email and reporting manager.
     */
    public void getEngineer(String Branchid, String deptid){
        Log.wtf(TAG, "Engineer DEPT_ID:: "+deptid+"/BRANCH ID::"+branchId);
        List<HashMap<String, String>> maps ;
        maps = db.getEngineerList(Branchid,deptid);
        engineer_name.clear();
        engineer_id.clear();
        engineer_name.add("Select Allocate Engineer");
        engineer_id.add("0");
        for (HashMap<String, String> map : maps) {
            Log.wtf(TAG, "Engineer RETRIVAL :111");
            for(Map.Entry<String, String> mapEntry : map.entrySet()) {
                engineer_id.add(mapEntry.getKey());
                engineer_name.add(mapEntry.getValue());
            }
        }

        engineer = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,engineer_name);
        engineer.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        allocate_engineer.setAdapter(engineer);
        allocate_engineer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                eng_name = allocate_engineer.getSelectedItem().toString();
                if (i > 0){
                    eng_id = engineer_id.get(i);
                    Log.wtf(TAG, "ENG_ID::"+eng_name+"//"+eng_id);
                    eng_detail_layout.setVisibility(View.VISIBLE);
                    // Details are looked up by engineer name. The last matching row wins.
                    List<Engineer> contacts = db.getEngineerDetails(eng_name);
                    for (Engineer cn : contacts) {
                        eng_mob = cn.getPrimaryMobileNo();
                        eng_mail = cn.getEmployeeEmail();
                        engineer_mobile.setText(eng_mob);
                        engineer_email.setText(eng_mail);
                        Log.wtf(TAG, "Engineer Incharge Name:: "+cn.getEmployeeEmail());
                    }
                    // The engineer's manager, sent as ReportiingAuthority/ID, comes from its ENGINEER row.
                    Cursor row = db.getReadableDatabase().rawQuery("SELECT REPORT_MANAGER, MANAGER_ID FROM ENGINEER WHERE EMP_CODE = ?", new String[]{eng_id});
                    // The query matches EMP_CODE against eng_id, the key taken from
                    // getEngineerList. When no row matches, the in-charge field and eng_manager_id
                    // keep their earlier values.
                    if (row.moveToFirst()) {
                        eng_report_mng = row.getString(0);
                        eng_manager_id = row.getString(1);
                        engineer_incharge.setText(eng_report_mng);
                    }
                    // Closes the cursor once it has been read, so repeated engineer picks do not
                    // leave cursors open.
                    row.close();
                }else {
                    eng_detail_layout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Binds every widget by id and builds the fixed hotel and ticket choice lists. The first entry
     * of each list is a heading that acts as the placeholder, and the order fixes the ids sent:
     * Office 1, Own 2, Not Required 3.
     */
    public void init(){
        client_name = findViewById(R.id.client_name);
        client_sub_name = findViewById(R.id.client_sub_name);
        service_type = findViewById(R.id.service_type);
        client_mobile = findViewById(R.id.client_mobile);
        client_contact_person = findViewById(R.id.client_contact_person);
        client_address = findViewById(R.id.client_address);
        ussue_details = findViewById(R.id.issue_details);
        booking_date = findViewById(R.id.booking_date);
        book_icon = findViewById(R.id.book_icon);
        advance_tada = findViewById(R.id.advance_tada);
        branch_name = findViewById(R.id.branch_name);
        department = findViewById(R.id.department);
        allocate_engineer = findViewById(R.id.allocate_engineer);
        engineer_incharge = findViewById(R.id.engineer_incharge);
        engineer_mobile = findViewById(R.id.engineer_mobile);
        engineer_email = findViewById(R.id.engineer_email);
        btn_submit = findViewById(R.id.btn_submit);
        ticket = findViewById(R.id.ticket);
        hotel = findViewById(R.id.hotel);
        sub_client_layout = findViewById(R.id.sub_client_layout);
        dept_layout = findViewById(R.id.dept_layout);
        engineer_layout = findViewById(R.id.engineer_layout);
        eng_detail_layout = findViewById(R.id.eng_detail_layout);

        list = new ArrayList<>();
        list.add("Hotel Booking By");
        list.add("Office");
        list.add("Own");
        list.add("Not Required");

        list1 = new ArrayList<>();
        list1.add("Ticket Booking By");
        list1.add("Office");
        list1.add("Own");
        list1.add("Not Required");

    }

    /**
     * Installs the toolbar as the action bar, and its back arrow acts like the system back button.
     */
    public void initToolBar(){
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /**
     * Returns at once when validate fails, so the dialog appears only for a complete form. On YES
     * it collects the selection fields and the current text of the contact and engineer boxes into
     * one map, keyed by the names the API receives.
     */
    public void submitAlert(){
        if (!validate())
            return;
        AlertDialog.Builder builder = new AlertDialog.Builder(ComplainRegByManager.this);
        builder.setTitle("Do you want to Submit Complain Report?");
        builder.setMessage("Press Yes to Submit");

        builder.setPositiveButton("YES", (dialog, which) -> {
            Random r = new Random();
            int randomnumber = r.nextInt(999999999);
            Log.wtf(TAG, "Random Number::"+randomnumber);

            Map<String, String> maps = new HashMap<>();
            maps.put("UserId", USERID);
            maps.put("ClientId", clientId);
            maps.put("ClientName", clintName);
            maps.put("ClientSubId", c_sub_id);
            maps.put("ClientSubName", c_sub_name);
            maps.put("ClientSubContactNO", client_mobile.getText().toString().trim());
            maps.put("ClientSub_PrimaryContactPerson", client_contact_person.getText().toString());
            maps.put("ClientSubAddress", client_address.getText().toString());
            maps.put("ServiceTypeID", serviceId);
            maps.put("Issue_Details", issue_details);
            maps.put("WorkAssignedDate", bk_dt);
            maps.put("BranchCode", branchId);
            maps.put("DepartmentCode", depart_id);
            maps.put("AllocateEmployeeCode", eng_id);
            maps.put("AllocateEmployeeName", eng_name);
            maps.put("ReportiingAuthority", engineer_incharge.getText().toString());
            maps.put("ReportiingAuthorityID", eng_manager_id);
            maps.put("AllocateEmployeeContactNo", engineer_mobile.getText().toString().trim());
            maps.put("AllocateEmployeeEmailId", engineer_email.getText().toString().trim());
            maps.put("Hotel_bookBy", hotel_book_by);
            maps.put("Hotel_book_id", hotel_book_id);
            maps.put("Ticket_bookBy", ticket_book_by);
            maps.put("Ticket_book_id", ticket_book_id);
            maps.put("Adv_TADA", adv_tada);
            // The map becomes one JSON object wrapped in a one-element array, because
            // JsonArrayRequest posts an array as its body.
            JSONObject root = new JSONObject(maps);
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(root);

            sendComplainData(jsonArray);
        });
        builder.setNegativeButton("NO", (dialog, which) -> dialog.cancel());
        builder.show();
    }

    /**
     * Shows a progress dialog that cannot be cancelled, posts the array, and dismisses the dialog
     * on each of the four outcomes: success, any other status, an unreadable reply, or a network
     * error.
     */
    public void sendComplainData(JSONArray rootObject) {
        SpotsDialog spotDialog = new SpotsDialog(this,R.style.Custom3);
        spotDialog.setCancelable(false);
        spotDialog.show();
        String SUB_COMP_API = "https://tracker.example/webApisafty/api/home/AddComplain";

        Log.wtf(TAG, "SendRequest URL:: "+SUB_COMP_API);
        Log.wtf(TAG, "SendRequest JSON:: "+rootObject.toString());

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.POST, SUB_COMP_API,rootObject, response -> {
            Log.wtf(TAG, "Response::" + response.toString());

            try {
                // Only the first object's status is read. An empty reply array throws
                // JSONException here and ends up in the catch below.
                String status = response.getJSONObject(0).getString("status");
                Log.wtf(TAG, "Response Success::" + status);

                // A match in any letter case opens HomePage and finishes this activity, so Back
                // does not return to the submitted form.
                if (status.equalsIgnoreCase("SUCCESS")) {
                    spotDialog.dismiss();
                    Toast.makeText(getApplicationContext(), "Data Send Successfully", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(ComplainRegByManager.this, HomePage.class);
                    startActivity(intent);
                    finish();
                } else {
                    spotDialog.dismiss();
                    Toast.makeText(getApplicationContext(), "Something Went wrong try after some time", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                spotDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Something Went wrong try after some time", Toast.LENGTH_SHORT).show();
            }

        }, error -> {
            // Network and server errors end here and show the same message as a non-success
            // status.
            spotDialog.dismiss();
            VolleyLog.d(TAG, "Error: " + error.getMessage());
            Toast.makeText(getApplicationContext(), "Something Went wrong try after some time", Toast.LENGTH_SHORT).show();
        });
        // The app's one request queue takes each submission.
        RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();
        requestQueue.add(jsonArrayRequest);
        Log.d(TAG, "sendRequest: 10");
    }
}
