/*
 * Collects a work assignment for a client complaint on one form and posts it to a web API. Spinner
 * choices cascade. Picking a client loads its sub clients, and picking a branch loads its
 * departments, then managers, then engineers. Each list is read from the local DatabaseHandler,
 * and each choice is kept in fields that validate and submitAlert read later. Every list puts a
 * prompt at index 0 with id "0", and each name list shares indexes with its id list, so a spinner
 * position maps straight to an id. The submit button runs validate, then a confirm dialog, then
 * sendComplainData. That method posts one JSON object inside an array and returns to HomePage when
 * the reply status is SUCCESS.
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
import com.obrelix.addtrack.model.Engineer;
import com.obrelix.addtrack.util.AppPreferences;
import com.obrelix.addtrack.util.GlobalClass;
import com.obrelix.addtrack.util.dialog.SpotsDialog;
import com.android.volley.Request;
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
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AssignToEmployeeFragment extends Fragment {

    private static final String TAG = "AssignToEmployeeFragmen";
    /**
     * list and list1 back the hotel and ticket spinners. init fills them, so it must run before
     * onCreateView builds their adapters.
     */
    List<String> list, list1;
    Spinner hotel, ticket;
    ImageView book_icon;
    Button btn_submit;
    EditText client_contact_person, client_mobile, client_address, advance_tada,
            ussue_details, booking_date, engineer_incharge, engineer_mobile, engineer_email;
    ArrayAdapter<String> hotelAdapter, ticketAdapter;
    DatabaseHandler db;
    /**
     * Selection state shared by the listeners. Each spinner listener writes its chosen name and id
     * here, and validate and the YES handler in submitAlert read them back. A field stays null
     * until its spinner first reports a selection, and validate treats null as not chosen.
     */
    String clintName, c_sub_name, c_sub_id, adv_tada,
            TYPE, USERID, USERNAME, BRANCH_CODE, MANAGER_ID, MANAGER_NAME, COMP_CODE,
            cust_add, cust_mobile, contact_person, branchId, branchName, department_name, depart_id,
            eng_name, eng_id, eng_mob, eng_mail, bk_dt1, hotel_book_by, ticket_book_by,
            hotel_book_id, ticket_book_id, manger_name, manger_id;
    String issue_details;
    /**
     * Each name list pairs with the id list declared after it by index. Entry 0 is the prompt text
     * with id "0", and entry i is a name whose id sits at index i of the id list. Listeners turn a
     * spinner position into an id by reading the id list at that position.
     */
    private List<String> cl_name = new ArrayList<>();
    private List<String> cl_id = new ArrayList<>();
    private List<String> clsub_name = new ArrayList<>();
    private List<String> clsub_id = new ArrayList<>();
    private List<String> service_name = new ArrayList<>();
    private List<String> service_id = new ArrayList<>();
    private List<String> br_name = new ArrayList<>();
    private List<String> br_id = new ArrayList<>();
    ArrayAdapter<String> clientAdapter, clientSub, serviceAdapter, depart, engineer;
    Spinner client_name, client_sub_name, branch_name, department, service_type, manager, allocate_engineer;
    LinearLayout sub_client_layout, engineer_layout, manager_layout, eng_detail_layout, dept_layout;
    String clientId, serviceId, serviceName;
    ArrayAdapter<String> branchAdapter, managerAdapter;
    private List<String> dept_name = new ArrayList<>();
    private List<String> dept_id = new ArrayList<>();
    private List<String> engineer_name = new ArrayList<>();
    private List<String> engineer_id = new ArrayList<>();
    private List<String> manager_name = new ArrayList<>();
    private List<String> manager_id = new ArrayList<>();
    /**
     * bk_dt holds the chosen date as year-month-day for the request. It starts empty so validate
     * can tell that no date was picked. bk_dt1 holds the day-month-year form shown in
     * booking_date.
     */
    String bk_dt = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_assign_to_employee, container, false);
        // Keeps the soft keyboard hidden when the window takes focus, so the form opens without
        // it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        db = new DatabaseHandler(getActivity());
        AppPreferences preferences = AppPreferences.getInstance();
        // Each preference falls back to an empty string when it is absent. Of these values, only
        // USERID is sent with the complaint.
        TYPE = preferences.getString("type", "");
        USERID = preferences.getString("user_id", "");
        USERNAME = preferences.getString("user_name", "");
        BRANCH_CODE = preferences.getString("branch_code", "");
        MANAGER_ID = preferences.getString("managerId", "");
        MANAGER_NAME = preferences.getString("managerName", "");
        COMP_CODE = preferences.getString("comp_code", "");
        //ID Linking
        init(view);

        // init has already bound the spinner fields, so these three calls can load the top-level
        // lists from the database. The sub client, department, manager and engineer lists load
        // later, from selection listeners.
        getClientDetails();
        getServiceDetails();
        getAllBranch();

        //Select booking Date
        book_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on today's date. setMinDate below blocks earlier days, so a
                // work date can't fall in the past.
                Calendar currentDate = Calendar.getInstance();
                int year = currentDate.get(Calendar.YEAR);
                int month = currentDate.get(Calendar.MONTH);
                int day = currentDate.get(Calendar.DAY_OF_MONTH);

                // Create and show the DatePickerDialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        getActivity(),

                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int selectedYear, int monthOfYear, int dayOfMonth) {
                                // monthOfYear is zero-based, hence the +1. With dayOfMonth 7 and
                                // monthOfYear 2, bk_dt1 reads "07-03-" followed by the year for
                                // display, and bk_dt reads the year followed by "-03-07" for the
                                // request.
                                bk_dt1 = String.format("%02d", dayOfMonth) + "-" + String.format("%02d", (monthOfYear + 1)) + "-" + String.valueOf(selectedYear);
                                bk_dt = ((String.valueOf(selectedYear) + "-" + String.format("%02d", (monthOfYear + 1)) + "-" + String.format("%02d", dayOfMonth)));
                                booking_date.setText(bk_dt1);
                            }
                        }, year, month, day);
                datePickerDialog.show();
                // The minimum is the current moment in milliseconds, so today stays selectable
                // while earlier days are disabled.
                datePickerDialog.getDatePicker().setMinDate(currentDate.getTimeInMillis());
            }
        });
        //Hotel booking by
        hotelAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, list);

        // The hotel spinner shows the prompt at position 0 and the three choices after it.
        hotelAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        hotel.setAdapter(hotelAdapter);

        hotel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextSize(14);
                // The selected position becomes the id sent with the request: "Office" is "1",
                // "Own" is "2", "Not Required" is "3" and the prompt is "0". validate doesn't
                // check this spinner, so whatever is shown is submitted, prompt included.
                hotel_book_by = hotel.getSelectedItem().toString();
                hotel_book_id = String.valueOf(hotel.getSelectedItemPosition());
                Log.wtf(TAG, "Hotel:: " + hotel_book_id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //Ticket booked by
        ticketAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, list1);

        // Same shape as the hotel spinner: position 0 is the prompt, and the id sent is the
        // position as text.
        ticketAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ticket.setAdapter(ticketAdapter);

        ticket.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextSize(14);
                // ticket_book_id follows the position, so "Own" at position 2 gives "2".
                ticket_book_by = ticket.getSelectedItem().toString();
                ticket_book_id = String.valueOf(ticket.getSelectedItemPosition());
                Log.wtf(TAG, "Ticket:: " + ticket_book_id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // submitAlert validates first and opens the confirm dialog only when every check
                // passes.
                submitAlert();
            }
        });

        return view;
    }

    /**
     * Binds every view field from the inflated layout and fills the fixed hotel and ticket
     * choices. The rest of onCreateView relies on these fields, so this runs right after
     * inflation.
     */
    public void init(View view) {
        client_name = view.findViewById(R.id.client_name);
        client_sub_name = view.findViewById(R.id.client_sub_name);
        service_type = view.findViewById(R.id.service_type);
        client_mobile = view.findViewById(R.id.client_mobile);
        client_contact_person = view.findViewById(R.id.client_contact_person);
        client_address = view.findViewById(R.id.client_address);
        ussue_details = view.findViewById(R.id.issue_details);
        booking_date = view.findViewById(R.id.booking_date);
        book_icon = view.findViewById(R.id.book_icon);
        advance_tada = view.findViewById(R.id.advance_tada);
        branch_name = view.findViewById(R.id.branch_name);
        department = view.findViewById(R.id.department);
        manager = view.findViewById(R.id.manager);
        allocate_engineer = view.findViewById(R.id.allocate_engineer);
        engineer_incharge = view.findViewById(R.id.engineer_incharge);
        engineer_mobile = view.findViewById(R.id.engineer_mobile);
        engineer_email = view.findViewById(R.id.engineer_email);
        btn_submit = view.findViewById(R.id.btn_submit);
        ticket = view.findViewById(R.id.ticket);
        hotel = view.findViewById(R.id.hotel);
        sub_client_layout = view.findViewById(R.id.sub_client_layout);
        dept_layout = view.findViewById(R.id.dept_layout);
        engineer_layout = view.findViewById(R.id.engineer_layout);
        eng_detail_layout = view.findViewById(R.id.eng_detail_layout);
        manager_layout = view.findViewById(R.id.manager_layout);
        //Add Data on Hotel by List
        list = new ArrayList<>();
        // The first entry is a prompt, not a real choice. The spinner listener records its
        // position 0 like any other.
        list.add("Hotel Booking By");
        list.add("Office");
        list.add("Own");
        list.add("Not Required");
        //Add Data on Ticket by List
        list1 = new ArrayList<>();
        list1.add("Ticket Booking By");
        list1.add("Office");
        list1.add("Own");
        list1.add("Not Required");

    }

    /**
     * Returns true only when every check passes. The checks don't stop at the first failure, so
     * one tap can show several toasts. Most selection fields stay null until their spinner reports
     * a choice, so the null tests catch lists the user never reached, such as sub clients before
     * any client is picked.
     */
    public boolean validate() {
        boolean valid = true;
        // Issue details and the advance_tada text are read into fields here. The submit handler
        // sends those field values, so validate must run before the request is built, as
        // submitAlert arranges.
        issue_details = ussue_details.getText().toString().trim();
        adv_tada = advance_tada.getText().toString().trim();
        if (clintName == null || clintName.equals("Select Client")) {
            Toast.makeText(getActivity(), "Select Client", Toast.LENGTH_SHORT).show();
            valid = false;
        }
        // c_sub_name is set only for a real sub client, and it is reset to null whenever a new
        // client is picked. A sub client belonging to an earlier client therefore can't pass this
        // check.
        if (c_sub_name == null || c_sub_name.equals("Select SubClient")) {
            Toast.makeText(getActivity(), "Select SubClient", Toast.LENGTH_SHORT).show();
            valid = false;
        }
        if (serviceName == null || serviceName.equals("Select Service Type")) {
            Toast.makeText(getActivity(), "Select Service Type", Toast.LENGTH_SHORT).show();
            valid = false;
        }
        if (issue_details.isEmpty()) {
            Toast.makeText(getActivity(), "Enter Issue Details", Toast.LENGTH_SHORT).show();
            valid = false;
        } else {
            ussue_details.setError(null);
        }
        // bk_dt stays empty until onDateSet runs, so this check fails until a date is picked. The
        // error shows on the booking_date field rather than as a toast.
        if (bk_dt.isEmpty() || bk_dt.equalsIgnoreCase("Select Booking Date")) {
            booking_date.setError("Select Booking Date");
            valid = false;
        } else {
            booking_date.setError(null);
        }
        if (branchName == null || branchName.equals("Select Branch")) {
            Toast.makeText(getActivity(), "Select Branch", Toast.LENGTH_SHORT).show();
            valid = false;
        }
        if (department_name == null || department_name.equals("Select Department")) {
            Toast.makeText(getActivity(), "Select Department", Toast.LENGTH_SHORT).show();
            valid = false;
        }
        // The manager spinner has no check of its own. eng_name can only hold a real engineer once
        // some manager has been chosen, because getEngineer is called only from the manager
        // listener.
        if (eng_name == null || eng_name.equals("Select Allocate Engineer")) {
            Toast.makeText(getActivity(), "Select Allocate Engineer", Toast.LENGTH_SHORT).show();
            valid = false;
        }
        return valid;
    }

    //Get Head Client
    public void getClientDetails() {

        // Each map from getClient holds id keys and name values. Both come from the same entry, so
        // a name and its id land at the same index even though HashMap iteration order is
        // unspecified. With one map holding id "12" and name "North", cl_name becomes ["Select
        // Client", "North"] and cl_id becomes ["0", "12"].
        List<HashMap<String, String>> list = db.getClient();
        // Clearing first stops a reload from appending new entries after the old ones.
        cl_name.clear();
        cl_id.clear();
        cl_name.add("Select Client");
        cl_id.add("0");
        for (HashMap<String, String> map : list) {
            Log.w("CLIENT RETRIVAL ", ":111");
            for (Map.Entry<String, String> localEntry : map.entrySet()) {
                cl_id.add(localEntry.getKey());
                cl_name.add(localEntry.getValue());
            }
        }

        Log.w("GET Client", "" + cl_name);
        clientAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, cl_name);

        clientAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        client_name.setAdapter(clientAdapter);


        client_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextSize(14);
                // clintName records the prompt text too, and validate rejects it.
                // parent.getChildAt(0) is the selected-item view shown in the closed spinner, and
                // it is resized to 14 above.
                clintName = client_name.getSelectedItem().toString();
                if (position > 0) {
                    clientId = cl_id.get(position);
                    // Picking another client clears the earlier sub client, so validate can't
                    // accept one that belongs to a different client. The sub client spinner is
                    // then reloaded for this client id.
                    c_sub_name = null;
                    c_sub_id = null;
                    Log.w("Client CODE", "" + clientId);
                    sub_client_layout.setVisibility(View.VISIBLE);
                    getsubClientDetail(clientId);
                } else {
                    // Back at the prompt, only the sub client row is hidden.
                    sub_client_layout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    //Get Services Details
    public void getServiceDetails() {
        // Loads service types the same way as clients: the prompt with id "0" at index 0, then one
        // id and name per map entry.
        List<HashMap<String, String>> list = db.getServiceType();
        service_name.clear();
        service_id.clear();
        service_name.add("Select Service Type");
        service_id.add("0");
        for (HashMap<String, String> map : list) {
            Log.w("SERVICE RETRIVAL ", ":111");
            for (Map.Entry<String, String> localEntry : map.entrySet()) {
                service_id.add(localEntry.getKey());
                service_name.add(localEntry.getValue());
            }
        }
        Log.w("GET Service", "" + service_name);
        serviceAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, service_name);

        serviceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        service_type.setAdapter(serviceAdapter);


        service_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextSize(14);
                // serviceName takes the prompt text too, but serviceId changes only for a real
                // choice. If the user returns to the prompt, serviceId keeps the last real id, and
                // validate's check on the name blocks that case.
                serviceName = service_type.getSelectedItem().toString();
                if (position > 0) {
                    serviceId = service_id.get(position);
                    Log.w("SERVICE CODE", "" + serviceId);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    //Spinner  Sub Client
    public void getsubClientDetail(String head_client_id) {
        // Called from the client listener each time a real client is picked. The lists are
        // rebuilt, and the adapter and listener are replaced for the new head client id.
        Log.w(TAG, "getSubClient--ID::" + head_client_id);
        // getSubClient filters by head client id. The lists are cleared first so that sub clients
        // of the previous client don't remain.
        List<HashMap<String, String>> list = db.getSubClient(head_client_id);
        clsub_name.clear();
        clsub_id.clear();
        clsub_name.add("Select SubClient");
        clsub_id.add("0");
        for (HashMap<String, String> map : list) {
            Log.wtf("SubClient RETRIVAL ", ":111");
            for (Map.Entry<String, String> localEntry : map.entrySet()) {
                clsub_id.add(localEntry.getKey());
                clsub_name.add(localEntry.getValue());
            }
        }
        clientSub = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, clsub_name);

        clientSub.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        client_sub_name.setAdapter(clientSub);


        client_sub_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextSize(14);
                if (position > 0) {
                    // Unlike the other listeners, this one records the name only for a real
                    // choice, so selecting the prompt leaves c_sub_name as it was.
                    c_sub_name = client_sub_name.getSelectedItem().toString();
                    String s1 = clsub_id.get(position);
                    c_sub_id = String.valueOf(s1);
                    Log.wtf(TAG, "SUB_CLIENT_ID::" + c_sub_id);
                    // Details are looked up by sub client name, not id. Each returned Client
                    // overwrites the three fields and the EditTexts, so with several matches the
                    // last one wins, and with none the fields keep their earlier text. The user
                    // can still edit these fields, and submit reads the EditTexts rather than the
                    // stored strings.
                    for (Client client : db.getCustomerDetails(c_sub_name)) {
                        cust_mobile = client.getClientSubContactNo();
                        cust_add = client.getClientSubAddress();
                        contact_person = client.getPrimaryContactPerson();

                        client_mobile.setText(cust_mobile);
                        client_contact_person.setText(contact_person);
                        client_address.setText(cust_add);
                        Log.wtf(TAG, "onCreate: " + client.getClientSubContactNo());
                    }

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    public void getAllBranch() {
        // Branches load like clients. A real branch shows the department row and loads that
        // branch's departments.
        List<HashMap<String, String>> list = db.getBranch();
        br_name.clear();
        br_id.clear();
        br_name.add("Select Branch");
        br_id.add("0");
        for (HashMap<String, String> map : list) {
            Log.w("BRANCH RETRIVAL ", ":111");
            for (Map.Entry<String, String> localEntry : map.entrySet()) {
                br_id.add(localEntry.getKey());
                br_name.add(localEntry.getValue());
            }
        }
        Log.w("GET BRANCH", "" + br_name);
        branchAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, br_name);
        branchAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        branch_name.setAdapter(branchAdapter);


        branch_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextSize(14);
                branchName = branch_name.getSelectedItem().toString();
                if (position > 0) {
                    branchId = br_id.get(position);
                    Log.w("BRANCH CODE", "" + branchId);
                    dept_layout.setVisibility(View.VISIBLE);
                    // The branch id chosen here is passed as a parameter through getDept into
                    // getManager and then getEngineer.
                    getDept(branchId);
                } else {
                    dept_layout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    //Department detail
    public void getDept(String brnachId) {
        // Loads the departments of the given branch. The listener built below captures brnachId,
        // so a later department choice queries managers for this same branch.
        List<HashMap<String, String>> list = db.getDeptList(brnachId);
        dept_name.clear();
        dept_id.clear();
        dept_name.add("Select Department");
        dept_id.add("0");
        for (HashMap<String, String> map : list) {
            Log.wtf("Department RETRIVAL ", ":111");
            for (Map.Entry<String, String> localEntry : map.entrySet()) {
                dept_id.add(localEntry.getKey());
                dept_name.add(localEntry.getValue());
            }
        }
        depart = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, dept_name);

        depart.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        department.setAdapter(depart);


        department.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextSize(14);
                department_name = department.getSelectedItem().toString();
                // A real department shows the manager row and loads the managers for this branch
                // and department.
                if (position > 0) {
                    depart_id = dept_id.get(position);
                    Log.wtf(TAG, "DEPT_ID::" + depart_id);
                    manager_layout.setVisibility(View.VISIBLE);
                    getManager(brnachId, depart_id);

                } else {
                    manager_layout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Loads managers filtered by both branch and department. The parameter dept_id hides the field
     * list of the same name, so inside this method dept_id is the chosen department id string.
     */
    private void getManager(String brnachId, String dept_id) {
        List<HashMap<String, String>> list = db.getManagerList(brnachId, dept_id);
        manager_name.clear();
        manager_id.clear();
        manager_name.add("Select Manager");
        manager_id.add("0");
        for (HashMap<String, String> map : list) {
            Log.wtf("Manager RETRIVAL ", ":111");
            for (Map.Entry<String, String> localEntry : map.entrySet()) {
                manager_id.add(localEntry.getKey());
                manager_name.add(localEntry.getValue());
            }
        }
        managerAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, manager_name);

        managerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        manager.setAdapter(managerAdapter);


        manager.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextSize(14);
                // manger_name takes the prompt text too, and it goes into the request unchanged as
                // ReportiingAuthority.
                manger_name = manager.getSelectedItem().toString();
                if (position > 0) {

                    manger_id = manager_id.get(position);
                    Log.wtf(TAG, "DEPT_ID::" + manger_id);
                    engineer_layout.setVisibility(View.VISIBLE);
                    // Engineers load for the chosen manager. All three ids are passed on, though
                    // the query in getEngineer uses only managerId.
                    getEngineer(brnachId, dept_id, manger_id);
                } else {
                    engineer_layout.setVisibility(View.GONE);
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Only managerId reaches the database query. departID and the field branchId appear only in
     * the log line, and branchCode isn't read.
     */
    public void getEngineer(String branchCode, String departID, String managerId) {
        Log.wtf(TAG, "Engineer DEPT_ID:: " + departID + "/BRANCH ID::" + branchId);

        List<HashMap<String, String>> list = db.getEngineerList(managerId);
        engineer_name.clear();
        engineer_id.clear();
        engineer_name.add("Select Allocate Engineer");
        engineer_id.add("0");
        for (HashMap<String, String> map : list) {
            Log.wtf(TAG, "Engineer RETRIVAL :111");
            for (Map.Entry<String, String> localEntry : map.entrySet()) {
                engineer_id.add(localEntry.getKey());
                engineer_name.add(localEntry.getValue());
            }
        }
        engineer = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, engineer_name);

        engineer.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        allocate_engineer.setAdapter(engineer);


        allocate_engineer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextSize(14);
                // eng_name is recorded for the prompt too, so validate can reject it. A real
                // choice also sets eng_id and fills the contact fields.
                eng_name = allocate_engineer.getSelectedItem().toString();
                if (position > 0) {
                    eng_id = engineer_id.get(position);
                    Log.wtf(TAG, "ENG_ID::" + eng_name + "//" + eng_id);
                    eng_detail_layout.setVisibility(View.VISIBLE);
                    // Details are looked up by engineer name, and each match overwrites the mobile
                    // number and email, so the last match wins. The values stay editable until
                    // submit reads them from the EditTexts.
                    for (Engineer engineer : db.getEngineerDetails(eng_name)) {
                        eng_mob = engineer.getPrimaryMobileNo();
                        eng_mail = engineer.getEmployeeEmail();
                        engineer_mobile.setText(eng_mob);
                        engineer_email.setText(eng_mail);
                        Log.wtf(TAG, "Engineer Incharge Name:: " + engineer.getEmployeeEmail());

                    }
                } else {
                    eng_detail_layout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }


    /**
     * Runs from the submit button. It validates first, then shows a YES/NO dialog, and only YES
     * builds the request and calls sendComplainData.
     */
    public void submitAlert() {
        boolean valid = validate();
        if (!valid) {
            return;
        } else {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                    getActivity());

            // Setting Dialog Title
            alertDialog.setTitle("Do you want to Submit Complain Report?");

            // Setting Dialog Message
            alertDialog.setMessage("Press Yes to Submit");

            // Setting Positive "Yes" Button
            alertDialog.setPositiveButton("YES",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // The random number is only logged and doesn't go into the request.
                            Random r = new Random();
                            int n = r.nextInt(999999999);
                            Log.wtf(TAG, "Random Number::" + n);
                            Calendar cal = Calendar.getInstance();
                            // ComplainBookingDate is today's date as day-month-year, while
                            // WorkAssignedDate uses bk_dt as year-month-day, so one request
                            // carries both formats.
                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                            String strDate = sdf.format(cal.getTime());
                            //Map created using HashMap class
                            Map<String, Object> jsonParams = new HashMap<String, Object>();
                            // Keys become the JSON names in the request body exactly as written
                            // here. Contact, mobile and email values are read from the EditTexts
                            // at this moment, so user edits override the database values.
                            // issue_details and adv_tada hold what validate read.
                            jsonParams.put("UserId", USERID);
                            jsonParams.put("ClientId", clientId);
                            jsonParams.put("ClientName", clintName);
                            jsonParams.put("ClientSubId", c_sub_id);
                            jsonParams.put("ClientSubName", c_sub_name);
                            jsonParams.put("ClientSubContactNO", client_mobile.getText().toString().trim());
                            jsonParams.put("ClientSub_PrimaryContactPerson", client_contact_person.getText().toString());
                            jsonParams.put("ClientSubAddress", client_address.getText().toString());
                            jsonParams.put("ServiceTypeID", serviceId);
                            jsonParams.put("Issue_Details", issue_details);
                            jsonParams.put("ComplainBookingDate", strDate);
                            jsonParams.put("WorkAssignedDate", bk_dt);
                            jsonParams.put("BranchCode", branchId);
                            jsonParams.put("DepartmentCode", depart_id);
                            jsonParams.put("AllocateEmployeeCode", eng_id);
                            jsonParams.put("AllocateEmployeeName", eng_name);
                            jsonParams.put("ReportiingAuthority",manger_name);
                            jsonParams.put("ReportiingAuthorityID",manger_id);
                            jsonParams.put("AllocateEmployeeContactNo", engineer_mobile.getText().toString().trim());
                            jsonParams.put("AllocateEmployeeEmailId", engineer_email.getText().toString().trim());
                            jsonParams.put("Hotel_bookBy", hotel_book_by);
                            jsonParams.put("Hotel_book_id", hotel_book_id);
                            jsonParams.put("Ticket_bookBy", ticket_book_by);
                            jsonParams.put("Ticket_book_id", ticket_book_id);
                            jsonParams.put("Adv_TADA", adv_tada);
                            // Every new complaint is sent with status "Pending".
                            jsonParams.put("Status", "Pending");


                            //Wrapping the JSONObject in a JSONArray
                            JSONObject jsonObject = new JSONObject(jsonParams);
                            // JsonArrayRequest posts a JSON array, so the single complaint object
                            // goes into a one-element array.
                            JSONArray jsonArray = new JSONArray();
                            jsonArray.put(jsonObject);
                            sendComplainData(jsonArray);

                        }
                    });

            // Setting Negative "NO" Button
            alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // NO only closes the dialog. Nothing is sent, and the form keeps its values.
                    dialog.cancel();
                }
            });

            // Showing Alert Message
            alertDialog.show();
        }
    }

    /**
     * Posts the array and reacts to the reply. The progress dialog can't be cancelled by the user,
     * so every outcome dismisses it: success, a non-SUCCESS status, an unparsable reply and a
     * network error. Volley delivers these callbacks on the main thread, which lets them show
     * toasts and start activities directly.
     */
    public void sendComplainData(JSONArray jsonArray) {
        SpotsDialog spotsDialog = new SpotsDialog(getActivity(), R.style.Custom2);
        spotsDialog.setCancelable(false);
        spotsDialog.show();
        String url = "https://service.example/webApisafty/api/home/AddComplain";
        Log.wtf(TAG, "SendRequest URL:: " + url);
        Log.wtf(TAG, "SendRequest JSON:: " + jsonArray.toString());
        JsonArrayRequest req = new JsonArrayRequest(Request.Method.POST, url, jsonArray,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        // process the JSONArray response
                        Log.wtf(TAG, "Response::" + response.toString());
                        try {
                            // The reply is expected as an array whose first object has a status
                            // string. An empty array or a missing status throws JSONException and
                            // lands in the catch below.
                            JSONObject object = response.getJSONObject(0);
                            String status = object.getString("status");
                            Log.wtf(TAG, "Response Success::" + status);
                            // The status match ignores case, so "success" also counts. On success
                            // the user goes to HomePage and the hosting activity finishes, so the
                            // filled form isn't left behind it.
                            if (status.equalsIgnoreCase("SUCCESS")) {
                                spotsDialog.dismiss();
                                Toast.makeText(getActivity(), "Data Send Successfully", Toast.LENGTH_SHORT).show();
                                Intent home = new Intent(getActivity(), HomePage.class);
                                startActivity(home);
                                getActivity().finish();

                            } else {
                                spotsDialog.dismiss();
                                Toast.makeText(getActivity(), "Something Went wrong try after some time", Toast.LENGTH_SHORT).show();

                            }
                        } catch (JSONException e) {
                            // A reply that can't be read gets the same message as a failed status,
                            // and the form keeps its values for another try.
                            spotsDialog.dismiss();
                            Toast.makeText(getActivity(), "Something Went wrong try after some time", Toast.LENGTH_SHORT).show();

                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP failures land here. The form isn't reset, so the user can tap
                // submit again with the same input.
                spotsDialog.dismiss();
                VolleyLog.d(TAG, "Error: " + error.getMessage());
                Toast.makeText(getActivity(), "Something Went wrong try after some time", Toast.LENGTH_SHORT).show();
            }
        });

        // The app's one request queue takes every submit.
        GlobalClass.Companion.getRequestQueue().add(req);

        Log.d(TAG, "sendRequest: " + 10);

    }
}
