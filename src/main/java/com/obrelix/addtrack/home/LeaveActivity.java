/*
 * Builds the leave screen, which has two panels that the radio group switches between. The request
 * panel has month and year pickers and a date calendar. Tapping a date on that calendar that is
 * not a Sunday opens CreateLeaveActivity through the result launcher, passing the date as text. A
 * second, custom calendar shades past days. The my-leave panel fetches the employee's leave list
 * with Volley, using the employee code read from preferences in onCreate. Gson parses the reply
 * into LeaveApplied items shown in the RecyclerView. onCreate must read that code before any fetch
 * can run, and it must register the launcher before the user can tap a date.
 */
package com.obrelix.addtrack.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.CalendarView;
import android.widget.ListPopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obrelix.addtrack.R;
import com.obrelix.addtrack.adapter.MyLeaveAdapter;
import com.obrelix.addtrack.adapter.SpinnerDefaultAdapter;
import com.obrelix.addtrack.database.DatabaseHandler;
import com.obrelix.addtrack.model.LeaveApplied;
import com.obrelix.addtrack.util.AppPreferences;
import com.obrelix.addtrack.util.GlobalClass;
import com.obrelix.addtrack.util.dialog.SpotsDialog;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.stacktips.view.CalendarListener;
import com.stacktips.view.CustomCalendarView;
import com.stacktips.view.DayDecorator;
import com.stacktips.view.DayView;
import com.stacktips.view.utils.CalendarUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LeaveActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "LeaveActivity";

    private RadioGroup leaveRg;
    private View leaveRequestLL, monthLL, yearLL, myLeaveLL;
    private TextView monthTV, yearTV;
    private CalendarView calendarView;
    private AppPreferences appPreferences;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private MyLeaveAdapter myLeaveAdapter;
    /**
     * Replaced with a new list at the start of every fetch, and again by the parsed reply, so it
     * never holds entries from two fetches.
     */
    ArrayList<LeaveApplied> leaveAppliedList = new ArrayList<>();

    private DatabaseHandler db;

    private ActivityResultLauncher<Intent> createLeaveResultLauncher;

    /**
     * Stays empty if the "EmployeeCode" preference is missing; it is appended unchanged as the
     * EmployeeCodes query value.
     */
    private String EMPLOYEE_CODE = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_page);
        db = new DatabaseHandler(this);

        appPreferences = AppPreferences.getInstance();
        String type = appPreferences.getString("type", "");
        String user_id = appPreferences.getString("user_id", "");
        appPreferences.getString("user_name", "");
        String branch_code = appPreferences.getString("branch_code", "");

        String managerId = appPreferences.getString("managerId", "");
        String managerName = appPreferences.getString("managerName", "");

        EMPLOYEE_CODE = appPreferences.getString("EmployeeCode", "");


        Log.wtf(TAG, "TYPE::" + type + "//" + user_id + "//" + branch_code + "//" + managerId + "//" + managerName);
        initToolBar();
        setUpUI();

        // The launcher is assigned after setUpUI has attached the date listener. That is enough,
        // because the listener only reads the launcher when the user taps a date, which happens
        // after onCreate returns.
        createLeaveResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == RESULT_OK) {
                        result.getData();
                    }
                });
    }

    private void setUpUI() {
        leaveRg = findViewById(R.id.leaveRg);
        leaveRequestLL = findViewById(R.id.leaveRequestLL);
        monthLL = findViewById(R.id.monthLL);
        monthTV = findViewById(R.id.monthTV);
        yearLL = findViewById(R.id.yearLL);
        yearTV = findViewById(R.id.yearTV);
        myLeaveLL = findViewById(R.id.myLeaveLL);
        recyclerView = findViewById(R.id.recyclerView);

        // Choosing the my-request button fetches the list again every time, so switching tabs back
        // and forth repeats the network call.
        leaveRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.leaveRequestRb) {
                    leaveRequestLL.setVisibility(View.VISIBLE);
                    myLeaveLL.setVisibility(View.GONE);
                } else if (checkedId == R.id.myRequestRb) {
                    leaveRequestLL.setVisibility(View.GONE);
                    myLeaveLL.setVisibility(View.VISIBLE);
                    getLeaveApplyList();
                }
            }
        });

        Calendar calendar = Calendar.getInstance();
        String[] month = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
        // Calendar.MONTH is zero-based, so it indexes the array directly: 0 gives "January" and 11
        // gives "December".
        String monthName = month[calendar.get(Calendar.MONTH)];
        int year = calendar.get(Calendar.YEAR);

        Log.e(TAG, " " + calendar.get(Calendar.DATE) + " " + monthName + " /" + year);

        monthTV.setText(monthName);
        // Concatenating with the empty string turns the int year into text for setText.
        yearTV.setText("" + year);
        leaveRequestLL.setVisibility(View.VISIBLE);
        myLeaveLL.setVisibility(View.GONE);

        // Each tap builds a new adapter and popup. Picking an entry only changes the label text
        // and then dismisses the popup.
        monthLL.setOnClickListener(view -> {
            ArrayList<String> monthList = new ArrayList<>(Arrays.asList(month));
            SpinnerDefaultAdapter spinnerDefaultAdapter = new SpinnerDefaultAdapter(this, monthList);
            ListPopupWindow popupWindow = new ListPopupWindow(this);
            popupWindow.setAdapter(spinnerDefaultAdapter);
            popupWindow.setAnchorView(monthLL);
            // Anchor the popup window to the button
            popupWindow.setModal(true);
            popupWindow.setOnItemClickListener((adapterView, view1, i, l) -> {
                String text = monthList.get(i);
                monthTV.setText(text);
                popupWindow.dismiss();
            });
            if (!popupWindow.isShowing()) {
                popupWindow.show();
            }
        });
        yearLL.setOnClickListener(view -> {
            ArrayList<String> yearList = new ArrayList<>();
            // Offers five years that end one year ahead. For current year Y, startYear is Y+1 and
            // the loop adds Y-3 through Y+1 in ascending order.
            int startYear = year + 1;
            for (int i = startYear - 4; i <= startYear; i++) {
                Log.e(TAG, "" + i);
                yearList.add("" + i);
            }

            SpinnerDefaultAdapter spinnerDefaultAdapter = new SpinnerDefaultAdapter(this, yearList);
            ListPopupWindow popupWindow = new ListPopupWindow(this);
            popupWindow.setAdapter(spinnerDefaultAdapter);
            popupWindow.setAnchorView(yearLL);
            // Anchor the popup window to the button
            popupWindow.setModal(true);
            popupWindow.setOnItemClickListener((adapterView, view1, i, l) -> {
                String text = yearList.get(i);
                yearTV.setText(text);
                popupWindow.dismiss();
            });
            if (!popupWindow.isShowing()) {
                popupWindow.show();
            }
        });

        calendarView = findViewById(R.id.calendarView);
        // A one-element array lets the date lambda replace the remembered day, because a local
        // captured by a lambda must be effectively final.
        Calendar[] currentDay = new Calendar[1];
        currentDay[0] = Calendar.getInstance();
        int numberOfday = 7;

        // Allow selecting dates up to one week in the past
        calendarView.setMinDate(currentDay[0].getTimeInMillis() - numberOfday * DateUtils.DAY_IN_MILLIS);
        calendarView.setOnDateChangeListener((view, year1, month1, dayOfMonth) -> {

            Calendar calendar1 = Calendar.getInstance();
            // The month from CalendarView is zero-based. The next line adds 1 only for the text,
            // so day 5 with month index 2 gives " 5/3/" followed by the year, with a leading space
            // and no zero padding.
            calendar1.set(year1, month1, dayOfMonth);
            int month2 = calendar1.get(Calendar.MONTH) + 1;
            int year2 = calendar1.get(Calendar.YEAR);
            String date = " " + calendar1.get(Calendar.DAY_OF_MONTH) + "/" + month2 + "/" + year2;
            // If the tapped day equals the remembered one, nothing happens.
            if (calendar1.equals(currentDay[0])) {
            } else {
                if (calendar1.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                    // A Sunday moves the calendar back to the remembered day and shows a toast,
                    // and no leave form is opened.
                    calendarView.setDate(currentDay[0].getTimeInMillis());
                    Toast.makeText(LeaveActivity.this, "You select SUNDAY : " + date, Toast.LENGTH_SHORT).show();
                } else {
                    // Remembering this day means a later Sunday tap snaps the calendar back here
                    // rather than to today.
                    currentDay[0] = calendar1;
                    Intent intent = new Intent(LeaveActivity.this, CreateLeaveActivity.class);
                    intent.putExtra("selectedDate", date);
                    createLeaveResultLauncher.launch(intent);
                }
            }
        });

        // The custom calendar is refreshed once here, and again after the decorators are set, so
        // the shading applies to the visible month.
        CustomCalendarView customCalendarView = findViewById(R.id.calendar_view);

        // Initialize calendar with date
        Calendar currentCalendar = Calendar.getInstance(Locale.getDefault());
        // Show sunday as first date of week
        customCalendarView.setFirstDayOfWeek(Calendar.SUNDAY);
        // Show/hide overflow days of a month
        customCalendarView.setShowOverflowDate(true);

        // call refreshCalendar to update calendar the view
        customCalendarView.refreshCalendar(currentCalendar);
        //Handling custom calendar events
        customCalendarView.setCalendarListener(new CalendarListener() {
            @Override
            public void onDateSelected(Date date) {
                new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            }

            @Override
            public void onMonthChanged(Date date) {
                new SimpleDateFormat("MM-yyyy", Locale.getDefault());
            }
        });

        List<DayDecorator> decorators = new ArrayList<>();
        decorators.add(new DisabledColorDecorator());
        customCalendarView.setDecorators(decorators);
        customCalendarView.refreshCalendar(currentCalendar);
    }

    public void initToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /**
     * Fills every day that CalendarUtils.isPastDay reports with a grey background. Today and
     * future days keep their default look.
     */
    private class DisabledColorDecorator implements DayDecorator {
        @Override
        public void decorate(DayView dayView) {
            if (CalendarUtils.isPastDay(dayView.getDate())) {
                int color = Color.parseColor("#a9afb9");
                dayView.setBackgroundColor(color);
            }
        }
    }

    /**
     * Shows a progress dialog that cannot be cancelled, and closes it in all three outcomes: a
     * reply, a Volley error and an exception while building the request. A non-empty reply
     * installs a new layout manager and adapter each time. An empty array leaves whatever adapter
     * the RecyclerView already had.
     */
    private void getLeaveApplyList() {
        final SpotsDialog progressDialog = new SpotsDialog(this, R.style.Custom);
        progressDialog.setCancelable(false);
        progressDialog.show();
        leaveAppliedList = new ArrayList<>();
        try {
            String URL_DATA = "https://api.example/webApisafty/api/home/LeaveApplyList?EmployeeCodes=" + EMPLOYEE_CODE;
            Log.wtf(TAG, "LeaveRequest URL: " + URL_DATA);

            JsonArrayRequest arrayRequest = new JsonArrayRequest(URL_DATA,
                    response -> {
                        Log.e(TAG, "Response: " + response);

                        // The check tests the raw JSONArray length, so an empty reply skips Gson
                        // and the adapter setup.
                        if (response.length() > 0) {
                            Gson gson = new Gson();
                            String responseStr = response.toString();
                            java.lang.reflect.Type listType = new TypeToken<List<LeaveApplied>>() {
                            }.getType();
                            leaveAppliedList = gson.fromJson(responseStr, listType);

                            LinearLayoutManager layoutManager =
                                    new LinearLayoutManager(getApplicationContext());
                            recyclerView.setLayoutManager(layoutManager);
                            myLeaveAdapter = new MyLeaveAdapter(getApplicationContext(), leaveAppliedList);
                            recyclerView.setAdapter(myLeaveAdapter);
                        }
                        progressDialog.dismiss();
                    },
                    error -> {
                        Log.d(TAG, "Server Error: " + error.getMessage());
                        progressDialog.dismiss();
                    });

            // Creating a request queue
            RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();
            // Gives each attempt a 200,000 ms (200 s) initial timeout, with Volley's default retry
            // count and backoff multiplier.
            arrayRequest.setRetryPolicy(new DefaultRetryPolicy(
                    200000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            Log.d(TAG, "sendRequest: requestQueue");
            // Adding request to the queue
            requestQueue.add(arrayRequest);
        } catch (Exception e) {
            Log.d(TAG, "getData: " + e);
            progressDialog.dismiss();
        }
    }

    @Override
    public void onRefresh() {

    }
}
