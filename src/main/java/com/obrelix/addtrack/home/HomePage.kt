/*
 * Main screen shown after login. It reads the saved session values from AppPreferences, then shows
 * or hides the home tiles and drawer entries according to the stored role. Taps on tiles and
 * drawer items open other screens, but only after internet and, for most of them, GPS checks pass.
 * At startup it requests permissions and checks the GPS setting. When a location and a network are
 * available, it runs three tasks. It fetches the user's details to compare device ids and app
 * version, it posts the current position with battery level and address, and it caches pending
 * complaints in the local database. A connection monitor toggles an offline banner and repeats the
 * user-details fetch when the network returns. The location-settings dialog result comes back
 * through a launcher registered in onCreate.
 */
package com.obrelix.addtrack.home

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.obrelix.addtrack.LoginActivity
import com.obrelix.addtrack.ProdAssembleListActivity
import com.obrelix.addtrack.R
import com.obrelix.addtrack.database.DatabaseHandler
import com.obrelix.addtrack.geofencing.GeofenceHelper
import com.obrelix.addtrack.interfacereceiver.InternetReceiver
import com.obrelix.addtrack.libs.arcnav.ArcNavigationView
import com.obrelix.addtrack.model.Complain
import com.obrelix.addtrack.model.LoginResp
import com.obrelix.addtrack.model.UserDetails
import com.obrelix.addtrack.retrofit.ApiFactory
import com.obrelix.addtrack.util.AppPreferences
import com.obrelix.addtrack.util.ConnectionStateMonitor
import com.obrelix.addtrack.util.GPSTracker
import com.obrelix.addtrack.util.GlobalClass
import com.obrelix.addtrack.util.ManualSync
import com.obrelix.addtrack.util.NotificationUtils
import com.obrelix.addtrack.util.dialog.SpotsDialog
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.VolleyLog
import com.android.volley.toolbox.JsonArrayRequest
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.Locale

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements the drawer's item listener itself, so onNavigationItemSelected receives every drawer
 * tap once setUpUi registers this activity with navigationView.
 */
class HomePage : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {
    /**
     * Log tag shared by every log call in this activity.
     */
    var TAG = "HomePage"
    private lateinit var navigationView: ArcNavigationView
    private lateinit var drawer: DrawerLayout
    lateinit var attendance: LinearLayout
    private lateinit var assignment: LinearLayout
    private lateinit var dashboard: LinearLayout
    private lateinit var complain: LinearLayout
    private lateinit var status: LinearLayout
    private lateinit var holiday: LinearLayout
    private lateinit var tracker: LinearLayout
    private lateinit var leaveLL: LinearLayout
    private lateinit var productLL: LinearLayout
    private lateinit var notice: LinearLayout
    private lateinit var userLl: LinearLayout
    private lateinit var adminHrLl: LinearLayout
    private lateinit var manageEmployeeLl: LinearLayout
    private lateinit var mealBookingLl: LinearLayout
    private lateinit var u_name: TextView
    private lateinit var attendance_manger: LinearLayout
    /**
     * These session values are copied from AppPreferences in setUpUi, with "" passed as the
     * default for each key. TYPE selects the role layout in init and the branches in the click
     * handlers. The others feed the header, the network requests and the tracking payload.
     */
    var TYPE: String? = null
    var USERID: String? = null
    var USERNAME: String? = null
    var COMP_NAME: String? = null
    var BRANCH_NAME: String? = null
    var DATA_COLL: String? = null
    var COMP_CODE: String? = null
    var IN_TIME: String? = null
    var BRANCH_CODE: String? = null
    var MANAGER_ID: String? = null
    var MANAGER_NAME: String? = null
    private lateinit var date:TextView
    private lateinit var message:TextView
    private lateinit var comp_name:TextView
    private lateinit var branch_name:TextView
    private lateinit var version_name:TextView
    private lateinit var appPreferences: AppPreferences
    private var receiver: ActivityDetectionRecevier? = null
    var geofencingClient: GeofencingClient? = null
    private lateinit var progressDialog: SpotsDialog
    private var time: TextView? = null
    private lateinit var root_layout:LinearLayout
    private lateinit var gps: GPSTracker
    /**
     * Filled from GPSTracker in setUpUi only when a location can be read; otherwise they stay 0.0
     * and updateLocation posts 0.0, 0.0.
     */
    private var lati = 0.0
    private var longi = 0.0
    /**
     * First address line produced by reverse geocoding in updateLocation; it stays "" when the
     * geocoder returns no address or throws IOException.
     */
    private var inOutLocation = ""
    private var expe_tracker: LinearLayout?=null
    private lateinit var toggle: ActionBarDrawerToggle
    private lateinit var toolbar: Toolbar
    private lateinit var mRegistrationBroadcastReceiver: BroadcastReceiver
    /**
     * Starts from the stored "KEY_APP_VERSION" value and is overwritten by the appVersion field of
     * each user-details response before it is compared with the installed version code.
     */
    private var appVersionApi: String? = null
    private lateinit var nav_Menu: Menu
    private lateinit var geofenceHelper: GeofenceHelper
    /**
     * Radius passed to geofenceHelper in addGeofence; Play services geofence radii are in meters.
     */
    private val GEOFENCE_RADIUS : Float = 200F
    private val GEOFENCE_ID = "SOME_GEOFENCE_ID"
    private lateinit var internetTv: TextView

    /**
     * Assigned in onCreate before setUpUi runs, because setUpUi can call enableLoc, which launches
     * through it. ActivityResult launchers must be registered before the activity is started.
     */
    private lateinit var resolutionLauncher: ActivityResultLauncher<IntentSenderRequest>

    /**
     * Order matters here: the layout and toolbar come first, then the connection monitor, the back
     * handler and the result launcher, and setUpUi runs last because it uses all of them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_page)
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        // Non-cancelable progress overlay, shown during attendance posting and manual sync and
        // dismissed from their callbacks.
        progressDialog = SpotsDialog(this, R.style.Custom)
        progressDialog.setCancelable(false)
        internetTv = findViewById(R.id.internetTv)

        // The monitor calls onAvailable and onLost as connectivity changes. Both callbacks only
        // touch internetTv and post their work to the main looper.
        ConnectionStateMonitor(this, object : InternetReceiver {
            @Synchronized
            override fun onAvailable() {
                // The callback alone is not trusted as proof of a usable connection; isInternetOn
                // is checked again before the "back online" state is shown.
                if (GlobalClass.isInternetOn(this@HomePage)) {
                    internetTv.setBackgroundColor(getColor(R.color.network_green))
                    internetTv.text = getString(R.string.we_are_back)
                    // After 2 s the banner is hidden and the user details are fetched again. This
                    // repeats the device-id and version checks, which may open a logout or upgrade
                    // dialog.
                    Handler(Looper.getMainLooper()).postDelayed({
                        internetTv.visibility = View.GONE
                        getUserDetailsNewApi()
                    }, 2000L)

                }
            }

            @Synchronized
            override fun onLost() {
                // Colour and text change at once, but the banner only becomes visible after a 2 s
                // delay.
                internetTv.setBackgroundColor(getColor(R.color.bg_screen1))
                internetTv.text = getString(R.string.could_not_connect_to_internet)

                Handler(Looper.getMainLooper()).postDelayed({
                    internetTv.visibility = View.VISIBLE
                }, 2000L)

            }
        }).enable()

        // Back first closes an open drawer; with the drawer closed it finishes the activity
        // instead of popping to a previous screen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (drawer.isDrawerOpen(GravityCompat.START))
                    drawer.closeDrawer(GravityCompat.START)
                else
                    finish()
            }
        })


        // Receives the outcome of the system "turn on location" dialog that enableLoc launches.
        val activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // All required changes were successfully made
                Log.d("GPS", "Resolution succeeded")
            } else {
                // The user was asked to change settings, but chose not to
                Log.d("GPS", "Resolution failed or cancelled")
                // Declining the location dialog closes the home screen, so the app cannot be used
                // with location settings left unsatisfied.
                finish()
            }
        }

        resolutionLauncher = activityResultLauncher

        // setUpUi goes last because it may call enableLoc, which uses resolutionLauncher.
        setUpUi()
    }

    /**
     * Loads the session values, binds the views and applies the role layout, wires every tile,
     * fills the header and greeting, requests permissions, and then starts the location and
     * network work. The preference reads must come before init(), because init branches on TYPE.
     */
    private fun setUpUi() {
        appPreferences = AppPreferences.getInstance()
        TYPE = appPreferences.getString("type", "")
        USERID = appPreferences.getString("user_id", "")
        BRANCH_CODE = appPreferences.getString("branch_code", "")
        MANAGER_ID = appPreferences.getString("managerId", "")
        MANAGER_NAME = appPreferences.getString("managerName", "")
        USERNAME = appPreferences.getString("user_name", "")
        COMP_NAME = appPreferences.getString("comp_name", "")
        BRANCH_NAME = appPreferences.getString("branch_name", "")
        DATA_COLL = appPreferences.getString("dataCollection", "")
        COMP_CODE = appPreferences.getString("comp_code", "")
        IN_TIME = appPreferences.getString("In_Time", "")
        appVersionApi = appPreferences.getString("KEY_APP_VERSION", "")
        Log.wtf(TAG,"TYPE::$TYPE"+"//"+USERID+"//"+USERNAME+"//"+DATA_COLL+ "//"+IN_TIME+"//"+appVersionApi)
        // init() reads TYPE and DATA_COLL, so it only works after the preference reads above.
        init()
        gps = GPSTracker(this)
        initialize()

        // drawer is first assigned here. The back callback and onNavigationItemSelected
        // dereference it, so both rely on setUpUi having run.
        drawer = findViewById(R.id.drawer_layout)

        // The toggle ties the toolbar's hamburger icon to the drawer; syncState sets the icon to
        // match the drawer's current open or closed state.
        toggle = ActionBarDrawerToggle( this, drawer, toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        drawer.addDrawerListener(toggle)
        toggle.syncState()
        navigationView.setNavigationItemSelectedListener(this)
        // This same Calendar instance is used later for the greeting hour, so the date and
        // greeting reflect one moment.
        val c = Calendar.getInstance()
        // Pattern gives the full weekday name, a two-digit day, the short month name and a
        // four-digit year in the device's default locale.
        val df = SimpleDateFormat("EEEE dd-MMM-yyyy")
        date.text = df.format(c.time)

        // Attendance needs both internet and GPS on. If GPS is off, enableLoc prompts for location
        // settings instead of opening the page.
        attendance.setOnClickListener {
            if (GlobalClass.isInternetOn(this)) {
                if(gps.checkGPS()){
                    startActivity(Intent(this, AttendancePage::class.java))
                }else{
                    enableLoc()
                }

            } else {
                val alertmsg = getString(R.string.no_internet_connection_available)
                GlobalClass.ShowAlert(this, alertmsg)
            }
        }

        // Same checks as the attendance tile, but HomePage finishes after starting AttendancePage,
        // so back from there does not return here.
        attendance_manger.setOnClickListener {
            if (GlobalClass.isInternetOn(this)) {
                if(gps.checkGPS()) {
                    startActivity(Intent(this, AttendancePage::class.java))
                    finish()
                }else{
                    enableLoc()
                }
            } else {
                val alertmsg = getString(R.string.no_internet_connection_available)
                GlobalClass.ShowAlert(this, alertmsg)
            }
        }

        dashboard.setOnClickListener {
            if (GlobalClass.isInternetOn(this)) {
                startActivity(Intent(this, DashboardPage::class.java))
            } else {
                val alertmsg = getString(R.string.no_internet_connection_available)
                GlobalClass.ShowAlert(this, alertmsg)
            }
        }

        // Admin opens the admin complaint registration screen; every other role opens the manager
        // assignment list.
        complain.setOnClickListener {

            if (GlobalClass.isInternetOn(this)) {

                if (TYPE == "Admin") {
                    startActivity(Intent(this, ComplainRegByAdmin::class.java))
                } else {
                    startActivity(Intent(this, CompAssignToManagerList::class.java))
                }


            } else {
                val alertmsg = getString(R.string.no_internet_connection_available)
                GlobalClass.ShowAlert(this, alertmsg)
            }
        }
        // After both checks pass, only the User, Marketing and Marketing Manager roles open a
        // screen; for any other TYPE the tap does nothing.
        assignment.setOnClickListener {
            if (GlobalClass.isInternetOn(this)) {
                if(gps.checkGPS()) {
                    if (TYPE == "User") {
                        startActivity(Intent(this, TaskAssignment::class.java))
                    } else if (TYPE == "Marketing") {
                        startActivity(Intent(this, VisitPlanActivity::class.java))
                    } else if (TYPE == "Marketing Manager") {
                        startActivity(Intent(this, VisitPlanActivity::class.java))
                    }
                }else{
                    enableLoc()
                }
            } else {
                val alertmsg = getString(R.string.no_internet_connection_available)
                GlobalClass.ShowAlert(this, alertmsg)
            }
        }

        holiday.setOnClickListener {
            if (GlobalClass.isInternetOn(this)) {
                startActivity(Intent(this, HolidayActivity::class.java))
            } else {
                val alertmsg = getString(R.string.no_internet_connection_available)
                GlobalClass.ShowAlert(this, alertmsg)
            }
        }

        notice.setOnClickListener {
            if (GlobalClass.isInternetOn(this)) {
                startActivity(Intent(this, NoticeBoardActivity::class.java))
            } else {
                val alertmsg = getString(R.string.no_internet_connection_available)
                GlobalClass.ShowAlert(this, alertmsg)
            }
        }

        status.setOnClickListener {

            if (GlobalClass.isInternetOn(this)) {
                if(gps.checkGPS()) {
                    startActivity(Intent(this, StatusActivity::class.java))
                }else{
                    enableLoc()
                }
            } else {
                val alertmsg = getString(R.string.no_internet_connection_available)
                GlobalClass.ShowAlert(this, alertmsg)
            }
        }

        // The "status" extra tells EmployeeTrackingList which mode to show; the drawer's tracker
        // item sends the same value.
        tracker.setOnClickListener {

            if (GlobalClass.isInternetOn(this)) {
                val i = Intent(this, EmployeeTrackingList::class.java)
                i.putExtra("status", "TRACKING")
                startActivity(i)
            } else {
                val alertmsg = getString(R.string.no_internet_connection_available)
                GlobalClass.ShowAlert(this, alertmsg)
            }

        }

        leaveLL.setOnClickListener {

            if (GlobalClass.isInternetOn(this)) {
                startActivity(Intent(this, LeaveActivity::class.java))
            } else {
                val alertmsg = getString(R.string.no_internet_connection_available)
                GlobalClass.ShowAlert(this, alertmsg)
            }
        }

        productLL.setOnClickListener {
            if (GlobalClass.isInternetOn(this)) {
                startActivity(Intent(this, ProdAssembleListActivity::class.java))
            } else {
                val alertmsg = getString(R.string.no_internet_connection_available)
                GlobalClass.ShowAlert(this, alertmsg)
            }
        }
        // This tile opens without the internet check that the other tiles apply.
        manageEmployeeLl.setOnClickListener {
            startActivity(Intent(this, ManageEmployeeActivity::class.java))
        }

        mealBookingLl.setOnClickListener {
            if (GlobalClass.isInternetOn(this)) {
                startActivity(Intent(this, MealBookingActivity::class.java))
            } else {
                val alertmsg = getString(R.string.no_internet_connection_available)
                GlobalClass.ShowAlert(this, alertmsg)
            }
        }
        // The drawer header is the first header view; company, branch and version labels live
        // there.
        val hView = navigationView.getHeaderView(0)
        comp_name= hView.findViewById(R.id.comp_name)
        branch_name=hView.findViewById(R.id.branch_name)
        version_name=hView.findViewById(R.id.version_name)
        comp_name.text=COMP_NAME
        branch_name.text=BRANCH_NAME
        // longVersionCode exists from API 28. Older devices use the int versionCode widened to
        // Long, so the header shows the same number either way.
        val pInfo = packageManager.getPackageInfo(packageName, 0)
        val version:Long = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            pInfo.longVersionCode
        } else {
            @Suppress("DEPRECATION")
            pInfo.versionCode.toLong()
        }
        version_name.text="Version : $version"
        // The first character is uppercased and the rest is kept, so "user" becomes "User". If the
        // name is null or empty, the role string is shown instead.
        if (!TextUtils.isEmpty(USERNAME)) {
            val userName = USERNAME!!
            val capitalizedString = Character.toUpperCase(userName[0]) + userName.substring(1)
            u_name.text = capitalizedString
        } else {
            u_name.text = TYPE
        }

        // Hours 0–11 give morning, 12–17 afternoon, 18–20 evening and 21–23 night. For example,
        // hour 19 shows "Good Evening". Evening and night share the good_night background.
        val timeOfDay = c.get(Calendar.HOUR_OF_DAY)
        if (timeOfDay in 0..11) {
            message.text = "Good Morning"
            root_layout.setBackgroundResource(R.drawable.good_morning)
        } else if (timeOfDay in 12..17) {
            message.text = "Good Afternoon"
            root_layout.setBackgroundResource(R.drawable.good_afternoon)
        } else if (timeOfDay in 18..20) {
            message.text = "Good Evening"
            root_layout.setBackgroundResource(R.drawable.good_night)
        } else if (timeOfDay in 21..23) {
            message.text = "Good Night"
            root_layout.setBackgroundResource(R.drawable.good_night)
        }

        // One receiver handles both local broadcasts. It is registered in onResume and removed in
        // onPause, so messages arriving while the screen is paused are not shown.
        mRegistrationBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action == "registrationComplete") {
                    // subscribe to the `global` topic to receive app wide notifications
                    FirebaseMessaging.getInstance().subscribeToTopic("global")
                } else if (intent.action == "pushNotification") {
                    // new push notification is received
                    val message = intent.getStringExtra("message")
                    Toast.makeText(this@HomePage, "Push notification: $message", Toast.LENGTH_LONG).show()
                }
            }
        }

        // IN_TIME holds a dd/MM/yyyy date written by sendAttendance. It parses to midnight of that
        // day, so any moment later that same day already counts as "after". This branch only logs.
        val currentDateand = Calendar.getInstance().time
        if (!TextUtils.isEmpty(IN_TIME)) {
            try {
                val locale = Locale.getDefault()
                val sdf = SimpleDateFormat("dd/MM/yyyy", locale)
                val sdate1 = sdf.parse(IN_TIME!!)

                if (sdate1 != null) {
                    if (currentDateand.after(sdate1)) {

                        Log.e("app", "Date1 is after Date2")

                    }
                }
            } catch (e: ParseException) {
                // A stored In_Time that does not parse as dd/MM/yyyy throws out of setUpUi as a
                // RuntimeException during onCreate.
                throw RuntimeException(e)
            }
        }

        // Permissions are requested on every start of this screen; the outcome arrives in
        // onRequestPermissionsResult under RequestPermissionCode.
        RequestMultiplePermission()

        val locationManager: LocationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            hasGPSDevice(this)
        }

        // True when the device lists a GPS provider at all, whether or not it is currently
        // enabled.
        val isGpsTrue = hasGPSDevice(this)
        if (!isGpsTrue) {
            Toast.makeText(this, "Gps not Supported", Toast.LENGTH_SHORT).show()
        }
        // The settings prompt appears only when GPS hardware exists but is switched off. A device
        // without a GPS provider falls through to the else branch and tries GPSTracker directly.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && isGpsTrue) {
            Log.d(TAG, "Gps not enabled")

            Toast.makeText(this, "Gps not enabled", Toast.LENGTH_SHORT).show()

            enableLoc()


        } else {

            Log.d(TAG, "Gps already enabled")
            // The server calls run only when a location was read and internet is on. Without
            // internet only the offline banner is shown, and the monitor's onAvailable later
            // fetches the user details.
            if (gps.canGetLocation()) {
                lati = gps.latitude
                longi = gps.longitude
                Log.wtf(TAG, "GetLocation: $lati////$longi")

                if (GlobalClass.isInternetOn(this)) {
                    // These three requests are queued independently, and none waits for another's
                    // response.
                    getUserDetailsNewApi()
                    updateLocation()
                    getComplainData(USERID!!, COMP_CODE!!)
                } else {
                    internetTv.visibility = View.VISIBLE
                }
            } else {
                // When GPSTracker cannot provide a location, its own settings alert is shown and
                // no network calls are made from here.
                gps.showSettingsAlert()
            }

        }
    }

    /**
     * Asks Play services whether the current location settings can satisfy a high-accuracy
     * request. When the answer is RESOLUTION_REQUIRED, it shows the system dialog that lets the
     * user turn location on, and the answer comes back to the launcher registered in onCreate. Any
     * other failure status is ignored.
     */
    private fun enableLoc() {

        // The interval values only describe the request for the settings check; this method does
        // not start location updates with them.
        val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 100)
            .setWaitForAccurateLocation(false)
            .setMinUpdateIntervalMillis(5000)
            .setMaxUpdateDelayMillis(30000)
            .build()

        // Create a LocationSettingsRequest.Builder
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)

        // Get a handle to the SettingsClient
        val client: SettingsClient = LocationServices.getSettingsClient(this)
        // The check runs asynchronously; the listener below runs on the main thread once the
        // result is known.
        val task: Task<LocationSettingsResponse> =
            client.checkLocationSettings(builder.build())

        task.addOnCompleteListener(object  : OnCompleteListener<LocationSettingsResponse> {
            override fun onComplete(task: Task<LocationSettingsResponse>) {
                try {
                    @Suppress("UNUSED_VARIABLE")
                    val response: LocationSettingsResponse? = task.getResult(
                        ApiException::class.java
                    )
                    // All location settings are satisfied. The client can initialize location
                    // requests here.
                    ContextCompat.checkSelfPermission(
                        this@HomePage,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                } catch (exception: ApiException) {
                    // getResult rethrows the settings failure as ApiException, so the status code
                    // is read here.
                    when (exception.statusCode) {
                        LocationSettingsStatusCodes.RESOLUTION_REQUIRED ->                         // Location settings are not satisfied. But could be fixed by showing the
                            // user a dialog.
                            try {
                                // Cast to a resolvable exception.
                                val resolvable: ResolvableApiException =
                                    exception as ResolvableApiException

                                // Show the dialog through the resolution launcher
                                val intentSenderRequest = IntentSenderRequest.Builder(resolvable.resolution).build()
                                // Shows the system location dialog; a refusal makes the launcher's
                                // callback finish this activity.
                                resolutionLauncher.launch(intentSenderRequest)

                            } catch (e: IntentSender.SendIntentException) {
                                // Ignore the error.
                            } catch (e: ClassCastException) {
                                // Ignore, should be an impossible error.
                            }

                        else -> {}
                    }
                }
            }
        })
    }
    /**
     * Reports whether the GPS provider exists on the device by checking every provider name,
     * enabled or not.
     */
    private fun hasGPSDevice(context: Context): Boolean {
        val mgr =
            context.getSystemService(LOCATION_SERVICE) as LocationManager
        val providers = mgr.allProviders
        return providers.contains(LocationManager.GPS_PROVIDER)
    }

    /**
     * Sends this device's messaging token to the server together with USERID. The token is read
     * from the "ah_firebase" preferences under "regId" and may be null. The same pair goes both in
     * the query string and in a one-element JSON array body. The response and any error are only
     * logged.
     */
    private fun SendFirebaseToken(){
        val preferences = getSharedPreferences("ah_firebase", MODE_PRIVATE)
        val regToken = preferences.getString("regId", null)
        Log.w(TAG, "FCM_TOKEN present: ${regToken != null}")
        val jsonObject = JSONObject(
            mapOf(
                "userid" to USERID,
                "token" to regToken
            )
        )
        val jsonArray = JSONArray()
        jsonArray.put(jsonObject)
        val url = "https://service.example/webApisafty/api/home/UpdateToken?userid=$USERID&token=$regToken"
        // Everything from "&token=" onward is cut off before logging, so the token value itself is
        // not written to the log.
        Log.w(TAG, "URL Login : " + url.substringBefore("&token="))
        Log.w(TAG, "sendRequest: userid=$USERID")
        val jsonArrayRequest = JsonArrayRequest(
            Request.Method.POST,
            url,
            jsonArray,
            { response ->
                Log.w(TAG, response.toString())
                try {
                    Log.w(TAG, "sendRequest: userid=$USERID")
                } catch (e: Exception) {
                }
            },
            { error ->
                VolleyLog.d(TAG, "Error: " + error.message)
            })
        // Uses the app-wide Volley queue from GlobalClass, so the request outlives this method and
        // the response callbacks run later on the main thread.
        val requestQueue = GlobalClass.requestQueue
        Log.w(TAG, "sendRequest: requestQueue")
        requestQueue.add(jsonArrayRequest)
    }

    /**
     * Binds every tile and the navigation view, then applies the role layout. It must run after
     * TYPE and DATA_COLL are loaded and before any click listener is set.
     */
    fun init() {
        navigationView = findViewById(R.id.nav_view)
        root_layout = findViewById(R.id.root_layout)
        date = findViewById(R.id.date)
        message = findViewById(R.id.message)
        u_name = findViewById(R.id.u_name)
        attendance = findViewById(R.id.attendance)
        attendance_manger = findViewById(R.id.attendance_manger)
        dashboard = findViewById(R.id.dashboard)
        assignment = findViewById(R.id.assignment)
        notice = findViewById(R.id.notice)
        complain = findViewById(R.id.complain)
        status = findViewById(R.id.status)
        tracker = findViewById(R.id.tracker)
        holiday = findViewById(R.id.holiday)
        leaveLL = findViewById(R.id.leave)
        productLL = findViewById(R.id.productLL)
        userLl = findViewById(R.id.userLl)
        adminHrLl = findViewById(R.id.adminHrLl)
        manageEmployeeLl = findViewById(R.id.manageEmployeeLl)
        mealBookingLl = findViewById(R.id.mealBookingLl)


        // User, Marketing, Marketing Manager and any unrecognised role all get the user layout;
        // Admin and Manager are configured inline; HR gets its own layout.
        if (TYPE == "User") {

            displayUserUi()

        } else if (TYPE == "Admin") {
            adminHrLl.visibility = View.GONE
            attendance.visibility = View.GONE
            assignment.visibility = View.GONE
            dashboard.visibility = View.VISIBLE
            complain.visibility = View.VISIBLE
            attendance_manger.visibility = View.GONE
            leaveLL.visibility = View.GONE
            tracker.visibility = View.VISIBLE
            productLL.visibility = View.GONE
            nav_Menu = navigationView.menu
            nav_Menu.findItem(R.id.assignment).isVisible = false
            nav_Menu.findItem(R.id.exp_tracker).isVisible = false

            nav_Menu.findItem(R.id.data_coll).isVisible = false
            nav_Menu.findItem(R.id.attendance).isVisible = false
            nav_Menu.findItem(R.id.sync).isVisible = false
            nav_Menu.findItem(R.id.leave).isVisible = false
            nav_Menu.findItem(R.id.client_info).isVisible = false
            nav_Menu.findItem(R.id.employees_setting).isVisible = false
            nav_Menu.findItem(R.id.meals_booking).isVisible = false


            if (DATA_COLL == "0") {
                nav_Menu.findItem(R.id.data_coll).isVisible = false
            }


        } else if (TYPE == "Manager") {
            adminHrLl.visibility = View.GONE
            attendance.visibility = View.GONE
            assignment.visibility = View.GONE
            dashboard.visibility = View.VISIBLE
            complain.visibility = View.VISIBLE
            tracker.visibility = View.GONE
            attendance_manger.visibility = View.VISIBLE
            leaveLL.visibility = View.GONE
            nav_Menu = navigationView.menu
            nav_Menu.findItem(R.id.assignment).isVisible = false
            nav_Menu.findItem(R.id.exp_tracker).isVisible = false

            nav_Menu.findItem(R.id.data_coll).isVisible = false
            nav_Menu.findItem(R.id.sync).isVisible = false
            nav_Menu.findItem(R.id.exp_tracker).isVisible = false
            nav_Menu.findItem(R.id.client_info).isVisible = false

            if (DATA_COLL == "0") {
                nav_Menu.findItem(R.id.data_coll).isVisible = false
            }

            nav_Menu.findItem(R.id.employees_setting).isVisible = false
            nav_Menu.findItem(R.id.meals_booking).isVisible = false

        } else if (TYPE == "Marketing") {

            displayUserUi()

        } else if (TYPE == "Marketing Manager") {

            displayUserUi()

        } else if (TYPE == "HR") {

            displayHrUi()

        } else {

            displayUserUi()

        }
    }

    /**
     * Field-staff layout: attendance, assignment, leave and product tiles in userLl are shown. The
     * dashboard, complaint and tracker tiles are hidden, along with their admin drawer entries.
     * Leave, status and product stay visible in the drawer.
     */
    private fun displayUserUi(){
        attendance.visibility = View.VISIBLE
        assignment.visibility = View.VISIBLE
        dashboard.visibility = View.GONE
        complain.visibility = View.GONE
        attendance_manger.visibility = View.GONE
        tracker.visibility = View.GONE
        leaveLL.visibility = View.VISIBLE
        productLL.visibility = View.VISIBLE
        userLl.visibility = View.VISIBLE
        adminHrLl.visibility = View.GONE
        nav_Menu = navigationView.menu
        nav_Menu.findItem(R.id.complain).isVisible = false
        nav_Menu.findItem(R.id.location).isVisible = false
        nav_Menu.findItem(R.id.tracker).isVisible = false
        nav_Menu.findItem(R.id.dashboard).isVisible = false
        nav_Menu.findItem(R.id.leave).isVisible = true
        nav_Menu.findItem(R.id.client_info).isVisible = false
        nav_Menu.findItem(R.id.data_coll).isVisible = false
        nav_Menu.findItem(R.id.exp_tracker).isVisible = false
        nav_Menu.findItem(R.id.status).isVisible = true
        nav_Menu.findItem(R.id.product).isVisible = true
        nav_Menu.findItem(R.id.employees_setting).isVisible = false
        nav_Menu.findItem(R.id.meals_booking).isVisible = false
    }

    /**
     * HR layout: the whole user tile block is swapped for adminHrLl. In the drawer, home, employee
     * settings, meal booking and logout are shown, and the other items listed here are hidden.
     */
    private fun displayHrUi(){

        userLl.visibility = View.GONE
        adminHrLl.visibility = View.VISIBLE
        nav_Menu = navigationView.menu
        nav_Menu.findItem(R.id.home).isVisible = true
        nav_Menu.findItem(R.id.attendance).isVisible = false
        nav_Menu.findItem(R.id.dashboard).isVisible = false
        nav_Menu.findItem(R.id.assignment).isVisible = false
        nav_Menu.findItem(R.id.complain).isVisible = false
        nav_Menu.findItem(R.id.notice).isVisible = false
        nav_Menu.findItem(R.id.status).isVisible = false
        nav_Menu.findItem(R.id.data_coll).isVisible = false
        nav_Menu.findItem(R.id.tracker).isVisible = false
        nav_Menu.findItem(R.id.location).isVisible = false
        nav_Menu.findItem(R.id.exp_tracker).isVisible = false
        nav_Menu.findItem(R.id.sync).isVisible = false
        nav_Menu.findItem(R.id.client_info).isVisible = false
        nav_Menu.findItem(R.id.holiday).isVisible = false
        nav_Menu.findItem(R.id.leave).isVisible = false
        nav_Menu.findItem(R.id.product).isVisible = false
        nav_Menu.findItem(R.id.employees_setting).isVisible = true
        nav_Menu.findItem(R.id.meals_booking).isVisible = true
        nav_Menu.findItem(R.id.Logout).isVisible = true

    }
    /**
     * Registers a single geofence under GEOFENCE_ID that fires on enter, dwell and exit around the
     * given point. It returns silently when fine location is not granted. The outcome is only
     * logged.
     */
    private fun addGeofence(latLng: LatLng, radius: Float) {
        val geofence = geofenceHelper.getGeofence(
            GEOFENCE_ID,
              latLng, radius,
            Geofence.GEOFENCE_TRANSITION_ENTER
                    or Geofence.GEOFENCE_TRANSITION_DWELL
                    or Geofence.GEOFENCE_TRANSITION_EXIT
        )
        val geofenceRequest = geofenceHelper.getGeofencingRequest(geofence)


        // The PendingIntent from geofenceHelper is what Play services fires when a transition
        // occurs.
        val pendingIntent = geofenceHelper.getPendingIntent()

        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            return
        }
        val task: Task<Void> = geofencingClient!!.addGeofences(geofenceRequest, pendingIntent)
        task.addOnSuccessListener {
            Log.e(
                TAG,
                "onSuccess: Added..."
            )
        }
            .addOnFailureListener { e ->
                val errorMessage = geofenceHelper.getErrorString(e)
                Log.e(
                    TAG,
                    "onFailure: $e, $errorMessage"
                )
            }
    }
    /**
     * The same receiver is registered once for each action so both broadcasts reach it while the
     * screen is in the foreground.
     */
    override fun onResume() {
        super.onResume()
        // register registration complete receiver
        LocalBroadcastManager.getInstance(this).registerReceiver(
            mRegistrationBroadcastReceiver,
            IntentFilter("registrationComplete")
        )

        // register new push message receiver
        // by doing this, the activity will be notified each time a new message arrives
        LocalBroadcastManager.getInstance(this).registerReceiver(
            mRegistrationBroadcastReceiver,
            IntentFilter("pushNotification")
        )
        // clear the notification area
        NotificationUtils.clearNotifications(applicationContext)
    }

    /**
     * unregisterReceiver removes every filter registered for this receiver, so both registrations
     * made in onResume are undone by this single call.
     */
    override fun onPause() {
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(mRegistrationBroadcastReceiver)
        super.onPause()
    }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.home_page, menu)
        return true
    }
    /**
     * The toolbar logout item asks for confirmation first; other items go to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.action_logout) {
            alertLogout()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
    /**
     * Every drawer item, including Home and Logout, first needs internet and then GPS on.
     * Otherwise the location prompt or a no-internet alert appears instead. The drawer is closed
     * and true returned in every case.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Handle navigation view item clicks here.
        val id = item.itemId

        if (GlobalClass.isInternetOn(this)) {
            if(gps.checkGPS()) {
                when {
                    id == R.id.assignment -> {
                        startActivity(Intent(this, TaskAssignment::class.java))
                    }
                    id == R.id.dashboard -> {
                        startActivity(Intent(this, DashboardPage::class.java))
                    }
                    id == R.id.complain -> {

                        if (TYPE == "Admin") {
                            startActivity(Intent(this, ComplainRegByAdmin::class.java))
                        } else {
                            startActivity(Intent(this, CompAssignToManagerList::class.java))
                        }
                    }
                    id == R.id.notice -> {

                        startActivity(Intent(this, NoticeBoardActivity::class.java))
                    }
                    id == R.id.holiday -> {
                        startActivity(Intent(this, HolidayActivity::class.java))

                    }
                    id == R.id.status -> {
                        startActivity(Intent(this, StatusActivity::class.java))
                    }
                    id == R.id.attendance -> {
                        startActivity(Intent(this, AttendancePage::class.java))
                    }
                    // Starts a fresh HomePage on top of this one rather than returning to it.
                    id == R.id.home -> {
                        startActivity(Intent(this, HomePage::class.java))
                    }
                    id == R.id.Logout -> {
                        alertLogout()
                    }
                    id == R.id.location -> {
                        startActivity(Intent(this, EmpInTimeLocation::class.java))
                    }
                    id == R.id.data_coll -> {
                        startActivity(Intent(this, DataCollectionActivity::class.java))
                    }
                    id == R.id.client_info -> {
                        startActivity(Intent(this, ClientInformationActivity::class.java))
                    }
                    id == R.id.exp_tracker -> {
                        startActivity(Intent(this, ExpensesTrackerActivity::class.java))
                    }
                    // Manual sync asks for confirmation. On "Yes" the progress overlay is shown,
                    // and ManualSync receives it so that ManualSync can dismiss it.
                    id == R.id.sync -> {
                        val dialogBuilder = AlertDialog.Builder(this)
                        dialogBuilder.setTitle("Send pending data...")
                        dialogBuilder.setCancelable(false).setPositiveButton(
                            "Yes"
                        ) { _, _ ->
                            progressDialog.show()
                            ManualSync(this, progressDialog).ManualSync()

                        }.setNegativeButton(
                            "No"
                        ) { dialog, _ -> dialog.cancel() }
                        val alert11 = dialogBuilder.create()
                        alert11.show()
                    }
                    id == R.id.tracker -> {

                        val i = Intent(this, EmployeeTrackingList::class.java)
                        i.putExtra("status", "TRACKING")
                        startActivity(i)
                    }
                    id == R.id.leave -> {
                        startActivity(Intent(this, LeaveActivity::class.java))
                    }
                    id == R.id.product -> {

                        startActivity(Intent(this, ProdAssembleListActivity::class.java))

                    }
                    id == R.id.employees_setting -> startActivity(Intent(this, ManageEmployeeActivity::class.java))
                    id == R.id.meals_booking -> startActivity(Intent(this, MealBookingActivity::class.java))

                }




            }else{
                enableLoc()
            }
        } else {
            val alertmsg = getString(R.string.no_internet_connection_available)
            GlobalClass.ShowAlert(this, alertmsg)
        }
        drawer.closeDrawer(GravityCompat.START)
        return true
    }
    /**
     * Logout only happens on "Yes"; "No" just cancels the dialog.
     */
    private fun alertLogout() {
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setTitle("Are you sure you want to Logout?")
        dialogBuilder.setPositiveButton(
            "Yes"
        ) { dialog, id ->
            logout()
        }.setNegativeButton(
            "No"
        ) { dialog, id -> dialog.cancel() }
        val alert11 = dialogBuilder.create()
        alert11.show()
    }
    /**
     * Posts attendance entries and acts on each status object in the response array. "IN" stores a
     * row in the local ATTENDANCE table and saves today's dd/MM/yyyy date as In_Time. "OUT" clears
     * that table and logs out. A network error hides the overlay and shows a toast.
     */
    private fun sendAttendance(jsonArray: JSONArray) {
        val db = DatabaseHandler(this)
        progressDialog.show()
        Log.wtf(
            TAG,
            "sendRequest URL: " + "https://service.example/webApisafty/api/home/AddAttendance"
        )
        Log.wtf(TAG, "sendRequest JSON: $jsonArray")
        val jsonArrayRequest = JsonArrayRequest(Request.Method.POST,
            "https://service.example/webApisafty/api/home/AddAttendance", jsonArray,
            { response ->
                Log.d(TAG, "onResponse$response")
                try {

                    if (response.length() > 0) {
                        for (i in 0 until response.length()) {
                            val `object` = response[i] as JSONObject
                            val TYPE = `object`.getString("status")
                            if (TYPE == "IN") {
                                val map = linkedMapOf<String, String?>("USER_ID" to USERID,
                                    "ATTENDANCE" to TYPE)
                                val value = db.insert(map, "ATTENDANCE")
                                Log.wtf(TAG, "Store into ATTENDANCE Table: $value")
                                Log.wtf(TAG, "TYPE::: $TYPE")
                                Toast.makeText(applicationContext, "Successfully given your IN Attendance", Toast.LENGTH_SHORT).show()
                                val c = Calendar.getInstance()
                                val df = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                                val formattedDate = df.format(c.time)
                                // This dd/MM/yyyy value is what setUpUi parses back as IN_TIME on
                                // the next start.
                                appPreferences.put("In_Time",formattedDate)
                            } else if (TYPE == "OUT") {
                                // The order here is: clear the local attendance rows, log out
                                // (which clears all preferences and starts the login screen), then
                                // write In_Time back as "".
                                db.deleteComplete("ATTENDANCE")
                                logout()
                                progressDialog.dismiss()
                                Log.wtf(TAG, "TYPE::: $TYPE")
                                Toast.makeText(applicationContext, "Successfully given your OUT Attendance", Toast.LENGTH_SHORT).show()
                                appPreferences.put("In_Time", "")
                            } else {
                                progressDialog.dismiss()
                            }
                        }
                    }
                    // Dismisses the overlay after the loop for any response, including an empty
                    // array.
                    progressDialog.dismiss()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        ) { error ->
            VolleyLog.d(
                TAG,
                "Error: " + error.message
            )
            progressDialog.dismiss()
            Toast.makeText(applicationContext, "Not able to contact server", Toast.LENGTH_SHORT)
                .show()
        }
        val requestQueue = GlobalClass.requestQueue
        requestQueue.add(jsonArrayRequest)
    }
    /**
     * Clears every stored preference. The login screen is then started in a fresh task with the
     * old one cleared, so back cannot return to a logged-in screen.
     */
    private fun logout() {
        appPreferences.clear()
        Toast.makeText(this, "Logout Success", Toast.LENGTH_SHORT).show()
        val intent = Intent(this, LoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    /**
     * Fetches the user's complaints with status "P" for the given company and caches them in
     * CLIENT_LAT_LONG_TABLE. A non-empty response replaces the whole table, one row per complaint,
     * tagged with USERID. An empty array leaves the existing rows untouched. The try block only
     * covers building and queueing the request; the response handlers run later.
     */
    private fun getComplainData(userid: String, comp_code: String) {
        try {
            val db = DatabaseHandler(this)
            val url = "https://service.example/webApisafty/api/home/GetUserComplainDetails?userid=$userid&status=P&companycode=$comp_code"
            Log.wtf(TAG, "JSON URL : $url")
            val jsonRequest = JsonArrayRequest( url,
                { response ->
                    Log.wtf(TAG, "Response$response")
                    val gson = Gson()
                    // The anonymous TypeToken subclass keeps the generic List<Complain> type so
                    // Gson can build typed list elements.
                    val listUsersType = object : TypeToken<List<Complain?>?>() {}.type
                    if (response.length() > 0) {
                        db.deleteComplete("CLIENT_LAT_LONG_TABLE")
                        val complainList :List<Complain> = gson.fromJson(response.toString(), listUsersType)
                        for (item in complainList) {
                            val progMap = LinkedHashMap<String, String?>()
                            progMap["COMPLAIN_ID"] = item.complainId
                            progMap["USER_ID"] = USERID
                            progMap["CLIENT_ID"] = item.clientId
                            progMap["CLIENT_NAME"] = item.clientName
                            progMap["CLIENTSUB_ID"] = item.clientSubId
                            progMap["CLIENTSUB_NAME"] = item.clientSubName
                            progMap["CLIENTSUBPRIMARYCONTACTPERSON"] = item.clientSubPrimaryContactPerson
                            progMap["CLIENTSUB_CONTACTNO"] = item.clientSubContactNO
                            progMap["CLIENTSUB_ADDRESS"] = item.clientSubAddress
                            val res = db.insert(progMap, "CLIENT_LAT_LONG_TABLE")
                            Log.w(TAG, "Store into CLIENT_LAT_LONG_TABLE Table: $res")
                        }

                    }
                    Log.w(TAG, "else response: ")
                }) { error -> Log.w(TAG, "Server Error: " + error.message) }
            val requestQueue = GlobalClass.requestQueue
            requestQueue.add(jsonRequest)
        } catch (e: Exception) {
            Log.d(TAG, "getData: $e")
        }

    }

    /**
     * Indexes 0–3 follow the order of the array in RequestMultiplePermission. If any of the four
     * is denied, one toast is shown. An empty result array, which comes back when the request is
     * interrupted, is skipped.
     */
    override fun onRequestPermissionsResult(permsRequestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(permsRequestCode, permissions, grantResults)
        when (permsRequestCode) {
            RequestPermissionCode -> if (grantResults.isNotEmpty()) {
                val Read_Phone_State = grantResults[0] == PackageManager.PERMISSION_GRANTED
                val ACCESS_FINE_LOCATION = grantResults[1] == PackageManager.PERMISSION_GRANTED
                val ACCESS_COARSE_LOCATION =
                    grantResults[2] == PackageManager.PERMISSION_GRANTED
                val CALL_PHONE = grantResults[3] == PackageManager.PERMISSION_GRANTED
                if (!Read_Phone_State || !ACCESS_FINE_LOCATION || !ACCESS_COARSE_LOCATION || !CALL_PHONE) {
                    Toast.makeText(
                        this, "Permission Denied",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * True only when all four permissions requested at startup are currently granted.
     */
    fun CheckingPermissionIsEnabledOrNot(): Boolean {
        val ThirdPermissionResult =
            ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.READ_PHONE_STATE)
        val FifthPermissionResult = ContextCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        val SixthPermission = ContextCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        val SeventhPermission =
            ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.CALL_PHONE)
        return ThirdPermissionResult == PackageManager.PERMISSION_GRANTED &&
                FifthPermissionResult == PackageManager.PERMISSION_GRANTED &&
                SixthPermission == PackageManager.PERMISSION_GRANTED && SeventhPermission == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The array order here defines which grantResults index belongs to which permission in
     * onRequestPermissionsResult.
     */
    private fun RequestMultiplePermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CALL_PHONE
            ), RequestPermissionCode
        )
    }

    /**
     * Returns the identifier compared with the server's stored device id. API 28 and above always
     * use ANDROID_ID. Older versions use the telephony device id when READ_PHONE_STATE is granted
     * and the value is non-null, and fall back to ANDROID_ID otherwise.
     */
    fun getDeviceId(context:Context):String{

        val deviceId:String

        deviceId = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID);
        }else{
            val mTelephony: TelephonyManager = context.getSystemService(TELEPHONY_SERVICE) as TelephonyManager
            val hasPhoneState = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
            if (hasPhoneState && mTelephony.deviceId != null){
                mTelephony.deviceId
            } else {
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID);
            }
        }

        return deviceId
    }

    /**
     * Asynchronously fetches the user record for USERID. When the response reports success, the
     * first data entry is taken. If both the stored and the local device id are present and
     * differ, the multi-device dialog forces a logout. If they match, the installed version is
     * compared with appVersion. The token is then sent. A failed flag also forces logout. Non-2xx
     * responses, null bodies and transport failures are only logged.
     */
    private fun getUserDetailsNewApi() {
        val retrofit = ApiFactory.retrofitAPI()
        retrofit.getUserDetailsNewApi(USERID!!)
            .enqueue(object : Callback<LoginResp?> {
                override fun onResponse(call: Call<LoginResp?>, response: Response<LoginResp?>) {
                    if (response.isSuccessful) {
                        val jsonResponse = response.body()
                        if (jsonResponse != null) {
                            val success = jsonResponse.success
                            jsonResponse.message
                            if (success) {
                                // Takes the first element of data; the rest of the method works
                                // only from that entry.
                                val userDetailsArr = jsonResponse.data[0]
                                Log.e("userDetailsArr ", jsonResponse.toString())
                                val dbdeviceId = userDetailsArr.deviceId
                                appVersionApi = userDetailsArr.appVersion
                                val pref_device_id = getDeviceId(this@HomePage)
                                if(GlobalClass.isNotNull(dbdeviceId) && GlobalClass.isNotNull(pref_device_id)) {
                                    GlobalClass.printLog("DeviceId : ", dbdeviceId!!)
                                    if (!dbdeviceId.equals(pref_device_id)) {
                                        openMultiDevicePopUp()
                                    } else {
                                        val pInfo = packageManager.getPackageInfo(packageName, 0)
                                        val version = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                            pInfo.longVersionCode
                                        } else {
                                            @Suppress("DEPRECATION")
                                            pInfo.versionCode.toLong()
                                        }
                                        version_name.text = "Version : $version"
                                        // This is a string comparison against the decimal version
                                        // code. A server value of "42" matches an installed 42,
                                        // and any other value prompts, whether higher or lower.
                                        if (GlobalClass.isNotNull(appVersionApi) && appVersionApi != version.toString()) {
                                            val builder = AlertDialog.Builder(this@HomePage)
                                            builder.setTitle("Upgrade Now!")
                                            builder.setMessage("There is newer version of this application available,click Yes to upgrade now!")
                                            builder.setCancelable(false)
                                            // "Yes" opens the app's Play Store listing but leaves
                                            // this screen and the dialog flow in place; "No" logs
                                            // the user out.
                                            builder.setPositiveButton("Yes") { dialog, which -> startActivity(
                                                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.obrelix.addtrack"))) }
                                            builder.setNegativeButton("No") { dialog, which ->
                                                dialog.cancel()
                                                logout()
                                            }
                                            val alert = builder.create()
                                            alert.show()
                                        }
                                    }
                                }
                                // Runs for every success response, including after the
                                // multi-device dialog has been shown.
                                SendFirebaseToken()
                            } else {
                                openMultiDevicePopUp()
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<LoginResp?>, t: Throwable) {
                    GlobalClass.printLog("", "Throwable " + t.localizedMessage)
                }
            })
    }

    /**
     * Non-cancelable notice whose only button logs out, so the user cannot keep using this session
     * once it appears.
     */
    private fun openMultiDevicePopUp(){
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Alert")
        builder.setMessage("Hey there! We’re glad you’re using AddTrack on multiple devices. you will need to login back into this device.")
        builder.setCancelable(false)
        builder.setPositiveButton("OK") { dialog, which -> logout() }

        val alert = builder.create()
        alert.show()
    }
    /**
     * List-based variant of the user-details check. It reads the first element's response field
     * for "Success", then applies the same device-id and version rules as getUserDetailsNewApi.
     * Here the token is sent whenever the body is non-null, whatever that field says.
     */
    private fun getUserDetailsApi(){
        val retrofit = ApiFactory.retrofitAPI()
        retrofit.getUserDetailsApi(USERID!!)
            .enqueue(object : Callback<List<UserDetails>> {
                override fun onResponse(
                    call: Call<List<UserDetails>>,
                    response: Response<List<UserDetails>>
                ) {
                    if (response.isSuccessful) {
                        val jsonResponse = response.body()
                        if (jsonResponse != null) {
                            Log.e("userDetailsArr ", jsonResponse.toString())
                            val userDetailsArr = jsonResponse[0]
                            if (userDetailsArr!!.response == "Success") {
                                val dbdeviceId = userDetailsArr.deviceId
                                appVersionApi = userDetailsArr.appVersion
                                val pref_device_id = getDeviceId(this@HomePage)
                                if(GlobalClass.isNotNull(dbdeviceId) && GlobalClass.isNotNull(pref_device_id)){
                                    GlobalClass.printLog("DeviceId : ", dbdeviceId!!)
                                    if (!dbdeviceId.equals(pref_device_id)) {
                                        val builder = AlertDialog.Builder(this@HomePage)
                                        builder.setTitle("Alert")
                                        builder.setMessage("Hey there! We’re glad you’re using AddTrack on multiple devices. you will need to login back into this device.")
                                        builder.setCancelable(false)
                                        builder.setPositiveButton("OK") { dialog, which -> logout() }

                                        val alert = builder.create()
                                        alert.show()
                                    }else{
                                        val pInfo = packageManager.getPackageInfo(packageName, 0)
                                        val version = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                            pInfo.longVersionCode
                                        } else {
                                            @Suppress("DEPRECATION")
                                            pInfo.versionCode.toLong()
                                        }
                                        version_name.text = "Version : $version"
                                        if (GlobalClass.isNotNull(appVersionApi) && appVersionApi != version.toString()) {
                                            val builder = AlertDialog.Builder(this@HomePage)
                                            builder.setTitle("Upgrade Now!")
                                            builder.setMessage("There is newer version of this application available,click Yes to upgrade now!")
                                            builder.setCancelable(false)
                                            builder.setPositiveButton("Yes"
                                            ) { dialog, which -> startActivity(
                                                    Intent(
                                                        Intent.ACTION_VIEW, Uri.parse(
                                                            "https://play.google.com/store/apps/details?id=com.obrelix.addtrack"
                                                        )
                                                    )
                                                ) }
                                            builder.setNegativeButton(
                                                "No") { dialog, which ->
                                                dialog.cancel()
                                                logout()
                                            }
                                            val alert = builder.create()
                                            alert.show()
                                        }
                                    }
                                }

                            }
                            SendFirebaseToken()
                        }
                    }
                }

                override fun onFailure(call: Call<List<UserDetails>>, t: Throwable) {
                    GlobalClass.printLog("", "Throwable " + t.localizedMessage)
                }
            })
    }
    /**
     * Posts an empty JSON array to the user-details endpoint with USERID as the username parameter
     * and parses the reply into UserDetails. updateLocation is called right after queuing, without
     * waiting for the response.
     */
    private fun getUsersDetailsApi() {
        try {
            val url = "https://service.example/webApisafty/api/home/GetUserDetails?username=$USERID"
            Log.wtf(TAG, "GETUSERDETAILS URL: $url")
            val jsonRequest = JsonArrayRequest(Request.Method.POST, url, JSONArray(),
                { response ->
                    Log.e(TAG, "Response: $response")
                    if (response.length() > 0) {
                        val gson = Gson()
                        val listUsersType = object : TypeToken<ArrayList<UserDetails?>?>() {}.type
                        val userDetailsArr = gson.fromJson<ArrayList<UserDetails>>(response.toString(), listUsersType)
                        val responseArr = userDetailsArr[0]
                        val success = responseArr.response
                        if(GlobalClass.isNotNull(success)) {
                            success == "Success"
                        }
                    }
                }

            ) { error ->
                Log.d(TAG, "Server Error: " + error.message)
            }
            val requestQueue = GlobalClass.requestQueue
            // First-attempt timeout of 200000 ms (200 s), with Volley's default retry count and
            // backoff multiplier.
            jsonRequest.retryPolicy = DefaultRetryPolicy(
                200000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            Log.d(TAG, "sendRequest: requestQueue")
            requestQueue.add(jsonRequest)
        } catch (e: Exception) {
            Log.d(TAG, "getData: $e")
        }
        updateLocation()
    }

    /**
     * Reverse-geocodes lati/longi into inOutLocation. It then builds a one-object JSON array with
     * the session ids, device id, position, date, time, battery level and address, and posts it
     * with sendTrackRequest. The post is skipped for Admin and for an empty USERID.
     */
    private fun updateLocation() {
        Log.wtf(TAG, "GetLocation: $lati////$longi")
        try {
            val geocoder: Geocoder
            geocoder = Geocoder(this, Locale.getDefault())
            // From API 33 the geocoder answers through a callback, so inOutLocation may still hold
            // its previous value when the map below is built. Older versions block and set it
            // before the map is built.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                CancellationSignal()
                geocoder.getFromLocation(lati, longi, 1) {
                    Log.w(TAG, "Map Addresses -> $it")
                    if (it.isNotEmpty()) {
                        val add = it[0].getAddressLine(0)
                        inOutLocation = add
                        Log.wtf(TAG, "Address::$inOutLocation")
                    }
                }
            } else {
                @Suppress("DEPRECATION")
                val addresses = geocoder.getFromLocation(
                    lati,
                    longi,
                    1
                ) // 1 = maximum number of results

                Log.w(TAG, "Map Addresses -> $addresses")
                // Only the first address line of the first result is kept; a null or empty result
                // leaves inOutLocation unchanged.
                if (!addresses.isNullOrEmpty()) {
                    val address = addresses[0].getAddressLine(0)
                    inOutLocation = address
                    Log.wtf(TAG, "Address::$inOutLocation")
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Date uses dd-MM-yyyy. The time pattern pairs a 24-hour hour with an AM/PM marker, so
        // 14:05 formats as "14:05 PM".
        val chourcal = Calendar.getInstance()
        val post = SimpleDateFormat("dd-MM-yyyy")
        val posttime = SimpleDateFormat("HH:mm a")
        val date = post.format(chourcal.time)
        val time = posttime.format(chourcal.time)
        DatabaseHandler(applicationContext)
        val batteryLevel = AppPreferences.getBatteryPercentage(this)
        Log.wtf(TAG, "Batery Level:: $batteryLevel%")
        // Map keys become the JSON field names the tracking endpoint receives. Latitude and
        // longitude go in as numbers; battery level goes in as a string.
        val map: MutableMap<String?, Any?> = LinkedHashMap()
        map["UserId"] = USERID
        map["CompCode"] = COMP_CODE
        map["BranchCode"] = BRANCH_CODE
        map["ManagerId"] = MANAGER_ID
        map["ManagerName"] = MANAGER_NAME
        map["DeviceId"] = getDeviceId(applicationContext)
        map["Latitude"] = lati
        map["Longitude"] = longi
        map["Date"] = date
        map["Time"] = time
        map["BatteryLevel"] = batteryLevel.toString()
        map["Location"] = inOutLocation
        val jsonObject = JSONObject(map)
        val jsonArray = JSONArray()
        jsonArray.put(jsonObject)

        // Admin accounts never post tracking points, and nothing is sent while USERID is "".
        if (TYPE != "Admin") {
            if (USERID != "") {
                sendTrackRequest(jsonArray)
            }
        }
    }
    /**
     * Posts the tracking array. The first response object's "status" is read, and anything other
     * than "Success" is only logged, with no retry beyond Volley's policy. It uses the same 200 s
     * timeout policy as getUsersDetailsApi.
     */
    private fun sendTrackRequest(jsonArray: JSONArray) {
        Log.wtf(TAG, "sendRequest: https://service.example/webApisafty/api/home/AddTrack")
        Log.wtf(TAG, "sendRequest: $jsonArray")
        val MyRequest: JsonArrayRequest = object : JsonArrayRequest(
            Request.Method.POST,
            "https://service.example/webApisafty/api/home/AddTrack",
            jsonArray,
            com.android.volley.Response.Listener { response ->
                Log.wtf(TAG, response.toString())
                try {
                    val jsonObject = response.getJSONObject(0)
                    val outPut = jsonObject.getString("status")
                    Log.wtf(TAG, "Status: $outPut")
                    if (outPut != "Success") {
                        Log.wtf(TAG, "Please Try Again: 8")
                    }
                    Log.wtf(TAG, "sendRequest: 9")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            },
            com.android.volley.Response.ErrorListener { error ->
                VolleyLog.wtf(
                    TAG, "Error: " + error.message
                )
            }) {
        }
        val requestQueue = GlobalClass.requestQueue
        MyRequest.setRetryPolicy(
            DefaultRetryPolicy(
                200000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
        )
        requestQueue.add(MyRequest)
    }
    /**
     * Receiver that only logs when it is called; the receiver field in HomePage is typed to it.
     */
    class ActivityDetectionRecevier : BroadcastReceiver() {
        private val TAG: String = ActivityDetectionRecevier::class.java.name

        override fun onReceive(context: Context, intent: Intent) {
            Log.e(TAG, "onReceive")
        }
    }
    /**
     * Called from setUpUi between creating GPSTracker and finding the drawer; its body is empty.
     */
    fun initialize() {
    }

    companion object {
        private const val REQ_CODE_GPS = 456
        /**
         * Request code that links RequestMultiplePermission to the matching branch in
         * onRequestPermissionsResult.
         */
        const val RequestPermissionCode = 7
    }


}
