/*
 * Signs a user in and syncs company data before the home screen opens. If preferences already hold
 * a user id, it goes straight to HomePage; otherwise it requests phone and location permissions
 * and checks that GPS is on. Sign in validates both fields, shows a blocking progress dialog,
 * posts the credentials with the version code and a device id, and copies a successful reply into
 * AppPreferences. Admin, Manager and HR users then run a chain of Volley downloads, each step
 * starting the next, that fills local tables before HomePage opens. The progress dialog and the
 * userData set in login() are shared by all these callbacks.
 */
package com.obrelix.addtrack;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.obrelix.addtrack.database.DatabaseHandler;
import com.obrelix.addtrack.home.HomePage;
import com.obrelix.addtrack.model.Branch;
import com.obrelix.addtrack.model.Category;
import com.obrelix.addtrack.model.Client;
import com.obrelix.addtrack.model.Department;
import com.obrelix.addtrack.model.Engineer;
import com.obrelix.addtrack.model.LoginResp;
import com.obrelix.addtrack.model.Service;
import com.obrelix.addtrack.model.UserData;
import com.obrelix.addtrack.model.UserDetails;
import com.obrelix.addtrack.retrofit.ApiFactory;
import com.obrelix.addtrack.util.AppPreferences;
import com.obrelix.addtrack.util.ConnectivityReceiver;
import com.obrelix.addtrack.util.GPSTracker;
import com.obrelix.addtrack.util.GlobalClass;
import com.obrelix.addtrack.util.dialog.SpotsDialog;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonArrayRequest;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.google.android.gms.auth.api.credentials.CredentialsOptions;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.Priority;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the form views, the progress dialog and the request body as fields because several
 * asynchronous callbacks read them later. Retrofit and Volley deliver those callbacks on the main
 * thread, so each field has to be set before the request that reads it is sent.
 */
public class LoginActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener {
    /**
     * Request code passed to startResolutionForResult in enableLoc and matched in
     * onActivityResult, so the answer from the system location-settings dialog can be told apart
     * from other activity results.
     */
    private static final int REQ_CODE_GPS = 456;
    /**
     * Request code for the runtime permission prompt; onRequestPermissionsResult ignores any
     * result that carries another code.
     */
    public final static int RequestPermissionCode = 7;
    /**
     * Trimmed user id and password, refilled by validate() on every sign-in press and then copied
     * into userData by login().
     */
    String user_id;
    String pass;
    EditText password;
    Button sign_in;
    TextView register, ver;
    String TAG = "LoginActivity";
    String versionName;
    /**
     * Request body for the login endpoints. login() builds a new one on each attempt, loginNewApi
     * adds the version and device id, and getBranch reads the user id from it again, so the whole
     * sync chain depends on it.
     */
    UserData userData;
    DatabaseHandler db;
    /**
     * Installed version code, read in onCreate. It is sent as the AppVersion text and compared
     * with the version the server returns.
     */
    private int versionCode = 0;
    private AppPreferences appPreferences;
    private EditText userid;
    /**
     * Non-cancelable dialog shown by login(). Each response path of loginNewApi dismisses it, and
     * getClient dismisses it again if it is still set.
     */
    private SpotsDialog progressDialog;
    private ActivityResultLauncher<String[]> permissionResultLauncher;
    /**
     * Registered in init and launched by phoneSelection; its callback writes the picked phone
     * number into the user id field.
     */
    private ActivityResultLauncher<IntentSenderRequest> hintResultLauncher;
    private FusedLocationProviderClient fusedLocationProviderClient;
    /**
     * Callback handed to requestLocationUpdates in enableLoc. It is kept so onDestroy can pass the
     * same instance to removeLocationUpdates.
     */
    private LocationCallback locationCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Keeps the keyboard closed when the screen opens, even though the user id field can take
        // focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        PackageInfo packageInfo = GlobalClass.Companion.getPackageInfo(getApplicationContext());
        versionCode = packageInfo.versionCode;

        // Local database handle that the sync steps use to store departments, branches, engineers,
        // services, expense categories and clients.
        db = new DatabaseHandler(this);

        appPreferences = AppPreferences.getInstance();
        // The empty default means nobody has logged in. loginNewApi writes this key on success, so
        // any non-empty value marks an existing session.
        String userId = appPreferences.getString("user_id", "");
        if (!userId.equalsIgnoreCase("")) {
            Intent intent = new Intent(LoginActivity.this, HomePage.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // NEW_TASK together with CLEAR_TASK removes this screen and anything under it from the
            // back stack, so Back from HomePage leaves the app instead of coming back to login.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }

        // init has to run before the listeners below are attached, because it is where sign_in and
        // register are looked up.
        init();


        // 🔹 Permission check
        if (!CheckingPermissionIsEnabledOrNot()) {
            RequestMultiplePermission();
        }

        // 🔹 Login button
        sign_in.setOnClickListener(view -> {
            // Sign in needs both a connection and the full permission set. When permissions are
            // missing, the prompt is opened again instead of logging in, and the user has to press
            // sign in again after granting.
            if (GlobalClass.Companion.isInternetOn(LoginActivity.this)) {
                if (CheckingPermissionIsEnabledOrNot()) {
                    login();
                } else {
                    RequestMultiplePermission();
                }
            } else {
                Toast.makeText(getApplicationContext(), R.string.no_internet_connection_available, Toast.LENGTH_SHORT).show();
            }
        });

        // 🔹 Register Button Click
        register.setOnClickListener(view -> {

            // Registration opens only when online; offline, an alert is shown instead of a toast.
            if(GlobalClass.Companion.isInternetOn(LoginActivity.this)) {
                Intent intent = new Intent(getApplicationContext(), RegisterActivity.class);
                startActivity(intent);
            } else {
                GlobalClass.Companion.ShowAlert(LoginActivity.this, getString(R.string.no_internet_connection_available));
            }



        });


        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            hasGPSDevice(LoginActivity.this);
        }

        // hasGPSDevice reports whether the hardware provider exists, not whether it is switched
        // on. A device without one only gets this toast.
        if (!hasGPSDevice(LoginActivity.this)) {
            Toast.makeText(LoginActivity.this, "Gps not Supported", Toast.LENGTH_SHORT).show();
        }

        // The settings check in enableLoc runs only when the GPS provider exists but is off. The
        // else branch is taken both when GPS is on and when the device lists no GPS provider.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER) && hasGPSDevice(LoginActivity.this)) {
            Log.d(TAG, "Gps not enabled");
            Toast.makeText(LoginActivity.this, "Gps not enabled", Toast.LENGTH_SHORT).show();
            enableLoc();
        } else {
            Log.d(TAG, "Gps already enabled");
            // GPSTracker is asked for a fix here only so it can be logged. When GPSTracker reports
            // that no location can be read, its own settings alert is shown.
            GPSTracker gpsTracker = new GPSTracker(LoginActivity.this);
            if (gpsTracker.canGetLocation()) {
                double latitude = gpsTracker.getLatitude();
                double longitude = gpsTracker.getLongitude();
                Log.wtf(TAG, "GetLocation: " + latitude + "////" + longitude);
            } else {
                gpsTracker.showSettingsAlert();
            }
        }

        RequestMultiplePermission();
    }

    /**
     * Binds the views, shows the installed version name and registers the phone-number hint
     * launcher. The launcher is registered here, during onCreate, because
     * registerForActivityResult throws once the activity has started.
     */
    public void init() {
        // 🔹 Init UI
        userid = findViewById(R.id.userid);
        password = findViewById(R.id.password);
        sign_in = findViewById(R.id.sign_in);
        ver = findViewById(R.id.version);
        register = findViewById(R.id.register);

        try {
            PackageInfo info = null;
            info = getPackageManager().getPackageInfo(getPackageName(), 0);
            // The label reads "Version : " followed by versionName, for example "Version : 2.1".
            // Looking up this app's own package is not expected to fail, so the checked exception
            // is rethrown as an unchecked one.
            versionName = "Version : " + info.versionName;
            ver.setText(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }


        hintResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartIntentSenderForResult(),
                result -> {
                    // There are three outcomes. OK with a credential fills the field; OK without
                    // data or without a credential shows the no-number alert and makes the field
                    // editable; any other result code, such as the user backing out, shows the
                    // alert without touching focus.
                    if (result.getResultCode() == RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                            if (credential != null) {
                                String phoneNumber = credential.getId();
                                // ✅ Ensure phone number is not null before proceeding
                                if (GlobalClass.Companion.isNotNull(phoneNumber)) {
                                    Log.e("number : ", phoneNumber);
                                    // Removes the country prefix and surrounding spaces so the
                                    // number fits the exact 10-character rule in validate. For
                                    // example, "+91 0123456789" becomes " 0123456789" after
                                    // replace and "0123456789" after trim.
                                    userid.setText(phoneNumber.replace("+91", "").trim());
                                }
                            } else {
                                showNoSimOrPhoneNumberAlert(true);
                            }
                        } else {
                            showNoSimOrPhoneNumberAlert(true);
                        }
                    } else {
                        showNoSimOrPhoneNumberAlert(false);
                    }
                }
        );

    }


    /**
     * Builds the permission list in a fixed order. onRequestPermissionsResult reads grantResults
     * by position: index 0 is phone state, 1 fine location, 2 coarse location, 3 call phone and 4
     * phone numbers. Changing this order means changing those indices too.
     */
    private void RequestMultiplePermission() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.READ_PHONE_STATE);
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissions.add(Manifest.permission.CALL_PHONE);

        // READ_PHONE_NUMBERS exists only from Android 8.0 (API 26), so older devices are asked for
        // four permissions instead of five.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            permissions.add(Manifest.permission.READ_PHONE_NUMBERS);
        }

        ActivityCompat.requestPermissions(
                LoginActivity.this,
                permissions.toArray(new String[0]), // pass as String[]
                RequestPermissionCode
        );
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Results are read only for this screen's request code and only when the system returned
        // at least one entry.
        if (requestCode == RequestPermissionCode && grantResults.length > 0) {
            boolean readPhoneState = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean fineLocation = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            boolean coarseLocation = grantResults[2] == PackageManager.PERMISSION_GRANTED;
            boolean callPhone = grantResults[3] == PackageManager.PERMISSION_GRANTED;
            // READ_PHONE_NUMBERS is only requested on Android 8.0 and above
            boolean readPhoneNumbers = true;

            // readPhoneNumbers starts as true, so a missing fifth entry, as on devices below 8.0,
            // does not count as a denial.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && grantResults.length > 4) {
                readPhoneNumbers = grantResults[4] == PackageManager.PERMISSION_GRANTED;
            }

            // A single denial among the checked permissions is enough for the toast. Nothing is
            // retried from here; the next sign-in press asks again.
            if (!readPhoneState || !fineLocation || !coarseLocation || !callPhone || !readPhoneNumbers) {
                Toast.makeText(LoginActivity.this, "Permission Denied", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Returns true only when every permission that RequestMultiplePermission asks for on this
     * Android version is granted.
     */
    public boolean CheckingPermissionIsEnabledOrNot() {
        int ReadPhoneState = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_PHONE_STATE);
        int AccessFineLoc = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        int AccessCoarseLoc = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
        int CallPhone = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE);

        // PERMISSION_GRANTED is 0, so starting at 0 lets devices below Android 8.0, which never
        // check READ_PHONE_NUMBERS, pass the final test.
        int ReadPhoneNumbers = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ReadPhoneNumbers = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_PHONE_NUMBERS);
        }

        return ReadPhoneState == PackageManager.PERMISSION_GRANTED &&
                AccessFineLoc == PackageManager.PERMISSION_GRANTED &&
                AccessCoarseLoc == PackageManager.PERMISSION_GRANTED &&
                CallPhone == PackageManager.PERMISSION_GRANTED &&
                ReadPhoneNumbers == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Opens the system phone-number picker. The picked number does not come back here; it arrives
     * in the hintResultLauncher callback registered in init.
     */
    private void phoneSelection() {
        // 🔹 Step 1: HintRequest
        HintRequest hintRequest = new HintRequest.Builder()
                .setPhoneNumberIdentifierSupported(true)
                .build();

        // 🔹 Step 2: Credentials Options (Force Save Dialog)
        CredentialsOptions credentialsOptions = new CredentialsOptions.Builder()
                .forceEnableSaveDialog()
                .build();

        // 🔹 Step 3: CredentialsClient
        CredentialsClient credentialsClient = Credentials.getClient(getApplicationContext(), credentialsOptions);

        // 🔹 Step 4: Hint Picker Intent
        PendingIntent pendingIntent = credentialsClient.getHintPickerIntent(hintRequest);

        // 🔹 Step 5: Launch Activity Result
        IntentSenderRequest intentSenderRequest = new IntentSenderRequest.Builder(pendingIntent.getIntentSender()).build();
        // The launcher uses the StartIntentSenderForResult contract, which takes an IntentSender
        // wrapped in an IntentSenderRequest rather than a plain Intent.
        hintResultLauncher.launch(intentSenderRequest);
    }

    /**
     * isUserIDFocusable is true when the picker returned OK without a number, so the user id field
     * is made focusable for typing. After a cancelled picker, focus is left as it is.
     */
    private void showNoSimOrPhoneNumberAlert(boolean isUserIDFocusable) {
        new AlertDialog.Builder(this)
                .setTitle("No Phone Number Found")

                .setMessage("It seems there is no SIM card or no phone number associated with this device.")
                .setPositiveButton("OK", (dialog, which) -> {
                    dialog.dismiss();
                    // Optionally set focus to user ID field
                    if (isUserIDFocusable) {
                        userid.setFocusableInTouchMode(true);
                        userid.setFocusable(true);
                    }
                })
                .show();
    }

    // GPS  MODULE

    private boolean hasGPSDevice(Context context) {
        // A missing location service counts as no GPS. Otherwise the answer is whether GPS appears
        // among all providers, whether enabled or not.
        final LocationManager mgr = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (mgr == null)
            return false;
        final List<String> providers = mgr.getAllProviders();
        return providers.contains(LocationManager.GPS_PROVIDER);
    }

    /**
     * Asks the location settings API whether the device meets this request. If it does and fine
     * location is granted, updates start. If it does not but can be fixed, the system shows a
     * dialog whose answer arrives in onActivityResult.
     */
    private void enableLoc() {
        // Asks for high accuracy with a 100 ms interval, but no two updates closer than 5000 ms
        // apart and batching of up to 30000 ms. setWaitForAccurateLocation(false) lets early
        // low-accuracy fixes through instead of holding them back.
        LocationRequest locationRequest = new LocationRequest.Builder(
                Priority.PRIORITY_HIGH_ACCURACY, 100)
                .setWaitForAccurateLocation(false)
                .setMinUpdateIntervalMillis(5000)
                .setMaxUpdateDelayMillis(30000)
                .build();


        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);

        SettingsClient client = LocationServices.getSettingsClient(this);
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

        task.addOnCompleteListener(task1 -> {
            try {
                // getResult(ApiException.class) rethrows a failed check as ApiException, which
                // sends the settings-not-satisfied cases into the catch block below.
                LocationSettingsResponse response = task1.getResult(ApiException.class);
                // Location settings are satisfied, you can now request location updates

                // Start requesting location updates
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(LoginActivity.this);
                    // The callback discards every result. Assigning it to locationCallback in the
                    // same expression is what lets onDestroy find and remove these updates.
                    fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback = new LocationCallback() {
                        @Override
                        public void onLocationResult(@NonNull LocationResult locationResult) {
                        }
                    }, null);
                }
            } catch (ApiException exception) {
                // Only RESOLUTION_REQUIRED leads to an action; any other status code passes
                // through the switch with no effect, and the screen stays open.
                switch (exception.getStatusCode()) {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied, but this can be fixed
                        try {
                            ResolvableApiException resolvable = (ResolvableApiException) exception;
                            // Shows the system dialog that asks the user to turn location on. The
                            // answer comes back through onActivityResult with REQ_CODE_GPS.
                            resolvable.startResolutionForResult(LoginActivity.this, REQ_CODE_GPS);
                        } catch (IntentSender.SendIntentException e) {
                            // Ignore the error.
                        } catch (ClassCastException e) {
                            // Ignore, should be an impossible error.
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Location settings are not satisfied, but there is no way to fix the settings
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Declining the location dialog closes the login screen, so sign-in cannot continue with
        // GPS refused there. Results for any other request code are passed over.
        if (requestCode == REQ_CODE_GPS) {
           if (resultCode != RESULT_OK) {
             finish();
           }
        }
    }

    //  GPS MODULE END

    private boolean checkConnection() {
        return ConnectivityReceiver.isConnected();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The updates asked for in enableLoc end with this screen.
        if (locationCallback != null) {
            // fusedLocationProviderClient is assigned in the same branch that sets
            // locationCallback, so the non-null check on the callback also covers the client.
            fusedLocationProviderClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
    }

    /**
     * On a validation failure, errors appear on the fields and in a toast, and no request is sent.
     * Otherwise the non-cancelable dialog is shown before the request, so Back cannot close it
     * while the call runs.
     */
    public void login() {
        Log.d(TAG, "Login :3");
        if (!validate()) {
            onLoginFailed();
            return;
        } else {
            Log.d(TAG, "login: 5");
            // A new UserData is made on every attempt, so values added by loginNewApi in an
            // earlier try are overwritten rather than reused.
            userData = new UserData();
            progressDialog = new SpotsDialog(this, R.style.Custom1);
            progressDialog.setCancelable(false);
            progressDialog.show();

            userData.setUserid(user_id);
            userData.setPassword(pass);


            // From here the flow continues only through the Retrofit callbacks in loginNewApi;
            // this method returns right after the call is queued.
            loginNewApi();
        }
    }

    public void onLoginFailed() {
        Toast.makeText(getBaseContext(), "Check your UserName & Password", Toast.LENGTH_LONG).show();
    }

    /**
     * Both checks always run, so both fields can show an error at once, and the trimmed values are
     * kept in user_id and pass. The user id must be exactly 10 characters of any kind:
     * "0123456789" passes, while "012345678" and "+910123456789" fail. The password only needs one
     * non-space character.
     */
    public boolean validate() {
        boolean valid = true;
        Log.d(TAG, "validate: 4");
        user_id = userid.getText().toString().trim();
        pass = password.getText().toString().trim();

        if (user_id.length() != 10) {
            userid.setError("Enter a valid UserId");
            valid = false;
        } else {
            userid.setError(null);
        }

        if (pass.isEmpty()) {
            password.setError("Enter a valid password");
            valid = false;
        } else {
            password.setError(null);
        }

        return valid;
    }

    /**
     * Completes userData with the version code as text (42 becomes "42") and the device id, then
     * sends it through Retrofit. The reply chooses between the upgrade prompt, storing the
     * session, or an error message.
     */
    private void loginNewApi() {
        String androidID = getDeviceId(LoginActivity.this);
        userData.setAppVersion(versionCode+"");
        userData.setDeviceId(androidID);

        Call<LoginResp> call = ApiFactory.Companion.retrofitAPI().loginNew(userData);

        call.enqueue(new Callback<LoginResp>() {
            @Override
            public void onResponse(Call<LoginResp> call, Response<LoginResp> response) {

                // Retrofit gives a null body for a non-2xx status or an empty body; that case
                // falls to the generic failure toast below.
                LoginResp resp = response.body();

                    if (resp != null) {

                        String message = resp.getMessage();
                        // When success is false, the server's own message is shown in an alert and
                        // nothing is stored.
                        if (resp.getSuccess()) {
                            // Only the first entry of data is read; any further entries are
                            // ignored.
                            UserDetails details = resp.getData().get(0);

                            Log.wtf(TAG, "response: " + details.getResponse());

                            String userResponse = details.getResponse();
                            String userID = details.getUserid();
                            String userName = details.getUserName();
                            String companyName = details.getCompanyName();
                            String companyCode = details.getCompanyCode();
                            String branchName = details.getBranchName();
                            String branchCode = details.getBranchCode();
                            String userType = details.getUserType();
                            String managerId = details.getManagerId();
                            String manageName = details.getManagerName();
                            String dataCollection = details.getDataCollection();
                            String category = details.getCatagory();
                            String categoryCode = details.getCatagoryCode();
                            String employeeCode = details.getEmployeeCode();
                            String appVersion = details.getAppVersion();
                            if (GlobalClass.Companion.isNotNull(appVersion)) {
                                // The server version is compared as text with the local code,
                                // ignoring case, so any difference blocks login, whether the
                                // server's value is higher or lower. For example, server "43"
                                // against local 42 shows the prompt, nothing is saved, and the
                                // next launch shows the login screen again.
                                if (!appVersion.equalsIgnoreCase(versionCode + "")) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
                                    builder.setTitle("Upgrade Now!");
                                    builder.setMessage("There is newer version of this application available,click Yes to upgrade now!");
                                    builder.setCancelable(false);
                                    // The dialog cannot be closed with Back; its only button
                                    // dismisses it and opens the app's store page through a view
                                    // intent. No session is written on this path.
                                    builder.setPositiveButton("OK", (dialogInterface, i) -> {
                                        final String appPackageName = "com.obrelix.addtrack";
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
                                        startActivity(intent);

                                    });
                                    AlertDialog alert11 = builder.create();
                                    alert11.show();
                                } else {
                                    // These keys are read elsewhere in the app. user_id is also
                                    // the key onCreate checks to skip this screen, so writing it
                                    // is what makes the login last across launches.
                                    appPreferences.put("user_id", userID);
                                    appPreferences.put("user_name", userName);
                                    appPreferences.put("comp_name", companyName);
                                    appPreferences.put("comp_code", companyCode);
                                    appPreferences.put("branch_name", branchName);
                                    appPreferences.put("branch_code", branchCode);
                                    appPreferences.put("managerId", managerId);
                                    appPreferences.put("managerName", manageName);
                                    appPreferences.put("type", userType);
                                    appPreferences.put("dataCollection", dataCollection);
                                    appPreferences.put("category", category);
                                    appPreferences.put("category_code", categoryCode);
                                    appPreferences.put("KEY_APP_VERSION", appVersion);
                                    appPreferences.put("EmployeeCode", employeeCode);
                                    Log.wtf(TAG, "TYPE::: " + userResponse);
                                    Toast.makeText(getApplicationContext(), "Login Success", Toast.LENGTH_SHORT).show();
                                    // Admin, Manager and HR accounts first download company data,
                                    // starting with getDepartment; every other type opens HomePage
                                    // at once. Both routes end with the same "login" extra that
                                    // getClient sends at the end of the chain.
                                    if (userType.equalsIgnoreCase("Admin")) {
                                        getDepartment(companyCode);
                                    } else if (userType.equalsIgnoreCase("Manager") || userType.equalsIgnoreCase("HR")) {
                                        getDepartment(companyCode);
                                    } else {
                                        Intent intent = new Intent(LoginActivity.this, HomePage.class);
                                        intent.putExtra("login", "just");
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            }
                            // Dismissed here for both the upgrade path and the stored-session
                            // path. For accounts that start the sync chain, the remaining
                            // downloads continue after the dialog has gone.
                            progressDialog.dismiss();
                        } else {
                            GlobalClass.Companion.ShowAlert(LoginActivity.this, message);
                            progressDialog.dismiss();

                        }
                    } else {
                        progressDialog.dismiss();
                        // Reached when Retrofit delivered a response without a usable body. It
                        // shows the same message as a transport failure below.
                        Toast.makeText(getApplicationContext(), "Login failed, please try again", Toast.LENGTH_SHORT).show();
                    }


            }

            @Override
            public void onFailure(@NonNull Call<LoginResp> call, @NonNull Throwable t) {
                // Network errors and response conversion errors end here. Closing the dialog lets
                // the user press sign in again.
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Login failed, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Volley version of the login call. It puts the request fields into a JSON map, posts them,
     * and expects an array of user records in reply.
     */
    private void sendRequest(String userid, String password) {
        String androidID = getDeviceId(LoginActivity.this);
        Map<String, String> map = new HashMap<String, String>();
        map.put("username", userid.trim());
        map.put("password", password.trim());
        map.put("AppVersion", versionCode + "");
        map.put("DeviceId", "8ab7550cbde4316a");
        JSONObject jsonobject = new JSONObject(map);


        String url = "https://service.example/webApisafty/api/home/Login?username=" + userid + "&DeviceId=" + androidID + "&AppVersion=" + versionCode + "&password=" + password;

        // Logged copies leave out the password
        JSONObject loggable = new JSONObject(map);
        loggable.remove("password");
        Log.wtf(TAG, "sendRequest: " + loggable.toString());
        Log.wtf(TAG, "URL: " + url.substring(0, url.indexOf("&password=")));
        final JsonArrayRequest jsonArrayRequest = new JsonArrayRequest
                (Request.Method.POST, url, jsonobject.names(), response -> {
                    Log.wtf(TAG, response.toString());
                    JSONObject object;
                    String response1;
                    try {
                        if (response.length() > 0) {
                            // Each record in the array is handled in turn. getString throws
                            // JSONException when a key is missing, which stops the loop and closes
                            // the dialog in the catch block.
                            for (int i = 0; i < response.length(); i++) {

                                object = (JSONObject) response.get(i);
                                response1 = object.getString("response");
                                final String userid1 = object.getString("userid");

                                final String username = object.getString("UserName");
                                final String companyname = object.getString("CompanyName");
                                final String companycode = object.getString("CompanyCode");
                                final String branchname = object.getString("BranchName");
                                final String branchcode = object.getString("BranchCode");
                                final String type = object.getString("UserType");
                                final String managerId = object.getString("ManagerId");
                                final String managerName = object.getString("ManagerName");
                                final String dataCollection = object.getString("DataCollection");
                                final String category = object.getString("Catagory");
                                final String categoryCode = object.getString("CatagoryCode");
                                final String employeeCode = object.getString("EmployeeCode");
                                final String appVersion = object.getString("AppVersion");

                                // "Success" stores the session and opens HomePage, with no version
                                // check and no sync chain. "Fail" shows the contact-admin toast,
                                // and any other value restarts the screen through errorResponce.
                                if (response1.equalsIgnoreCase("Success")) {
                                    //-------------User Data Store-------------
                                    appPreferences.put("user_id", userid1);
                                    appPreferences.put("user_name", username);
                                    appPreferences.put("comp_name", companyname);
                                    appPreferences.put("comp_code", companycode);
                                    appPreferences.put("branch_name", branchname);
                                    appPreferences.put("branch_code", branchcode);
                                    appPreferences.put("managerId", managerId);
                                    appPreferences.put("managerName", managerName);
                                    appPreferences.put("type", type);
                                    appPreferences.put("dataCollection", dataCollection);
                                    appPreferences.put("category", category);
                                    appPreferences.put("category_code", categoryCode);
                                    appPreferences.put("KEY_APP_VERSION", appVersion);
                                    appPreferences.put("EmployeeCode", employeeCode);
                                    Log.wtf(TAG, "TYPE::: " + object.getString("response"));
                                    Toast.makeText(getApplicationContext(), "Login Success", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(LoginActivity.this, HomePage.class);
                                    intent.putExtra("login", "just");
                                    startActivity(intent);
                                    finish();


                                } else if (response1.equalsIgnoreCase("Fail")) {
                                    Toast.makeText(getApplicationContext(), "Please Contact with Admin for Username and Password", Toast.LENGTH_SHORT).show(); // here invalid user id and password
                                    progressDialog.dismiss();
                                } else {
                                    errorResponce();
                                    progressDialog.dismiss();
                                }


                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                    }


                }, error -> {
                    // Any Volley error closes the dialog and then restarts the login screen
                    // through errorResponce.
                    Log.wtf(TAG, "Error==" + error);

                    VolleyLog.d(TAG, "Error: " + error.getMessage());
                    NetworkResponse networkResponse = error.networkResponse;
                    if (error instanceof ServerError && networkResponse != null) {
                        try {
                            String res = new String(networkResponse.data,
                                    HttpHeaderParser.parseCharset(networkResponse.headers, "utf-8"));
                        } catch (UnsupportedEncodingException e1) {
                            // Couldn't properly decode data to string
                            Log.wtf(TAG, "decode data Error==" + e1.getMessage());
                        } catch (Exception e2) {
                            Log.wtf(TAG, "JSONObjectdata Error==" + e2.getMessage());
                        }
                    }
                    progressDialog.dismiss();
                    errorResponce();
                }) {
            // Sets the Content-Type sent with this POST body.
            @Override
            public String getBodyContentType() {
                return "application/json; charset=UTF-8";
            }
        };
        // Add the request to the RequestQueue.
        GlobalClass.Companion.getRequestQueue().add(jsonArrayRequest);
        Log.wtf(TAG, "sendRequest: 10");

    }

    /**
     * Shows the contact-admin toast, then starts a fresh LoginActivity and finishes this one,
     * which clears both fields and their error marks. The new instance runs onCreate from the
     * start, including the stored-session check.
     */
    public void errorResponce() {
        Toast.makeText(getApplicationContext(), "Please Contact with Admin for Username and Password", Toast.LENGTH_SHORT).show();
        Intent i = new Intent(LoginActivity.this, LoginActivity.class);
        startActivity(i);
        finish();
    }

    /**
     * List-based login variant. The reply is an array of UserDetails whose first entry carries a
     * "Success", "Fail" or other response string. On Success it applies the same version check and
     * session storage as loginNewApi, but only Admin and Manager start the sync chain; HR goes
     * straight to HomePage here.
     */
    private void loginApi() {
        String androidID = getDeviceId(LoginActivity.this);
        Map<String, String> map = new HashMap<String, String>();

        userData.setAppVersion(versionCode+"");
        userData.setDeviceId(androidID);
        // The call is enqueued only when the Retrofit factory returned one; otherwise this method
        // does nothing further.
        Call<ArrayList<UserDetails>> call = ApiFactory.Companion.retrofitAPI().login(userData);
        if (call != null) {
        call.enqueue(new Callback<ArrayList<UserDetails>>() {
            @Override
            public void onResponse(Call<ArrayList<UserDetails>> call, Response<ArrayList<UserDetails>> response) {
                ArrayList<UserDetails> details = response.body();
                if(details!=null)
                {

                    UserDetails details1 = details.get(0);
                    Log.wtf(TAG, "response: "+details1.getResponse());
                    String userResponse = details1.getResponse();
                    String userID = details1.getUserid();
                    String userName = details1.getUserName();
                    String companyName = details1.getCompanyName();
                    String companyCode = details1.getCompanyCode();
                    String branchName = details1.getBranchName();
                    String branchCode = details1.getBranchCode();
                    String userType = details1.getUserType();
                    String managerId = details1.getManagerId();
                    String manageName = details1.getManagerName();
                    String dataCollection = details1.getDataCollection();
                    String category = details1.getCatagory();
                    String categoryCode = details1.getCatagoryCode();
                    String employeeCode = details1.getEmployeeCode();
                    String appVersion = details1.getAppVersion();
                    if(userResponse.equalsIgnoreCase("Success"))
                    {
                        if (GlobalClass.Companion.isNotNull(appVersion)) {
                            if (!appVersion.equalsIgnoreCase(versionCode + "")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
                                builder.setTitle("Upgrade Now!");
                                builder.setMessage("There is newer version of this application available,click Yes to upgrade now!");
                                builder.setCancelable(false);
                                builder.setPositiveButton("OK", (dialogInterface, i) -> {
                                    final String appPackageName = "com.obrelix.addtrack";
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
                                    startActivity(intent);

                                });
                                AlertDialog alert11 = builder.create();
                                alert11.show();
                            } else {
                                //-------------User Data Store-------------
                                appPreferences.put("user_id", userID);
                                appPreferences.put("user_name", userName);
                                appPreferences.put("comp_name", companyName);
                                appPreferences.put("comp_code", companyCode);
                                appPreferences.put("branch_name", branchName);
                                appPreferences.put("branch_code", branchCode);
                                appPreferences.put("managerId", managerId);
                                appPreferences.put("managerName", manageName);
                                appPreferences.put("type", userType);
                                appPreferences.put("dataCollection", dataCollection);
                                appPreferences.put("category", category);
                                appPreferences.put("category_code", categoryCode);
                                appPreferences.put("KEY_APP_VERSION", appVersion);
                                appPreferences.put("EmployeeCode", employeeCode);
                                Log.wtf(TAG, "TYPE::: " + userResponse);
                                Toast.makeText(getApplicationContext(), "Login Success", Toast.LENGTH_SHORT).show();
                                if (userType.equalsIgnoreCase("Admin")) {
                                    getDepartment(companyCode);
                                } else if (userType.equalsIgnoreCase("Manager")) {
                                    getDepartment(companyCode);
                                } else {
                                    Intent intent = new Intent(LoginActivity.this, HomePage.class);
                                    intent.putExtra("login", "just");
                                    startActivity(intent);
                                    finish();
                                }
                            }
                            progressDialog.dismiss();
                        }
                    }
                    else  if (userResponse.equalsIgnoreCase("Fail")) {
                        Toast.makeText(getApplicationContext(), "Please Contact with Admin for Username and Password", Toast.LENGTH_SHORT).show(); // here invalid user id and password
                        progressDialog.dismiss();
                    } else {
                        errorResponce();
                        progressDialog.dismiss();
                    }
                }

            }

            @Override
            public void onFailure(@NonNull Call<ArrayList<UserDetails>> call, @NonNull Throwable t) {
                // On a transport failure, only the dialog is closed, with no message shown.
                progressDialog.dismiss();
            }
        });
        }
    }

    /**
     * From Android 9 (API 28), the ANDROID_ID setting is returned. On older versions the telephony
     * device id is preferred, and ANDROID_ID is used when that returns null.
     */
    public String getDeviceId(Context context) {
        String deviceId;
        // Android 9+ support
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } else {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            // Permission check before accessing IMEI
            ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
            if (manager.getDeviceId() != null)
                deviceId = manager.getDeviceId();
            else
                deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return deviceId;
    }

    /**
     * First step of the sync chain: departments, then branches, engineers, service types, expense
     * categories and clients. Each step fetches one list for the company and then calls the next,
     * whether the list was full, empty or the request failed, so one failing endpoint does not
     * keep the user from reaching HomePage.
     */
    private void getDepartment(String companyCode) {
        try {

            String url = "https://service.example/webApisafty/api/home/GetAllDepartment?companycode=" + companyCode;
            Log.wtf(TAG, "DEPT URL: " + url);

            // A JsonArrayRequest built with only a URL sends a GET. Volley delivers the listener
            // on the main thread, so the database writes below also run there.
            final JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, response -> {

                Log.wtf(TAG, "Response: " + response);

                if (response.length() > 0) {
                    List<Department> departmetArrayList;
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<Department>>() {
                    }.getType();
                    // The TypeToken keeps the element type, so Gson builds Department objects
                    // instead of generic maps.
                    departmetArrayList = gson.fromJson(response.toString(), listType);
                    db.insertDepartment(departmetArrayList);
                    getBranch(companyCode);
                } else {
                    getBranch(companyCode);
                }
            }, error -> {
                Log.d(TAG, "Server Error: " + error.getMessage());

                getBranch(companyCode);

            });


            //Getting request queue
            RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();

            // Timeout 200000 ms, one retry, multiplier 1. Volley adds timeout × multiplier to the
            // timeout before each retry, so the retry waits 400000 ms, and an unresponsive server
            // can hold this step for about 600 seconds before the error listener moves on. Every
            // step uses the same policy.
            jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(200000, 1, 1));
            //Adding request to the queue
            Log.d(TAG, "sendRequest: requestQueue");
            requestQueue.add(jsonArrayRequest);
        } catch (Exception e) {
            // If building or queueing the request throws, the exception is only logged and no
            // later step is called, so the chain ends at this step.
            Log.d(TAG, "getData: " + e);
        }

    }


    /**
     * Second step. After storing branches, it asks for the signed-in user's own record, passing
     * the user id typed at login.
     */
    private void getBranch(String companyCode) {
        try {

            String url = "https://service.example/webApisafty/api/home/GetAllBranch?companycode=" + companyCode;
            Log.wtf(TAG, "BRANCH URL: " + url);

            final JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, response -> {

                Log.wtf(TAG, "Response: " + response);

                if (response.length() > 0) {
                    List<Branch> branchArrayList;
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<Branch>>() {
                    }.getType();
                    branchArrayList = gson.fromJson(response.toString(), listType);
                    db.inserBranch(branchArrayList);

                    // userData is read here, long after login() set it, so it has to stay in place
                    // while the chain runs.
                    getEngineer(companyCode, userData.getUserid());
                } else {
                    getEngineer(companyCode, userData.getUserid());
                }
            }, error -> {
                Log.d(TAG, "Server Error: " + error.getMessage());
                getEngineer(companyCode, userData.getUserid());

            });


            //Getting request queue
            RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();

            jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(200000, 1, 1));
            //Adding request to the queue
            Log.d(TAG, "sendRequest: requestQueue");
            requestQueue.add(jsonArrayRequest);
        } catch (Exception e) {
            Log.d(TAG, "getData: " + e);
        }
    }

    /**
     * Third step. The employeeCode argument is sent as the mobile query value; getBranch passes
     * the login user id into it.
     */
    private void getEngineer(String companyCode, String employeeCode) {

        try {

            String url = "https://service.example/webApisafty/api/home/GetEmployeeDtls?companycode=" + companyCode + "&mobile=" + employeeCode;
            Log.wtf(TAG, "EMPLOYEE URL: " + url);

            final JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, response -> {

                Log.wtf(TAG, "Response: " + response);

                if (response.length() > 0) {
                    List<Engineer> engineers;
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<Engineer>>() {
                    }.getType();
                    engineers = gson.fromJson(response.toString(), listType);
                    // The ENGINEER table is emptied only when the reply has rows, so an empty
                    // reply or an error leaves the earlier rows in place.
                    db.deleteComplete("ENGINEER");
                    for (Engineer engineer : engineers) {
                        // One ordered map per engineer, keyed by upper-case names and passed with
                        // the table name to db.insert. The boolean result is only logged, so a
                        // failed insert does not stop the loop or the chain.
                        LinkedHashMap<String, String> stringStringLinkedHashMap = new LinkedHashMap<>();
                        stringStringLinkedHashMap.put("ID", engineer.getId());
                        stringStringLinkedHashMap.put("COMP_CODE", engineer.getCompanyCode());
                        stringStringLinkedHashMap.put("BRANCH_CODE", engineer.getBranchCode());
                        stringStringLinkedHashMap.put("BRANCH_NAME", engineer.getBranchName());
                        stringStringLinkedHashMap.put("DEPT_CODE", engineer.getDepartmentCode());
                        stringStringLinkedHashMap.put("DEPT_NAME", engineer.getDepartmentName());
                        stringStringLinkedHashMap.put("DESIGN_CODE", engineer.getDesignationCode());
                        stringStringLinkedHashMap.put("EMP_CODE", engineer.getEmployeeCode());
                        stringStringLinkedHashMap.put("EMP_NAME", engineer.getEmployeeName());
                        stringStringLinkedHashMap.put("EMP_EMIAL", engineer.getEmployeeEmail());
                        stringStringLinkedHashMap.put("EMP_MOBILE", engineer.getPrimaryMobileNo());
                        stringStringLinkedHashMap.put("EMP_WHATSUPNO", engineer.getWatsAppNo());
                        stringStringLinkedHashMap.put("REPORT_MANAGER", engineer.getReportingAuthority());
                        stringStringLinkedHashMap.put("MANAGER_ID", engineer.getManagerId());
                        stringStringLinkedHashMap.put("EMP_TYPE", engineer.getEmployeeType());
                        stringStringLinkedHashMap.put("DEVICE_ID", engineer.getDeviceId());
                        stringStringLinkedHashMap.put("EMP_IMAGE", engineer.getEmployeeImage());
                        boolean flag = db.insert(stringStringLinkedHashMap, "ENGINEER");
                        Log.wtf(TAG, "Store into ENGINEER Table: " + flag);
                    }
                    // Service types come next, whether or not every engineer row was stored.
                    getServiceType(companyCode);
                } else {
                    getServiceType(companyCode);
                }
            }, error -> {
                Log.d(TAG, "Server Error: " + error.getMessage());
                getServiceType(companyCode);

            });


            //Getting request queue
            RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();

            jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(200000, 1, 1));
            //Adding request to the queue
            Log.d(TAG, "sendRequest: requestQueue");
            requestQueue.add(jsonArrayRequest);
        } catch (Exception e) {
            Log.d(TAG, "getData: " + e);
        }

    }

    /**
     * Fourth step. It replaces the SERVICE rows with name and code pairs, then moves on to expense
     * categories.
     */
    private void getServiceType(String companyCode) {

        try {

            String url = "https://service.example/webApisafty/api/home/GetAllServiceType?compcode=" + companyCode;
            Log.wtf(TAG, "SERVICE URL: " + url);

            final JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, response -> {
                Log.wtf(TAG, " Service Response: " + response);

                if (response.length() > 0) {
                    List<Service> serviceList;
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<Service>>() {
                    }.getType();
                    serviceList = gson.fromJson(response.toString(), listType);
                    // The table is cleared only when the reply has at least one service, which
                    // keeps the old list on an empty reply or an error.
                    db.deleteComplete("SERVICE");
                    for (Service service : serviceList) {
                        LinkedHashMap<String, String> stringStringLinkedHashMap = new LinkedHashMap<>();
                        stringStringLinkedHashMap.put("SERVICE_NAME", service.getName());
                        stringStringLinkedHashMap.put("SERVICE_CODE", service.getServiceId());
                        boolean flag = db.insert(stringStringLinkedHashMap, "SERVICE");
                        Log.wtf(TAG, "Store into SERVICE Table: " + flag);
                    }
                    getCatExp(companyCode);

                } else {
                    getCatExp(companyCode);
                }

            }, error -> {
                Log.d(TAG, "Server Error: " + error.getMessage());
                getCatExp(companyCode);
            });


            //Getting request queue
            RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();

            jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(200000, 1, 1));
            //Adding request to the queue
            Log.d(TAG, "sendRequest: requestQueue");
            requestQueue.add(jsonArrayRequest);
        } catch (Exception e) {
            Log.d(TAG, "getData: " + e);
        }

    }

    /**
     * Last step of the chain. In all three branches (data, empty reply, error) it dismisses the
     * progress dialog if one exists, opens HomePage with the "login" extra and finishes this
     * screen.
     */
    private void getClient(String companyCode) {
        try {

            String url = "https://service.example/webApisafty/api/home/GetAllClientDetails?companycode=" + companyCode;
            Log.wtf(TAG, "CLIENT URL: " + url);

            final JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, response -> {

                Log.wtf(TAG, "Response: " + response);

                if (response.length() > 0) {
                    List<Client> clients;
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<Client>>() {
                    }.getType();
                    clients = gson.fromJson(response.toString(), listType);
                    // CLIENT rows are replaced only when the reply is non-empty; otherwise the
                    // stored clients stay as they were.
                    db.deleteComplete("CLIENT");
                    for (Client client : clients) {

                        LinkedHashMap<String, String> stringStringLinkedHashMap = new LinkedHashMap<>();
                        stringStringLinkedHashMap.put("CLIENT_ID", client.getClientId());
                        stringStringLinkedHashMap.put("CLIENT_NAME", client.getClientName());
                        stringStringLinkedHashMap.put("CLIENT_TYPE", client.getClientType());
                        stringStringLinkedHashMap.put("CLIENTSUB_ID", client.getClientSubId());
                        stringStringLinkedHashMap.put("CLIENTSUB_NAME", client.getClientSubName());
                        stringStringLinkedHashMap.put("CLIENTSUB_ADDRESS", client.getClientSubAddress());
                        stringStringLinkedHashMap.put("CLIENTSUB_LATI", client.getClientSubLatitude());
                        stringStringLinkedHashMap.put("CLIENTSUB_LONGI", client.getClientSubLongitude());
                        stringStringLinkedHashMap.put("CLIENTSUB_CONTACTNO", client.getClientSubContactNo());
                        stringStringLinkedHashMap.put("CLIENTSUBALT_CONTACTNO", client.getClientSubAlternateNo());
                        stringStringLinkedHashMap.put("CLIENTSUB_EMAIL", client.getClientSubEmail());
                        stringStringLinkedHashMap.put("CLIENTSUBALT_EMAIL", client.getClientSubAlternetEmail());
                        stringStringLinkedHashMap.put("PRIMARY_CONTACT_PERSON", client.getPrimaryContactPerson());
                        stringStringLinkedHashMap.put("SECOND_CONTACT_PERSON", client.getSecondaryContactPerson());
                        stringStringLinkedHashMap.put("BRANCH_TYPE", client.getBranchType());

                        // Each client's sub-location fields, such as coordinates and contacts, are
                        // stored as text in the same row as the client.
                        boolean flag = db.insert(stringStringLinkedHashMap, "CLIENT");
                        Log.wtf(TAG, "Store into CLIENT Table: " + flag);
                    }
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // Finishing after startActivity removes the login screen, so Back from
                    // HomePage does not return here.
                    Intent intent = new Intent(LoginActivity.this, HomePage.class);
                    intent.putExtra("login", "just");
                    startActivity(intent);
                    finish();
                } else {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    Intent intent = new Intent(LoginActivity.this, HomePage.class);
                    intent.putExtra("login", "just");
                    startActivity(intent);
                    finish();
                }
            }, error -> {
                Log.d(TAG, "Server Error: " + error.getMessage());


                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Intent intent = new Intent(LoginActivity.this, HomePage.class);
                intent.putExtra("login", "just");
                startActivity(intent);
                finish();

            });


            //Getting request queue
            RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();

            // Same 200000 ms timeout and single retry as the other steps, so a slow client list
            // can delay reaching HomePage by several minutes.
            jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(200000, 1, 1));
            //Adding request to the queue
            Log.d(TAG, "sendRequest: requestQueue");
            requestQueue.add(jsonArrayRequest);
        } catch (Exception e) {
            Log.d(TAG, "getData: " + e);
        }
    }


    /**
     * Fifth step. COMP_NAME is taken from the preferences loginNewApi wrote before the chain
     * began, not from this reply.
     */
    private void getCatExp(String companyCode) {

        try {

            String url = "https://service.example/webApisafty/api/home/GetExpensesAccCata?companycode=" + companyCode;
            Log.wtf(TAG, "SERVICE URL: " + url);

            final JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url, response -> {
                Log.wtf(TAG, " Service Response: " + response);

                if (response.length() > 0) {
                    List<Category> serviceList;
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<Category>>() {
                    }.getType();
                    serviceList = gson.fromJson(response.toString(), listType);
                    // The CATEGORY_EXPENSES table is cleared only when categories arrived, so
                    // earlier rows survive an empty reply or an error.
                    db.deleteComplete("CATEGORY_EXPENSES");
                    for (Category category : serviceList) {
                        LinkedHashMap<String, String> stringStringLinkedHashMap = new LinkedHashMap<>();
                        stringStringLinkedHashMap.put("COMP_CODE", category.getCompanyCode());
                        stringStringLinkedHashMap.put("COMP_NAME", appPreferences.getString("comp_name", ""));
                        stringStringLinkedHashMap.put("CAT_CODE", category.getCatagoryCode());
                        stringStringLinkedHashMap.put("CAT_NAME", category.getCatagoryName());
                        // The location type is trimmed before storage, so " Local " is stored as
                        // "Local".
                        stringStringLinkedHashMap.put("LOCATION_TYPE", category.getLocation().trim());
                        stringStringLinkedHashMap.put("DA_AMT", category.getDA());
                        stringStringLinkedHashMap.put("HA_AMT", category.getHA());
                        boolean flag = db.insert(stringStringLinkedHashMap, "CATEGORY_EXPENSES");
                        Log.wtf(TAG, "Store into CATEGORY_EXPENSES Table: " + flag);
                    }
                    // The chain always ends with clients, because getClient is the step that
                    // leaves this screen.
                    getClient(companyCode);

                } else {
                    getClient(companyCode);
                }

            }, error -> {
                Log.d(TAG, "Server Error: " + error.getMessage());
                getClient(companyCode);
            });


            //Getting request queue
            RequestQueue requestQueue = GlobalClass.Companion.getRequestQueue();

            jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(200000, 1, 1));
            //Adding request to the queue
            Log.d(TAG, "sendRequest: requestQueue");
            requestQueue.add(jsonArrayRequest);
        } catch (Exception e) {
            Log.d(TAG, "getData: " + e);
        }

    }
}
