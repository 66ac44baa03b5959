/*
 * Collects a one-day leave application for the date handed in by the launching intent and posts it
 * to the leave service. On creation it reads the employee's profile from AppPreferences and starts
 * an asynchronous fetch of that year's leave balances into a shared list. It then wires popups
 * that pick the leave type, full or half day, and which half, and the type popup turns the fetched
 * balances into an available count. A tap on the document image either asks for permissions or
 * opens the camera, and the returned thumbnail is kept as Base64 text. Apply runs validate, then a
 * confirmation dialog, then sendRequest, which posts the form as a one-element JSON array and
 * returns to HomePage when the status is SUCCESS.
 */
package com.obrelix.addtrack.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.obrelix.addtrack.R;
import com.obrelix.addtrack.adapter.SpinnerDefaultAdapter;
import com.obrelix.addtrack.adapter.SpinnerLeaveTypeAdapter;
import com.obrelix.addtrack.database.DatabaseHandler;
import com.obrelix.addtrack.model.AvailableLeave;
import com.obrelix.addtrack.model.LeaveType;
import com.obrelix.addtrack.util.AppPreferences;
import com.obrelix.addtrack.util.Base64;
import com.obrelix.addtrack.util.Constants;
import com.obrelix.addtrack.util.GlobalClass;
import com.obrelix.addtrack.util.dialog.SpotsDialog;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonArrayRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateLeaveActivity extends AppCompatActivity {

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; results
     * carrying any other code are ignored there.
     */
    public static final int RequestPermissionCode = 7;
    private static final String TAG = "LeaveActivity";
    /**
     * Opens the camera from the document image tap; its handler in onCreate encodes and shows the
     * returned photo.
     */
    private ActivityResultLauncher<Intent> documentImgResultLauncher;
    ImageView documentImage;
    private EditText availableLeaveET, reportingManagerET, fromDateET, toDateET, daysET, reasonET;
    private View leaveTypeLL, leaveForLL, leaveTimeLL, sickLeaveLL;
    private View applyBtn;
    private TextView leaveTypeTV, leaveForTV, leaveTimeTV, emergencyLabelTV;
    private CalendarView calendarView;
    private AppPreferences appPreferences;
    private AvailableLeave availableLeave;

    /**
     * Base64 text of the last captured photo, empty until a capture succeeds. Sick leave requires
     * it to be non-empty, and sendRequest attaches it as FileDoc only when it is non-empty.
     */
    String encodedImage = "";
    private DatabaseHandler db;
    /**
     * Set by createImageUri to the file it names under the app's internal files directory.
     */
    private File storageDir;
    private Uri imageFirstUri;

    /**
     * Filled from preferences in setUpUI. EMPLOYEE_CODE is sent as both the employee and the
     * creator, and MANAGER_ID is sent as ReportingManager. apiDate and displayDate are
     * selectedDate rewritten in two patterns.
     */
    private String
            USERID = "",
            EMPLOYEE_CODE = "",
            MANAGER_ID = "",
            apiDate = "", displayDate = "";

    /**
     * Balance records parsed from the count response. The whole list is replaced when a non-empty
     * array arrives, and only element 0 feeds the leave-type popup.
     */
    List<AvailableLeave> items = new ArrayList<>();
    /**
     * selectedDate comes from the launching intent and must match dd/MM/yyyy for validate to parse
     * it; selectedYear scopes the balance query.
     */
    private String selectedDate = "", selectedYear = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_leave);

        db = new DatabaseHandler(this);
        appPreferences = AppPreferences.getInstance();

        initToolBar();
        setUpUI();
        // setUpUI has already attached the listener that launches this, but the listener reads the
        // field only on a tap, by which time it is assigned.
        documentImgResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // A cancelled capture leaves encodedImage and the preview unchanged, so an
                    // earlier photo still counts.
                    if (result.getResultCode() == RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            // With no output URI in the intent, the camera app returns only a
                            // small thumbnail Bitmap under the data extra, and that thumbnail is
                            // all that gets encoded.
                            Bitmap captureImage = (Bitmap) data.getExtras().get("data");
                            if (captureImage != null) {

                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                // PNG is lossless, so the quality argument of 50 does not change
                                // the bytes.
                                captureImage.compress(Bitmap.CompressFormat.PNG, 50, stream);
                                byte[] Image = stream.toByteArray();
                                // Each capture overwrites the previous encoding; this string is
                                // what validate checks and sendRequest posts.
                                encodedImage = Base64.encodeBytes(Image);

                                Log.wtf(TAG, "Base64Image: " + encodedImage);

                                // The preview is decoded from the same bytes that were encoded, so
                                // what is shown matches what is sent.
                                Bitmap ThumbImage = BitmapFactory.decodeByteArray(Image, 0, Image.length);
                                documentImage.setImageBitmap(ThumbImage);
                            }
                        }
                    }
                });
    }

    /**
     * Reads the intent and the stored profile, starts the balance fetch, binds the views and
     * attaches every click listener.
     */
    private void setUpUI() {
        Intent intent = getIntent();
        if (intent != null) {
            selectedDate = intent.getStringExtra("selectedDate");
            // All three derived values come from this one extra through
            // Constants.convertDateFormat with the patterns shown.
            apiDate = Constants.convertDateFormat(selectedDate, "yyyy-MM-dd");
            displayDate = Constants.convertDateFormat(selectedDate, "dd-MM-yyyy");
            selectedYear = Constants.convertDateFormat(selectedDate, "yyyy");
        }
        String TYPE = appPreferences.getString("type", "");
        USERID = appPreferences.getString("user_id", "");
        String USER_NAME = appPreferences.getString("user_name", "");
        String COMP_NAME = appPreferences.getString("comp_name", "");
        String COMP_CODE = appPreferences.getString("comp_code", "");
        String BRANCH_NAME = appPreferences.getString("branch_name", "");
        String BRANCH_CODE = appPreferences.getString("branch_code", "");
        MANAGER_ID = appPreferences.getString("managerId", "");
        String MANAGER__NAME = appPreferences.getString("managerName", "");
        String CATEGORY = appPreferences.getString("category", "");
        String CATEGORY_CODE = appPreferences.getString("category_code", "");
        EMPLOYEE_CODE = appPreferences.getString("EmployeeCode", "");

        // Runs only after EMPLOYEE_CODE and selectedYear are set above, because both go into the
        // query string; the response arrives later, asynchronously.
        getLeaveRequest();
        String reportingManager = appPreferences.getString("managerName", "");
        Log.wtf(TAG, "TYPE: " + TYPE + "\n USERID: " + USERID + "\n USER_NAME: " + USER_NAME + "\n COMP_NAME: " + COMP_NAME + "\n COMP_CODE: " + COMP_CODE +
                "\n BRANCH_NAME: " + BRANCH_NAME + "\n BRANCH_CODE: " + BRANCH_CODE + "\n MANGER_ID: " + MANAGER_ID + "\n MANGER_NAME: " + MANAGER__NAME +
                "\n CATEGORY_NAME: " + CATEGORY + "\n CATEGORY_CODE: " + CATEGORY_CODE + "\n EMPLOYEE_CODE: " + EMPLOYEE_CODE);

        availableLeaveET = findViewById(R.id.availableLeaveET);
        leaveTypeLL = findViewById(R.id.leaveTypeLL);
        leaveTypeTV = findViewById(R.id.leaveTypeTV);
        leaveForLL = findViewById(R.id.leaveForLL);
        leaveForTV = findViewById(R.id.leaveForTV);
        reportingManagerET = findViewById(R.id.reportingManagerET);
        fromDateET = findViewById(R.id.fromDateET);
        toDateET = findViewById(R.id.toDateET);
        daysET = findViewById(R.id.daysET);
        leaveTimeLL = findViewById(R.id.leaveTimeLL);
        leaveTimeTV = findViewById(R.id.leaveTimeTV);
        reasonET = findViewById(R.id.reasonET);
        emergencyLabelTV = findViewById(R.id.emergencyLabelTV);
        sickLeaveLL = findViewById(R.id.sickLeaveLL);
        documentImage = findViewById(R.id.document_image);
        applyBtn = findViewById(R.id.applyBtn);

        Calendar c = Calendar.getInstance();
        String[] months = {"January",
                "February", "March", "April", "May",
                "June", "July", "August", "September",
                "October", "November", "December"};
        // Calendar months are zero-based, so adding 1 gives the usual month number, e.g. March
        // becomes 3; these values only feed the log line below.
        int curMonthNo = c.get(Calendar.MONTH) + 1;
        int curYear = c.get(Calendar.YEAR);
        Log.e(TAG, " " + c.get(Calendar.DATE) + " " + curMonthNo + " /" + curYear);

        // The leave covers one day: both date fields show the same displayDate, and sendRequest
        // posts it as both FromDate and ToDate.
        fromDateET.setText(displayDate);
        toDateET.setText(displayDate);
        // Shows the manager's name, while sendRequest posts MANAGER_ID instead.
        reportingManagerET.setText("" + reportingManager);
        // Both type-specific sections start hidden and are revealed by the leave-type choice.
        emergencyLabelTV.setVisibility(View.GONE);
        sickLeaveLL.setVisibility(View.GONE);

        // Rebuilds the eight leave-type entries on every tap, so balances that arrive after the
        // screen opened are picked up on a later tap.
        leaveTypeLL.setOnClickListener(v -> {
            ArrayList<LeaveType> items = new ArrayList<>();

            // The local list shadows the field, so this.items is the fetched balance list. While
            // it is still empty, availableLeave stays as it was (null on the first tap), and every
            // entry is built without numbers.
            if (!this.items.isEmpty()) {
                this.availableLeave = this.items.get(0);
            }

            LeaveType c1 = new LeaveType();
            c1.setLeaveType("Casual Leave");
            if (availableLeave != null) {
                c1.setLeaveTaken(availableLeave.getCasualLeaveTaken().toString());
                c1.setLeaveTotal(availableLeave.getCasualLeave().toString());
            }
            items.add(c1);

            LeaveType c2 = new LeaveType();
            c2.setLeaveType("Sick Leave");
            if (availableLeave != null) {
                c2.setLeaveTaken(availableLeave.getSickLeaveTaken().toString());
                c2.setLeaveTotal(availableLeave.getSickLeave().toString());
            }
            items.add(c2);

            LeaveType c3 = new LeaveType();
            c3.setLeaveType("Earned Leave");
            if (availableLeave != null) {
                c3.setLeaveTaken(availableLeave.getEarnedLeaveTaken().toString());
                c3.setLeaveTotal(availableLeave.getEarnedLeave().toString());
            }
            items.add(c3);

            LeaveType c4 = new LeaveType();
            c4.setLeaveType("Emergency Leave");
            if (availableLeave != null) {
                c4.setLeaveTaken(availableLeave.getEmergencyLeaveTaken().toString());
                c4.setLeaveTotal(availableLeave.getEmergencyLeave().toString());
            }
            items.add(c4);

            LeaveType c5 = new LeaveType();
            c5.setLeaveType("Marriage Leave");
            if (availableLeave != null) {
                c5.setLeaveTaken(availableLeave.getMarriageLeaveTaken().toString());
                c5.setLeaveTotal(availableLeave.getMarriageLeave().toString());
            }
            items.add(c5);

            LeaveType c6 = new LeaveType();
            c6.setLeaveType("Maternity Leave");
            if (availableLeave != null) {
                c6.setLeaveTaken(availableLeave.getMaternityLeaveTaken().toString());
                c6.setLeaveTotal(availableLeave.getMaternityLeave().toString());
            }
            items.add(c6);

            LeaveType c7 = new LeaveType();
            c7.setLeaveType("Special Management Leave");
            if (availableLeave != null) {
                c7.setLeaveTaken(availableLeave.getSpecialManagementLeaveTaken().toString());
                c7.setLeaveTotal(availableLeave.getSpecialManagementLeave().toString());
            }
            items.add(c7);

            LeaveType c8 = new LeaveType();
            c8.setLeaveType("Compensatory Off Leave");
            if (availableLeave != null) {
                c8.setLeaveTaken(availableLeave.getCompensatoryOffLeaveTaken().toString());
                c8.setLeaveTotal(availableLeave.getCompensatoryOffLeave().toString());
            }
            items.add(c8);

            // Each tap creates a new modal popup anchored under the row, and picking an entry
            // dismisses it.
            SpinnerLeaveTypeAdapter adapter = new SpinnerLeaveTypeAdapter(this, items);
            ListPopupWindow window = new ListPopupWindow(this);
            window.setAdapter(adapter);
            window.setAnchorView(leaveTypeLL);
            window.setModal(true);
            window.setOnItemClickListener((parent, view, position, id) -> {
                // Entries keep the fixed order built above, so position maps straight onto that
                // list.
                String leaveType = items.get(position).getLeaveType();
                String leaveTotal = items.get(position).getLeaveTotal();
                String leaveTaken = items.get(position).getLeaveTaken();

                leaveTypeTV.setText(leaveType);
                // Sick leave reveals the document section, emergency leave shows its label, and
                // every other type hides both.
                if (leaveType.equalsIgnoreCase("Sick Leave")) {
                    emergencyLabelTV.setVisibility(View.GONE);
                    sickLeaveLL.setVisibility(View.VISIBLE);
                } else if (leaveType.equalsIgnoreCase("Emergency Leave")) {
                    emergencyLabelTV.setVisibility(View.VISIBLE);
                    sickLeaveLL.setVisibility(View.GONE);
                } else {
                    emergencyLabelTV.setVisibility(View.GONE);
                    sickLeaveLL.setVisibility(View.GONE);
                }

                // This shows the remaining balance, the total entitlement minus the leave taken.
                if (leaveTotal != null && leaveTaken != null) {
                    // For example, a total of 12 with 3.5 taken shows 6.5, and 12 with 12 taken
                    // shows 0.0, the text validate rejects. A value that is not a number throws
                    // NumberFormatException.
                    availableLeaveET.setText(String.valueOf(Double.parseDouble(leaveTotal) - Double.parseDouble(leaveTaken)));
                } else {
                    // When the entry was built before balances arrived, the total is null and the
                    // field shows empty text.
                    availableLeaveET.setText(leaveTotal);
                }

                window.dismiss();
            });
            if (!window.isShowing()) {
                window.show();
            }
        });

        // Offers only Full Day and Half Day; the picked text is also what sendRequest posts as
        // LeaveFor.
        leaveForLL.setOnClickListener(v -> {
            ArrayList<String> items = new ArrayList<>();
            items.add("Full Day");
            items.add("Half Day");

            SpinnerDefaultAdapter adapter = new SpinnerDefaultAdapter(this, items);
            ListPopupWindow window = new ListPopupWindow(this);
            window.setAdapter(adapter);
            window.setAnchorView(leaveForLL);
            window.setModal(true);
            window.setOnItemClickListener((parent, view, position, id) -> {
                String leaveFor = items.get(position);
                leaveForTV.setText(leaveFor);
                // Half day fixes the count at 0.5 and reveals the half selection. Any other choice
                // resets the count to 1, hides it and clears the half chosen before.
                if (leaveFor.equalsIgnoreCase("Half Day")) {
                    daysET.setText("0.5");
                    leaveTimeLL.setVisibility(View.VISIBLE);
                } else {
                    daysET.setText("1");
                    leaveTimeLL.setVisibility(View.GONE);
                    leaveTimeTV.setText("");
                }
                window.dismiss();
            });
            if (!window.isShowing()) {
                window.show();
            }
        });

        // Picks which half of the day. validate requires it when Half Day is chosen, and
        // sendRequest posts it as HalfDayTime.
        leaveTimeLL.setOnClickListener(v -> {
            ArrayList<String> items = new ArrayList<>();
            items.add("1st Half");
            items.add("2nd Half");

            SpinnerDefaultAdapter adapter = new SpinnerDefaultAdapter(this, items);
            ListPopupWindow window = new ListPopupWindow(this);
            window.setAdapter(adapter);
            window.setAnchorView(leaveTimeLL);
            window.setModal(true);
            window.setOnItemClickListener((parent, view, position, id) -> {
                String leaveTime = items.get(position);

                leaveTimeTV.setText(leaveTime);

                window.dismiss();
            });

            if (!window.isShowing()) {
                window.show();
            }
        });

        // When permissions are in place a tap opens the camera; otherwise the tap only requests
        // them, and the user must tap again after granting.
        documentImage.setOnClickListener(v -> {
            if (CheckingPermissionIsEnabledOrNot() == true) {
                Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                documentImgResultLauncher.launch(captureIntent);
            } else {
                RequestMultiplePermission();
            }
        });

        // Submission needs a passing validate and then a YES in the confirmation dialog before any
        // network call.
        applyBtn.setOnClickListener(v -> {
            if (validate() == false) {
                return;
            }
            openAlert();
        });
    }

    /**
     * Names a file from the current time in the yyyyMMdd_HHmmss pattern plus a fixed suffix,
     * records it in storageDir and returns a content URI for it. getUriForFile throws
     * IllegalArgumentException unless a provider with the package-name authority covers the files
     * directory.
     */
    private Uri createImageUri() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        String imageFileName = format.format(new Date()) + "_addtrack.png";
        storageDir = new File(getApplicationContext().getFilesDir(), imageFileName);
        Log.e("storageDir  ", "" + storageDir.getAbsolutePath());
        return FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName(), storageDir);
    }

    /**
     * Checks run in a fixed order, and the first failure shows its toast and returns false; isOk
     * is returned only when every check passes.
     */
    private boolean validate() {
        boolean isOk = true;

        Date cDate = null, selected = null;
        boolean backDate = false;
        try {
            // selectedDate must be in dd/MM/yyyy; a string that fails to parse is rethrown
            // unchecked rather than reported with a toast.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            Calendar calendar = Calendar.getInstance();
            cDate = calendar.getTime();
            selected = sdf.parse(selectedDate);

            // Compares the chosen day, parsed at midnight in the default time zone, with the
            // current moment, so any such day before now counts as back-dated.
            backDate = selected != null && selected.getTime() < cDate.getTime();

        } catch (ParseException e) {
            throw new RuntimeException(e);
        }

        String leaveType = leaveTypeTV.getText().toString(),
                leaveFor = leaveForTV.getText().toString(),
                reason = reasonET.getText().toString();

        // The balance text set by the leave-type popup, e.g. 0.0 after 12 of 12 days taken.
        String leaveCount = availableLeaveET.getText().toString();

        // Fields are checked in this order, each through Constants.isNotNull: type, full or half
        // day, the half when Half Day is chosen, then reason.
        if (Constants.isNotNull(leaveType) == false) {
            Toast.makeText(getApplicationContext(), "Select Leave Type", Toast.LENGTH_SHORT).show();
            return false;
        } else if (Constants.isNotNull(leaveFor) == false) {
            Toast.makeText(getApplicationContext(), "Select Leave For", Toast.LENGTH_SHORT).show();
            return false;
        } else if (leaveFor.equalsIgnoreCase("Half Day") && Constants.isNotNull(leaveTimeTV.getText().toString()) == false) {
            Toast.makeText(getApplicationContext(), "Select Leave Time", Toast.LENGTH_SHORT).show();
            return false;
        } else if (Constants.isNotNull(reason) == false) {
            Toast.makeText(getApplicationContext(), "Please fill reason", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            if (leaveType.equalsIgnoreCase("Sick Leave")) {
                // Sick leave also needs a captured photo, and this is checked before the date
                // rule, so its toast comes first.
                if (encodedImage == null || encodedImage.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Please Upload Any Medical Document", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
            // Back-dated leave is only accepted as sick or emergency leave
            if (leaveType.equalsIgnoreCase("Emergency Leave") || leaveType.equalsIgnoreCase("Sick Leave") || backDate == false) {
                // Sick and emergency leave skip the balance check
                if (!leaveType.equalsIgnoreCase("Emergency Leave") && !leaveType.equalsIgnoreCase("Sick Leave")) {
                    // Only the exact text 0.0 blocks the request here; any other balance text
                    // passes.
                    if (Constants.isNotNull(leaveCount) == true && leaveCount.equalsIgnoreCase("0.0")) {
                        Toast.makeText(getApplicationContext(), leaveType + " not available.", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                }
            } else {
                Toast.makeText(getApplicationContext(), "Sick and Emergency Leave' allowed for back date leave", Toast.LENGTH_SHORT).show();
                return false;
            }

        }
        return isOk;
    }

    /**
     * Requests every permission that CheckingPermissionIsEnabledOrNot tests, plus
     * READ_EXTERNAL_STORAGE on API 33 and above.
     */
    private void RequestMultiplePermission() {
        String[] permissionsString;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionsString = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
            };
        } else {
            permissionsString = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
            };
        }
        // Returns at once; the system dialog answers asynchronously through
        // onRequestPermissionsResult with this code.
        ActivityCompat.requestPermissions(this, permissionsString, RequestPermissionCode);

    }

    /**
     * Registered in a field initializer, so registration happens while the activity is constructed
     * and before it starts, as the Activity Result API requires. The callback receives whether a
     * picture was saved to the URI passed to launch.
     */
    ActivityResultLauncher<Uri> takePictureLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture(),
            new ActivityResultCallback<Boolean>() {
                @Override
                public void onActivityResult(Boolean result) {
                    if (result) {
                    } else {
                    }
                }
            });

    /**
     * Only reports the outcome with a toast and does not open the camera; the next tap on the
     * document image does that.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == RequestPermissionCode) {
            // grantResults follows the order of the requested array: on API 33 and above the
            // camera is at 3 and media images at 0, below 33 they are at 0 and 1.
            if (grantResults.length > 0) {
                boolean tiramisu = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
                boolean cameraPermission = grantResults[tiramisu ? 3 : 0] == PackageManager.PERMISSION_GRANTED;
                boolean extstorePermission = grantResults[tiramisu ? 0 : 1] == PackageManager.PERMISSION_GRANTED;

                // Both results must be granted for the success toast. On API 33 and above the
                // audio and video results are not consulted here, though the check made before
                // each tap still needs them.
                if (cameraPermission && extstorePermission) {
                    Toast.makeText(this, "Permission Granted", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Returns true only when every permission in the set for this API level is granted; any single
     * denial returns false, and the tap falls through to a request.
     */
    public boolean CheckingPermissionIsEnabledOrNot() {
        // On API 33 and above the three media permissions and camera are checked. Below that, camera and
        // external storage are checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int firstRantPermission = ContextCompat.checkSelfPermission(CreateLeaveActivity.this, Manifest.permission.READ_MEDIA_IMAGES);
            int secondRantPermission = ContextCompat.checkSelfPermission(CreateLeaveActivity.this, Manifest.permission.READ_MEDIA_AUDIO);
            int thirdRantPermission = ContextCompat.checkSelfPermission(CreateLeaveActivity.this, Manifest.permission.READ_MEDIA_VIDEO);
            int fourthRantPermission = ContextCompat.checkSelfPermission(CreateLeaveActivity.this, Manifest.permission.CAMERA);
            return firstRantPermission == PackageManager.PERMISSION_GRANTED &&
                    secondRantPermission == PackageManager.PERMISSION_GRANTED &&
                    thirdRantPermission == PackageManager.PERMISSION_GRANTED &&
                    fourthRantPermission == PackageManager.PERMISSION_GRANTED;
        } else {
            int cameraPermissionResult = ContextCompat.checkSelfPermission(CreateLeaveActivity.this, Manifest.permission.CAMERA);
            int extStorePermissionResult = ContextCompat.checkSelfPermission(CreateLeaveActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
            return cameraPermissionResult == PackageManager.PERMISSION_GRANTED &&
                    extStorePermissionResult == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Makes the toolbar the action bar and gives it a back arrow that calls onBackPressed.
     */
    public void initToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /**
     * Confirms before posting. YES runs sendRequest, and NO just closes the dialog, leaving the
     * form as filled.
     */
    private void openAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Do you want to Submit Leave?");
        builder.setMessage("Press Yes to Submit");
        builder.setPositiveButton("YES", (dialogInterface, i) -> {
            sendRequest();
        });
        builder.setNegativeButton("NO", (dialogInterface, i) -> {
            dialogInterface.cancel();
        });
        builder.show();
    }

    /**
     * Shows a non-cancelable progress dialog, builds the request body from the form and posts it;
     * every response and error path dismisses the dialog.
     */
    private void sendRequest() {
        SpotsDialog dialog = new SpotsDialog(this, R.style.Custom2);
        dialog.setCancelable(false);
        dialog.show();

        String leaveType = leaveTypeTV.getText().toString(),
                leaveFor = leaveForTV.getText().toString(),
                reason = reasonET.getText().toString();
        String leaveTime = leaveTimeTV.getText().toString();
        // An empty half selection, as on a full day, is sent as the text null rather than left
        // out.
        if (leaveTime.equalsIgnoreCase("")) {
            leaveTime = "null";
        }

        // 0.5 for a half day or 1 for a full day, as set by the leave-for popup.
        String totalDays = daysET.getText().toString();

        Map<String, String> params = new LinkedHashMap<>();
        params.put("EmployeeCode", EMPLOYEE_CODE);
        params.put("LeaveType", leaveType);
        params.put("LeaveFor", leaveFor);
        params.put("ReportingManager", MANAGER_ID);
        params.put("FromDate", displayDate);
        params.put("ToDate", displayDate);
        params.put("TotalDays", totalDays);
        params.put("Reason", reason);
        params.put("HalfDayTime", leaveTime);
        params.put("CreatedBy", EMPLOYEE_CODE);
        // The photo is attached only when one was captured; otherwise the FileDoc key is absent.
        if (encodedImage != null && !encodedImage.isEmpty()) {
            params.put("FileDoc", encodedImage);
        }

        JSONObject urlRequest = new JSONObject(params);
        // The single form object is wrapped in a one-element JSON array, and that array is the
        // POST body.
        JSONArray arrayRequest = new JSONArray();
        arrayRequest.put(urlRequest);

        Log.w(TAG, "checkData: " + urlRequest);
        Log.w(TAG, "checkData: " + arrayRequest);
        String url = "https://api.example/webApisafty/api/home/LeaveApply";
        Log.e(TAG, "sendRequest URL: " + url);
        Log.e(TAG, "sendRequest Array: " + arrayRequest);

        try {
            Log.wtf(TAG, "LeaveRequest URL: " + url);
            JsonArrayRequest request = new JsonArrayRequest(Request.Method.POST, url, arrayRequest,
                    response -> {
                        Log.e(TAG, "Response: " + response.toString());
                        // An empty array just closes the dialog, with no message.
                        if (response.length() > 0) {
                            try {
                                if (response.length() > 0) {
                                    for (int i = 0; i < response.length(); i++) {
                                        // Every element must carry status and Message strings; a
                                        // missing key raises JSONException, which is rethrown
                                        // unchecked.
                                        JSONObject jsonObject = (JSONObject) response.get(i);
                                        String status = jsonObject.getString("status");
                                        jsonObject.getString("Message");
                                        // Dismissed for each element. A status other than SUCCESS
                                        // ends with the dialog closed, no message, and the form
                                        // still open.
                                        dialog.dismiss();
                                        if (status.equalsIgnoreCase("SUCCESS")) {
                                            Toast.makeText(getApplicationContext(), "Leave Successfully Applied.", Toast.LENGTH_SHORT).show();
                                            // On success, opens HomePage and finishes this
                                            // activity, so the back action does not return to the
                                            // submitted form.
                                            Intent intent = new Intent(this, HomePage.class);
                                            startActivity(intent);
                                            finish();
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }

                        } else {
                            dialog.dismiss();
                        }
                    },
                    error -> {
                        // Network, timeout and HTTP failures land here, and the toast shows
                        // Volley's error message.
                        Log.d(TAG, "Server Error: " + error.getMessage());
                        dialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Error: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
            );
            // In milliseconds, so 200000 gives the first attempt 200 seconds.
            int socketTimeout = 200000;
            // The app's one request queue takes this screen's calls.
            RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();
            // One retry with backoff multiplier 1.0: Volley adds the current timeout times the
            // multiplier, so the retry waits 200000 + 200000 = 400000 ms.
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
            request.setRetryPolicy(policy);
            Log.d(TAG, "sendRequest: " + "requestQueue");
            requestQueue.add(request);
        } catch (Exception e) {
            Log.d(TAG, "getData: " + e);
        }
    }

    /**
     * Reads the whole file at audioPath into memory and returns the bytes. Any failure, such as a
     * missing file, is logged and yields null, and the stream is closed either way.
     */
    public static byte[] getByteArrayFromAudio(String audioPath) {
        try (FileInputStream file = new FileInputStream(audioPath)) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] b = new byte[1024];
            // read returns -1 at end of file, and only the readNum bytes actually filled are
            // copied, since the last chunk is usually shorter than 1024.
            for (int readNum; (readNum = file.read(b)) != -1; ) {
                bos.write(b, 0, readNum);
            }
            byte[] bytes = bos.toByteArray();
            return bytes;
        } catch (Exception e) {
            Log.d("mylog", e.toString());
        }
        return null;
    }

    /**
     * Looks up the DATA column for contentUri and returns the first row's value. Any exception,
     * including a null cursor or an empty result, returns an empty string, and the cursor is
     * closed in every case.
     */
    private String getRealPathFromURI(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } catch (Exception e) {
            Log.e("", "getRealPathFromURI Exception : " + e.toString());
            return "";
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Fetches the employee's leave counts for selectedYear with a GET. Once a non-empty array
     * arrives, Gson parses it into this.items; an empty array or an error leaves the previous list
     * in place.
     */
    private void getLeaveRequest() {
        ArrayList<AvailableLeave> items = new ArrayList<>();
        try {
            String url = "https://api.example/webApisafty/api/home/LeaveCount?EmployeeCode=" +
                    EMPLOYEE_CODE + "&Year=" + selectedYear;

            Log.wtf(TAG, "LeaveRequest URL: " + url);
            JsonArrayRequest request = new JsonArrayRequest(url, response -> {
                Log.e(TAG, "Response: " + response);
                if (response.length() > 0) {
                    // TypeToken carries the generic List<AvailableLeave> type, which a plain class
                    // literal would lose to erasure.
                    Type type = new TypeToken<List<AvailableLeave>>() {
                    }.getType();
                    this.items = new Gson().fromJson(response.toString(), type);
                }
            }, error -> {
                Log.d(TAG, "Server Error: " + error.getMessage());
            });
            int socketTimeout = 200000;
            // Uses the same 200-second timeout and single retry as sendRequest.
            RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
            request.setRetryPolicy(policy);
            Log.d(TAG, "sendRequest: " + "requestQueue");
            requestQueue.add(request);
        } catch (Exception e) {
            Log.d(TAG, "getData: " + e);
        }
    }
}
