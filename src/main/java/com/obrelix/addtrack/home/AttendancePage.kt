/*
 * Runs the attendance punch screen: it loads the stored user profile from AppPreferences, asks the
 * server for today's IN/OUT state to decide which button to show, and records a GPS position and a
 * reverse-geocoded address. A button press passes a 09:00–21:00 window check and a latitude check,
 * then a confirmation dialog and a permission check, and then launches FaceDetectActivity to take
 * a photo. When the photo comes back, one of two paths runs. If no profile picture is registered,
 * the photo becomes the profile picture through addProfilePic and the punch is sent. Otherwise the
 * photo is compared with the stored profile picture using embeddings from a bundled TensorFlow
 * Lite model, and the multipart punch is sent only on a match. Fields such as inOutStatus,
 * lati/longi, inOutLocation, IS_PROFILE_PIC and the three bitmaps carry state between these
 * asynchronous steps. The progress dialog stays up from the start of each chain until one of its
 * ending branches dismisses it.
 */
package com.obrelix.addtrack.home

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Geocoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.util.Range
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.obrelix.addtrack.FaceDetectActivity
import com.obrelix.addtrack.R
import com.obrelix.addtrack.database.DatabaseHandler
import com.obrelix.addtrack.model.AttendanceRequest
import com.obrelix.addtrack.model.AttendanceResponse
import com.obrelix.addtrack.model.DistanceMatrixResponse as DistanceResponse
import com.obrelix.addtrack.retrofit.ApiFactory
import com.obrelix.addtrack.retrofit.RetrofitDistanceMatrix
import com.obrelix.addtrack.util.AppPreferences
import com.obrelix.addtrack.util.Constants
import com.obrelix.addtrack.util.GPSTracker
import com.obrelix.addtrack.util.GlobalClass
import com.obrelix.addtrack.util.dialog.SpotsDialog
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response as VolleyResponse
import com.android.volley.TimeoutError
import com.android.volley.VolleyLog
import com.android.volley.toolbox.JsonArrayRequest
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.google.mlkit.vision.common.InputImage

import java.io.FileInputStream
import java.io.IOException
import java.io.OutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlin.math.pow
import kotlin.math.sqrt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.tasks.await

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.tensorflow.lite.Interpreter

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * All state lives in this one Activity. Volley listeners, Retrofit enqueue callbacks and the flow
 * collector run on the main thread, so they can touch views directly. The pre-Tiramisu geocoder
 * thread and the flow's upstream work do not run on the main thread.
 */
class AttendancePage : AppCompatActivity() {

    private lateinit var date: TextView
    private lateinit var message: TextView
    private lateinit var userName: TextView
    private lateinit var db: DatabaseHandler
    private lateinit var fab_in: FrameLayout
    private lateinit var fab_out: FrameLayout
    private lateinit var appPreferences: AppPreferences

    /**
     * The punch to send next, "IN" or "OUT". It stays empty until the status response sets it, and
     * it flips after each successful punch. alertInOutSubmit uses it for the dialog text and both
     * upload paths send it as the attendance status.
     */
    private var inOutStatus = ""

    /**
     * Filled from AppPreferences in onCreate and sent unchanged as the user id of every punch and
     * status request.
     */
    private var USERID = ""
    private var BRANCH_CODE = ""
    private var MANAGER_ID = ""
    private var MANAGER_NAME = ""
    /**
     * The string "true" means the server already holds a profile picture. Any other value,
     * including empty, sends the next capture down the first-time registration path in
     * cameraResultLauncher. The status response overwrites it, and it is set to "true" after
     * addProfilePic succeeds.
     */
    private var IS_PROFILE_PIC = ""
    /**
     * Base64 text of the server-side profile picture. It is decoded into imgBitmapApi only when
     * IS_PROFILE_PIC is "true".
     */
    private var USER_IMG = ""

    /**
     * Shown at the start of each network or face-matching chain and dismissed on its ending
     * branches. It is not cancelable, so the user cannot start a second punch while one is in
     * flight.
     */
    internal lateinit var progressDialog: SpotsDialog
    lateinit var postParam: JSONObject
    var gps: GPSTracker? = null
    /**
     * Both stay 0.0 until a GPS fix is read. inOutValidation treats a latitude of exactly 0.0 as
     * "no fix".
     */
    private var lati = 0.0
    private var longi = 0.0

    /**
     * The full-size decoded capture. The face comparison runs on this bitmap, not on the
     * downsampled copy.
     */
    private var captureImgBitmap: Bitmap? = null
    /**
     * The reference face for comparison. It comes from the server's Base64 picture, or, on a
     * first-time registration, from the capture itself.
     */
    private var imgBitmapApi: Bitmap? = null
    /**
     * The capture after GlobalClass.downSampleBitmap(…, 200, 200). This bitmap is encoded to
     * Base64 and written to MediaStore for the multipart upload.
     */
    private var compressImgBitmap: Bitmap? = null
    /**
     * Base64 of compressImgBitmap, produced for every capture. It goes into the profile-picture
     * upload and into the JSON-body punch request.
     */
    private var captureBase64 = ""
    /**
     * The first address line written by the geocoder callback or thread. It stays empty if the
     * lookup has not finished or found nothing, and it is still sent with the punch in that case.
     */
    private var inOutLocation = ""
    /**
     * Created lazily on the first comparison and reused for later ones; onDestroy closes it.
     */
    private var interpreter: Interpreter? = null

    /**
     * Back press simply closes the screen, the same as the toolbar's navigation icon.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    /**
     * The order matters here. progressDialog must exist before getAttendanceStatus shows it, and
     * init() must bind the buttons before that request's response changes their visibility.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_attendance_page)

        progressDialog = SpotsDialog(this, R.style.Custom)
        progressDialog.setCancelable(false)
        db = DatabaseHandler(this)
        init()
        appPreferences = AppPreferences.getInstance()
        // type is only logged; nothing else in this class reads it.
        val type = appPreferences.getString("type", "")
        USERID = appPreferences.getString("user_id", "")
        val userNameText = appPreferences.getString("user_name", "")
        BRANCH_CODE = appPreferences.getString("branch_code", "")
        MANAGER_ID = appPreferences.getString("managerId", "")
        MANAGER_NAME = appPreferences.getString("managerName", "")
        IS_PROFILE_PIC = appPreferences.getString("KEY_PROFILE_PIC", "")
        USER_IMG = appPreferences.getString("KEY_USER_IMG", "")
        EMPLOYEE_CODE = appPreferences.getString("EmployeeCode", "")

        Log.wtf(
            "AttendancePage", "//TYPE::" + type + "//" + USERID + "//" + BRANCH_CODE + "//" + MANAGER_ID + "//" + MANAGER_NAME + "//" +
                    EMPLOYEE_CODE + "//" + IS_PROFILE_PIC + "//" + USER_IMG
        )
        initToolBar()
        // This call is asynchronous, so button visibility and inOutStatus stay unset until the
        // response arrives.
        getAttendanceStatus(USERID)

        // Location is read once here and again in onPause. The address lookup below runs only
        // here.
        gps = GPSTracker(this)
        // Without a location provider the settings prompt is shown and lati stays 0.0, so a later
        // button press takes the "Please Try Again" redirect.
        if (gps!!.canGetLocation()) {
            lati = gps!!.latitude
            longi = gps!!.longitude
            Log.wtf("AttendancePage", "GetLocation: $lati////$longi")
            try {
                val geocoder = Geocoder(this, Locale.getDefault())
                // On API 33 and above the listener overload delivers results asynchronously. Older
                // versions only have the blocking call, which is why it is moved to a thread.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    CancellationSignal()
                    geocoder.getFromLocation(lati, longi, 1, Geocoder.GeocodeListener { addresses ->
                        Log.w("AttendancePage", "Map Addresses -> $addresses")
                        if (addresses.isNotEmpty()) {
                            val address = addresses[0]
                            val result = address.getAddressLine(0)
                            inOutLocation = result
                            Log.wtf("AttendancePage", "Address::$result")
                        }
                    })
                } else {
                    // The lookup may wait on the network, so it runs off the main thread.
                    Thread {
                        try {
                            // maxResults is 1, so the list holds at most one address. An
                            // IOException (for example, no network for the geocoder) is only
                            // printed, and inOutLocation stays empty.
                            val addresses = geocoder.getFromLocation(lati, longi, 1)!!
                            Log.w("AttendancePage", "Map Addresses -> $addresses")
                            if (addresses.size > 0) {
                                val address = addresses[0]
                                val result = address.getAddressLine(0)
                                inOutLocation = result
                                Log.wtf("AttendancePage", "Address::$result")
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }.start()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else {
            gps!!.showSettingsAlert()
        }

        val cal = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("EEEE dd-MMM-yyyy")
        val time = dateFormat.format(cal.time)

        // Every hour from 0 to 23 falls into exactly one branch. For example, hour 11 gives "Good
        // Morning", 12 gives "Good Afternoon", 19 gives "Good Evening" and 22 gives "Good Night".
        val timeOfDay = cal[Calendar.HOUR_OF_DAY]
        if (timeOfDay >= 0 && timeOfDay < 12) {
            message.text = "Good Morning"
        } else if (timeOfDay in 12..17) {
            message.text = "Good Afternoon"
        } else if (timeOfDay in 18..20) {
            message.text = "Good Evening"
        } else if (timeOfDay in 21..23) {
            message.text = "Good Night"
        }

        userName.text = userNameText

        // Both buttons share one handler. Which punch is sent is decided by inOutStatus, not by
        // the button that was pressed.
        fab_in.setOnClickListener { inOutValidation() }
        fab_out.setOnClickListener { inOutValidation() }

        onBackPressedDispatcher.addCallback(onBackPressedCallback)
    }

    /**
     * Checks run in this order: the time window first, then the GPS fix. Outside 09:00–21:00 an
     * alert with the attendance_log_in string is shown. With latitude 0.0 the user sees a toast
     * and is sent to HomePage, and this screen finishes.
     */
    private fun inOutValidation() {
        if (beforeAndAfterTime()) {
            if (lati != 0.0) {
                alertInOutSubmit(inOutStatus)
            } else {
                val intent = Intent(this@AttendancePage, HomePage::class.java)
                Toast.makeText(applicationContext, "Please Try Again", Toast.LENGTH_SHORT).show()
                startActivity(intent)
                finish()
            }
        } else {
            Constants.ShowAlertDialog(this@AttendancePage, getString(R.string.attendance_log_in))
        }
    }

    /**
     * Range compares Strings with compareTo. Zero-padded "HH:mm:ss" strings sort in the same order
     * as clock time, so a text comparison works. Both ends are inclusive. For example, "09:00:00"
     * and "21:00:00" pass, while "08:59:59" and "21:00:01" fail.
     */
    private fun beforeAndAfterTime(): Boolean {
        var status = false
        val calendar = Calendar.getInstance()
        val currentTime = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(calendar.time)
        val dateRange =
            Range.create("09:00:00", "21:00:00")
        status = dateRange.contains(currentTime)
        Log.e("dateTime ", "$currentTime, range - $dateRange, Status - $status")
        return status
    }

    /**
     * Launching FaceDetectActivity pauses this screen, so the coordinates sent with the punch come
     * from this refresh rather than from onCreate. The address in inOutLocation is not refreshed
     * here.
     */
    override fun onPause() {
        super.onPause()
        gps = GPSTracker(this)
        if (gps!!.canGetLocation()) {
            lati = gps!!.latitude
            longi = gps!!.longitude
            Log.wtf("AttendancePage", "GetLocation onPause: $lati////$longi")
        } else {
            gps!!.showSettingsAlert()
        }
    }

    /**
     * Binds the views that the rest of the class uses. It must run before getAttendanceStatus or
     * any click handler touches fab_in or fab_out.
     */
    fun init() {
        date = findViewById(R.id.date)
        message = findViewById(R.id.message)
        userName = findViewById(R.id.userName)
        fab_in = findViewById(R.id.fab_in)
        fab_out = findViewById(R.id.fab_out)
    }

    /**
     * The toolbar's navigation icon closes the screen the same way back does.
     */
    fun initToolBar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.setNavigationOnClickListener { finish() }
    }

    /**
     * Sends a GET request with the user id as a query parameter and expects a JSON array of status
     * objects. Each object overwrites the buttons, inOutStatus and the profile fields, so the last
     * object in the array wins. Mappings: IN with an empty OUT shows the OUT button (next punch
     * OUT); IN with OUT shows the IN button; both empty shows the IN button. Any other combination
     * leaves the buttons and inOutStatus as they were.
     */
    private fun getAttendanceStatus(user_id: String) {
        progressDialog.show()
        try {
            val uri =
                "https://attendance.example/webApisafty/api/home/GetAttendanceStatus?Id=$user_id"
            Log.wtf("AttendancePage", "EMP COUNT URL: $uri")
            val jsonArrayRequest = JsonArrayRequest(
                uri,
                VolleyResponse.Listener<JSONArray> { response ->
                    try {
                        // Parsing json array response
                        // loop through each json object
                        Log.wtf("AttendancePage", "Response: $response")
                        // An empty array is treated as "no punch yet": the IN button is shown, and
                        // the profile flag already loaded from preferences decides whether a
                        // reference face is decoded.
                        if (response.length() > 0) {
                            for (i in 0 until response.length()) {
                                val obj = response.getJSONObject(i)
                                // getString throws JSONException when a key is missing. The catch
                                // below then only dismisses the dialog, so the buttons keep their
                                // layout defaults and inOutStatus may stay empty.
                                val inStatus = obj.getString("InStatus")
                                val outStatus = obj.getString("OutStatus")
                                IS_PROFILE_PIC = obj.getString("isProfilePicUpdated")
                                USER_IMG = obj.getString("UserImage")

                                //status IN
                                if (inStatus.equals("IN", ignoreCase = true) && outStatus.equals(
                                        "",
                                        ignoreCase = true
                                    )
                                ) {
                                    fab_in.visibility = View.GONE
                                    fab_out.visibility = View.VISIBLE
                                    inOutStatus = "OUT"
                                } else if (inStatus.equals("IN", ignoreCase = true) && outStatus.equals("OUT", ignoreCase = true)) {
                                    fab_in.visibility = View.VISIBLE
                                    fab_out.visibility = View.GONE
                                    inOutStatus = "IN"
                                } else if (inStatus.equals("", ignoreCase = true) && outStatus.equals("", ignoreCase = true)) {
                                    fab_in.visibility = View.VISIBLE
                                    fab_out.visibility = View.GONE
                                    inOutStatus = "IN"
                                }
                            }

                            // The flag and image are saved so the next launch starts with them
                            // before this request returns.
                            appPreferences.put("KEY_PROFILE_PIC", IS_PROFILE_PIC)
                            appPreferences.put("KEY_USER_IMG", USER_IMG)
                            // a stored profile picture is decoded for the later face comparison
                            if (!IS_PROFILE_PIC.isBlank() && IS_PROFILE_PIC == "true") {
                                imgBitmapApi = GlobalClass.convertBase64ToBitmap(USER_IMG)
                            }
                        } else {
                            fab_in.visibility = View.VISIBLE
                            fab_out.visibility = View.GONE
                            inOutStatus = "IN"

                            if (!IS_PROFILE_PIC.isBlank() && IS_PROFILE_PIC == "true") {
                                imgBitmapApi = GlobalClass.convertBase64ToBitmap(USER_IMG)
                            }
                        }
                        progressDialog.dismiss()
                    } catch (e: JSONException) {
                        // JSON error
                        e.printStackTrace()
                        progressDialog.dismiss()
                    }
                },
                VolleyResponse.ErrorListener { error ->
                    VolleyLog.d("AttendancePage", "Error: " + error.message)
                    // A timeout, or an error with no HTTP response (such as no connectivity), gets
                    // the "timed out" toast. Server error responses get the error text instead.
                    if (error is TimeoutError || error.networkResponse == null) {
                        Toast.makeText(
                            applicationContext,
                            "Request timed out. Please try again.", Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                            applicationContext,
                            "Not able to contact server : $error", Toast.LENGTH_SHORT
                        ).show()
                    }

                    // hide the progress dialog
                    progressDialog.dismiss()
                })

            // Adding request to request queue
            val requestQueue = GlobalClass.requestQueue
            // The initial timeout is 300000 ms with one retry. With a backoff multiplier of 1.0,
            // Volley doubles the timeout for the retry to 600000 ms, so a silent server can hold
            // the progress dialog for up to about 15 minutes.
            jsonArrayRequest.retryPolicy = DefaultRetryPolicy(300000, 1, 1.0f)
            requestQueue.add(jsonArrayRequest)
        } catch (e: Exception) {
            Log.d("AttendancePage", "getData: $e")
            progressDialog.dismiss()
        }
    }

    /**
     * The first-time registration path. It posts a one-element array holding EmployeeCode and the
     * Base64 capture. Any non-empty response counts as success. The capture then becomes the
     * reference face and the punch is sent right away with no comparison, and the progress dialog
     * stays up until prepareToSendAttendanceV1 ends. An empty response only dismisses the dialog.
     */
    private fun addProfilePic(jarr: JSONArray) {
        val uri = "https://attendance.example/webApisafty/api/home/AddProfilePic"
        Log.wtf("AttendancePage", "sendRequest URL: $uri")
        Log.wtf("AttendancePage", "sendRequest JSON: $jarr")

        val jsonArrayRequest = JsonArrayRequest(
            Request.Method.POST,
            uri,
            jarr,
            VolleyResponse.Listener<JSONArray> { response ->
                Log.d("AttendancePage", "onResponse$response")

                try {
                    if (response.length() > 0) {
                        // the server now holds this picture: later punches on this screen compare against it
                        IS_PROFILE_PIC = "true"
                        imgBitmapApi = compressImgBitmap
                        // prepare to send attendance
                        prepareToSendAttendanceV1()
                    } else {
                        progressDialog.dismiss()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    progressDialog.dismiss()
                    Toast.makeText(
                        applicationContext,
                        "Not able to contact server", Toast.LENGTH_SHORT
                    ).show()
                }
            },
            VolleyResponse.ErrorListener { error ->
                VolleyLog.d("AttendancePage", "Error: " + error.message)
                if (error is TimeoutError || error.networkResponse == null) {
                    Toast.makeText(
                        applicationContext,
                        "Request timed out. Please try again.", Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(
                        applicationContext,
                        "Not able to contact server : $error", Toast.LENGTH_SHORT
                    ).show()
                }

                // hide the progress dialog
                progressDialog.dismiss()
            })

        // Adding request to request queue
        val requestQueue = GlobalClass.requestQueue
        jsonArrayRequest.retryPolicy = DefaultRetryPolicy(300000, 1, 1.0f)
        requestQueue.add(jsonArrayRequest)
    }

    /**
     * Sends the punch as one Retrofit request object with the photo inlined as captureBase64.
     * Unlike the multipart path, the date uses month-first order. The full value looks like
     * "MM-dd-yyyy 03:15 PM" with the date filled in.
     */
    private fun prepareToSendAttendance() {
        val device_id = getDeviceId(this)
        Log.wtf("AttendancePage", "Device ID:: $device_id")
        val c = Calendar.getInstance()
        val sdf = SimpleDateFormat("MM-dd-yyyy", Locale.getDefault())
        val sdftime = SimpleDateFormat("hh:mm a", Locale.getDefault())
        val date = sdf.format(c.time)
        val time = sdftime.format(c.time)

        val request = AttendanceRequest(
            USERID, BRANCH_CODE, MANAGER_ID, MANAGER_NAME,
            device_id, inOutStatus, "$date $time", lati.toString(), longi.toString(), inOutLocation, captureBase64
        )
        GlobalClass.printLog("attendanceRequest ", request.toString() + "")
        val call = ApiFactory.retrofitAPI().addAttendance(request)
        call.enqueue(object : Callback<AttendanceResponse> {
            override fun onResponse(
                call: Call<AttendanceResponse>,
                response: Response<AttendanceResponse>
            ) {
                // A non-2xx reply shows nothing and only dismisses the dialog. The buttons and
                // inOutStatus are left unchanged, so the user can retry the same punch.
                if (response.isSuccessful) {
                    val attendanceResponse = response.body()
                    if (attendanceResponse!!.success) {
                        GlobalClass.ShowAlert(
                            this@AttendancePage,
                            attendanceResponse.message
                        )
                        // On success the state flips for the next press. After IN, the OUT button
                        // is shown and today's date is saved as "dd/MM/yyyy" under In_Time. After
                        // OUT, the IN button returns and In_Time is cleared to an empty string.
                        if (inOutStatus.equals(
                                "IN",
                                ignoreCase = true
                            )
                        ) {
                            fab_in.visibility = View.GONE
                            fab_out.visibility = View.VISIBLE
                            val calendar = Calendar.getInstance()
                            val currentDate = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(calendar.time)
                            appPreferences.put("In_Time", currentDate)
                            inOutStatus = "OUT"
                        } else if (inOutStatus.equals(
                                "OUT",
                                ignoreCase = true
                            )
                        ) {
                            fab_out.visibility = View.GONE
                            fab_in.visibility = View.VISIBLE
                            appPreferences.put("In_Time", "")
                            inOutStatus = "IN"
                        }
                        GlobalClass.showAlertDialog(
                            this@AttendancePage,
                            attendanceResponse.message
                        )
                        // The captured photo's Uri is passed to GlobalClass.deleteFile only after
                        // a successful punch, so a rejected punch leaves the photo in place.
                        selectedUri?.let { GlobalClass.deleteFile(contentResolver, it) }
                    } else {
                        GlobalClass.ShowAlert(
                            this@AttendancePage,
                            attendanceResponse.message
                        )
                    }
                }
                progressDialog.dismiss()
            }

            override fun onFailure(call: Call<AttendanceResponse>, t: Throwable) {
                GlobalClass.showToast(this@AttendancePage, "Please try again : " + t.message)
                progressDialog.dismiss()
            }
        })
    }

    /**
     * Sends the punch as multipart form data. Each field is a text part, and the photo is a file
     * part named "photofile". Preconditions: compressImgBitmap is set (the camera result sets it),
     * and saving it to MediaStore yields a Uri, because the !! below throws otherwise. The date
     * here is day-first ("dd-MM-yyyy"), followed by a time such as "03:15 PM".
     */
    internal fun prepareToSendAttendanceV1() {
        val tag = "photofile"
        val device_id = getDeviceId(this)

        val emp_id = USERID
        val user_id = emp_id.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val rb_att_status = inOutStatus.toRequestBody("multipart/form-data".toMediaTypeOrNull())

        val c = Calendar.getInstance()
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val sdftime = SimpleDateFormat("hh:mm a", Locale.getDefault())
        val date = sdf.format(c.time) // date - 22-05-2022
        val time = sdftime.format(c.time)

        val rb_att_datetime =
            (date + " " + time).toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val rb_att_lat = lati.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val rb_att_lon = longi.toString().toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val rb_deviceid =
            device_id.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val rb_branchcode =
            BRANCH_CODE.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val rb_managerId =
            MANAGER_ID.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val rb_managername =
            MANAGER_NAME.toRequestBody("multipart/form-data".toMediaTypeOrNull())
        val rb_att_location =
            inOutLocation.toRequestBody("multipart/form-data".toMediaTypeOrNull())

        // compress bitmap image into multipart
        // save image into gallery and create file path.
        val uri = compressImgBitmap?.let { saveImageToGallery(this, it) }
        val compressImageFile = GlobalClass.getFileFromUri(this, uri!!)!!

        val fileReqBody =
            compressImageFile.asRequestBody("image/*".toMediaTypeOrNull())
        // The form field name is "photofile", and the file's full path is sent as its filename.
        val attFileTofSend = MultipartBody.Part.createFormData(
            tag,
            compressImageFile.path,
            fileReqBody
        )
        val call =
            ApiFactory.retrofitAPI().addAttendanceV1(
                user_id,
                rb_att_status,
                rb_att_datetime,
                rb_att_lat,
                rb_att_lon,
                rb_deviceid,
                rb_branchcode,
                rb_managerId,
                rb_managername,
                rb_att_location,
                attFileTofSend
            )
        call.enqueue(object : Callback<AttendanceResponse> {
            override fun onResponse(
                call: Call<AttendanceResponse>,
                response: Response<AttendanceResponse>
            ) {
                // The handling matches the JSON-body variant: success flips the buttons,
                // inOutStatus and In_Time, and a failed reply leaves them alone.
                if (response.isSuccessful) {
                    val attendanceResponse = response.body()
                    if (attendanceResponse!!.success) {
                        GlobalClass.ShowAlert(
                            this@AttendancePage,
                            attendanceResponse.message
                        )
                        if (inOutStatus.equals(
                                "IN",
                                ignoreCase = true
                            )
                        ) {
                            fab_in.visibility = View.GONE
                            fab_out.visibility = View.VISIBLE
                            val calendar = Calendar.getInstance()
                            val currentDate = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(calendar.time)
                            appPreferences.put("In_Time", currentDate)
                            inOutStatus = "OUT"
                        } else if (inOutStatus.equals(
                                "OUT",
                                ignoreCase = true
                            )
                        ) {
                            fab_out.visibility = View.GONE
                            fab_in.visibility = View.VISIBLE
                            appPreferences.put("In_Time", "")
                            inOutStatus = "IN"
                        }
                        GlobalClass.showAlertDialog(
                            this@AttendancePage,
                            attendanceResponse.message
                        )
                        selectedUri?.let { GlobalClass.deleteFile(contentResolver, it) }
                    } else {
                        GlobalClass.ShowAlert(
                            this@AttendancePage,
                            attendanceResponse.message
                        )
                    }
                }
                // The temporary upload copy is removed whatever the outcome, while the original
                // capture (selectedUri) is removed only on success.
                uri?.let { GlobalClass.deleteFile(contentResolver, it) }
                progressDialog.dismiss()
            }

            override fun onFailure(call: Call<AttendanceResponse>, t: Throwable) {
                GlobalClass.showToast(this@AttendancePage, "Please try again : " + t.message)
                uri?.let { GlobalClass.deleteFile(contentResolver, it) }
                progressDialog.dismiss()
            }
        })
    }

    /**
     * Shows a non-cancelable confirmation whose text depends on status. Any value other than "IN"
     * or "OUT", such as the empty initial value, shows a dialog with no title or message. "Yes"
     * opens the camera when permissions are already granted. Otherwise it requests them, and
     * onRequestPermissionsResult opens the camera after a full grant.
     */
    fun alertInOutSubmit(status: String) {
        val builder = AlertDialog.Builder(this@AttendancePage)

        //set title and message for the alert dialog
        if (status == "IN") {
            builder.setTitle("Do you want to give In Attendance")
            builder.setMessage("Press Yes to In")
        } else if (status == "OUT") {
            builder.setTitle("Do you want to give Out Attendance")
            builder.setMessage("Press Yes to Out")
        }

        //performing positive action
        builder.setCancelable(false)
        builder.setPositiveButton("Yes") { dialogInterface, which ->
            val allPermissionResponse = CheckingPermissionIsEnabledOrNot()
            if (allPermissionResponse) {
                val intent = Intent(this@AttendancePage, FaceDetectActivity::class.java)
                cameraResultLauncher.launch(intent)
            } else {
                RequestMultiplePermission()
            }
        }

        //performing negative action
        builder.setNegativeButton("No") { dialogInterface, _ ->
            dialogInterface.cancel()
        }
        // Create the AlertDialog
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Sends the punch through Volley as a JSON array and reads a "status" field from each returned
     * object. "IN" adds a row to the local ATTENDANCE table and saves today's date as In_Time.
     * "OUT" clears that table and In_Time. Only the pressed button is hidden; the other button is
     * not shown here.
     */
    private fun sendAttendance(jarr: JSONArray) {
        JSON_URL_TOKEN = "https://attendance.example/webApisafty/api/home/AddAttendance"
        Log.wtf("AttendancePage", "sendRequest URL: $JSON_URL_TOKEN")
        Log.wtf("AttendancePage", "sendRequest JSON: $jarr")

        val jsonArrayRequest = JsonArrayRequest(
            Request.Method.POST,
            JSON_URL_TOKEN,
            jarr,
            VolleyResponse.Listener<JSONArray> { response ->
                Log.d("AttendancePage", "onResponse$response")

                try {
                    // An empty reply only dismisses the dialog, and the captured photo is kept.
                    if (response.length() > 0) {
                        for (i in 0 until response.length()) {
                            val `object` = response[i] as JSONObject
                            val status = `object`.getString("status")
                            if (status.equals("IN", ignoreCase = true)) {
                                val contentValues: LinkedHashMap<String, String> = LinkedHashMap()
                                contentValues["USER_ID"] = USERID
                                contentValues["ATTENDANCE"] = status
                                val id =
                                    db.insert(contentValues, "ATTENDANCE")
                                Log.wtf("AttendancePage", "Store into ATTENDANCE Table: $id")

                                Log.wtf("AttendancePage", "TYPE::: $status")
                                fab_in.visibility = View.GONE
                                GlobalClass.showAlertDialog(
                                    this@AttendancePage,
                                    "Successfully given your IN Attendance"
                                )
                                val cal = Calendar.getInstance()
                                val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                                val dt = dateFormat.format(cal.time)
                                appPreferences.put("In_Time", dt)
                            } else if (status.equals("OUT", ignoreCase = true)) {
                                fab_out.visibility = View.GONE
                                db.deleteComplete("ATTENDANCE")
                                Log.wtf("AttendancePage", "TYPE::: $status")
                                GlobalClass.showAlertDialog(
                                    this@AttendancePage,
                                    "Successfully given your OUT Attendance"
                                )
                                appPreferences.put("In_Time", "")
                            } else {
                                // An unrecognized status dismisses the dialog inside the loop, and
                                // it is dismissed again after the loop. Calling dismiss twice has
                                // no extra effect.
                                progressDialog.dismiss()
                            }
                        }
                        // after upload image, delete this picture from gallery on successfully reponse.
                        selectedUri?.let { GlobalClass.deleteFile(contentResolver, it) }
                    }
                    progressDialog.dismiss()
                } catch (e: JSONException) {
                    e.printStackTrace()
                    progressDialog.dismiss()
                }
            },
            VolleyResponse.ErrorListener { error ->
                VolleyLog.d("AttendancePage", "Error: " + error.message)
                if (error is TimeoutError || error.networkResponse == null) {
                    Toast.makeText(
                        applicationContext,
                        "Request timed out. Please try again.", Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(
                        applicationContext,
                        "Not able to contact server : $error", Toast.LENGTH_SHORT
                    ).show()
                }

                // hide the progress dialog
                progressDialog.dismiss()
            })

        // Adding request to request queue
        val requestQueue = GlobalClass.requestQueue
        jsonArrayRequest.retryPolicy = DefaultRetryPolicy(300000, 1, 1.0f)
        requestQueue.add(jsonArrayRequest)
    }

    /**
     * A location-use notice. Both buttons only close the dialog, so choosing "Deny" changes
     * nothing else.
     */
    fun alertSubmit() {
        val builder = AlertDialog.Builder(this@AttendancePage)

        //set title and message for the alert dialog
        builder.setTitle("Alert")
        builder.setMessage("AddTrack App collects location data to fetch your current location address while using the app.")

        //performing positive action
        builder.setCancelable(false)
        builder.setPositiveButton("Accept") { _, _ ->
        }

        //performing negative action
        builder.setNegativeButton("Deny") { dialogInterface, _ ->
            dialogInterface.cancel()
        }
        // Create the AlertDialog
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Both branches read Settings.Secure.ANDROID_ID, so the version check returns the same value
     * either way.
     */
    fun getDeviceId(context: Context): String {
        val deviceId: String
        deviceId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } else {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        }
        return deviceId
    }

    /**
     * Set from the "cameraFilePath" string extra returned by FaceDetectActivity. It is deleted
     * after a successful punch.
     */
    internal var selectedUri: Uri? = null
    /**
     * Assigned inside sendAttendance just before that request is built.
     */
    var JSON_URL_TOKEN: String? = null
    /**
     * Sent as "EmployeeCode" in the profile-picture upload.
     */
    private var EMPLOYEE_CODE: String = ""
    /**
     * Registered in a property initializer, so registration happens while the Activity is
     * constructed, before it is STARTED, as the Activity Result API requires. Cancelled or failed
     * captures (any code other than RESULT_OK) are ignored, and no dialog is shown.
     */
    private val cameraResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            selectedUri = Uri.parse(result.data!!.getStringExtra("cameraFilePath")!!)
            Log.e("cameraFilePath ", result.data?.getStringExtra("cameraFilePath") + selectedUri.toString())
            // The content Uri is turned into a File so BitmapFactory can decode it by path.
            val filesDirectory = GlobalClass.getFileFromUri(this, selectedUri!!)

            progressDialog.show()
            // A stored profile picture means this capture must match it. Without one, the capture
            // is registered as the profile picture instead.
            if (IS_PROFILE_PIC.isNotBlank() && IS_PROFILE_PIC == "true") {
                captureImgBitmap = BitmapFactory.decodeFile(filesDirectory!!.absolutePath)
                compressImgBitmap = GlobalClass.downSampleBitmap(captureImgBitmap!!, 200, 200)
                captureBase64 = GlobalClass.encodeImage(compressImgBitmap!!)!!
                // The model is loaded only once per screen instance and must be set before
                // compareFaces runs, because compareFaces dereferences interpreter with !!.
                interpreter = interpreter ?: Interpreter(loadModelFile(this, "facenet.tflite"))
                val profileBitmap = imgBitmapApi
                // imgBitmapApi is null when the status response never decoded a profile picture,
                // for example after that request failed. The user is then asked to retry.
                if (profileBitmap != null) {
                    compareFacesLaunch(profileBitmap, captureImgBitmap!!)
                } else {
                    Toast.makeText(this, "Please Try Again", Toast.LENGTH_SHORT).show()
                    progressDialog.dismiss()
                }
            } else {
                // First-time path: the capture itself becomes the reference face, so the next
                // punch on this screen is compared against it.
                imgBitmapApi = BitmapFactory.decodeFile(filesDirectory!!.absolutePath)
                compressImgBitmap = GlobalClass.downSampleBitmap(imgBitmapApi!!, 200, 200)
                captureBase64 = GlobalClass.encodeImage(compressImgBitmap!!)!!

                val param: MutableMap<String, String> = LinkedHashMap()
                param["EmployeeCode"] = EMPLOYEE_CODE
                param["Profile_Pic"] = captureBase64
                val jsonObject = JSONObject(param)
                val jarr = JSONArray()
                jarr.put(jsonObject)
                addProfilePic(jarr)
            }
        }
    }

    /**
     * Runs in lifecycleScope, so it is cancelled when the Activity is destroyed. The collect block
     * runs on the main thread, because flowOn moves only the upstream work. A match sends the
     * multipart punch; a mismatch or an exception dismisses the dialog.
     */
    fun compareFacesLaunch(bitmap1: Bitmap, bitmap2: Bitmap) {
        lifecycleScope.launch {
            compareFaces(bitmap1, bitmap2)
                .catch { e ->
                    Log.e("FaceMatch", "Error comparing faces: ${e.message}")
                    progressDialog.dismiss()
                }
                .collect { isMatch ->
                    if (isMatch) {
                        prepareToSendAttendanceV1()
                    } else {
                        Toast.makeText(this@AttendancePage, "Faces Do Not Match!", Toast.LENGTH_SHORT).show()
                        progressDialog.dismiss()
                    }
                }
        }
    }

    /**
     * Both bitmaps are scaled to 160×160, turned into 512-float embeddings and compared by
     * Euclidean distance. Only a distance strictly below 1.0 counts as a match: 0.8 matches, while
     * 1.0 and 1.3 do not. flowOn(Dispatchers.IO) moves this inference off the main thread. The
     * buffer and array sizes must match the model's input and output shapes.
     */
    fun compareFaces(
        bitmap1: Bitmap,
        bitmap2: Bitmap
    ): Flow<Boolean> = flow {

        val preprocessedImage1 = preprocessImage(bitmap1, 160)
        val preprocessedImage2 = preprocessImage(bitmap2, 160)

        val embeddings1 = generateEmbeddings(interpreter!!, preprocessedImage1, 512)
        val embeddings2 = generateEmbeddings(interpreter!!, preprocessedImage2, 512)

        val distance = calculateEuclideanDistance(embeddings1, embeddings2)
        if (distance < 1f) {
            emit(true)
        } else {
            emit(false)
        }
    }.flowOn(Dispatchers.IO)

    /**
     * The loop walks embedding1's indices, so embedding2 must be at least as long. For example,
     * [0, 0] and [3, 4] give sqrt(9 + 16) = 5.
     */
    fun calculateEuclideanDistance(embedding1: FloatArray, embedding2: FloatArray): Float {
        var sum = 0f
        for (i in embedding1.indices) {
            sum += (embedding1[i] - embedding2[i]).pow(2)
        }
        return sqrt(sum)
    }

    /**
     * Builds a float tensor in R, G, B order, row by row, dropping alpha. Each channel v maps to
     * (v − 127.5) / 128, so 0 becomes −0.99609375 and 255 becomes 0.99609375. The size is 4 bytes
     * × 160 × 160 × 3 = 307200 bytes for imageSize 160.
     */
    fun preprocessImage(bitmap: Bitmap, imageSize: Int): ByteBuffer {
        val resizedBitmap = Bitmap.createScaledBitmap(bitmap, imageSize, imageSize, true)
        val byteBuffer = ByteBuffer.allocateDirect(4 * imageSize * imageSize * 3)
        // TensorFlow Lite reads direct buffers in native byte order, so the floats must be written
        // in that order.
        byteBuffer.order(ByteOrder.nativeOrder())

        val intValues = IntArray(imageSize * imageSize)
        resizedBitmap.getPixels(
            intValues,
            0,
            resizedBitmap.width,
            0,
            0,
            resizedBitmap.width,
            resizedBitmap.height
        )
        var pixel = 0
        for (i in 0 until imageSize) {
            for (j in 0 until imageSize) {
                val `val` = intValues[pixel++]
                // In an ARGB_8888 pixel int, shifting by 16 and masking with 0xFF gives red,
                // shifting by 8 gives green, and the low byte is blue.
                byteBuffer.putFloat((((`val` shr 16) and 0xFF) - 127.5f) / 128f)
                byteBuffer.putFloat((((`val` shr 8) and 0xFF) - 127.5f) / 128f)
                byteBuffer.putFloat(((`val` and 0xFF) - 127.5f) / 128f)
            }
        }
        return byteBuffer
    }

    /**
     * The output is shaped [1][embeddingSize] because the model processes a batch of one image,
     * and row 0 holds that image's embedding.
     */
    fun generateEmbeddings(
        interpreter: Interpreter,
        imageBuffer: ByteBuffer,
        embeddingSize: Int
    ): FloatArray {
        val embeddings = Array(1) { FloatArray(embeddingSize) }
        interpreter.run(imageBuffer, embeddings)
        return embeddings[0]
    }

    /**
     * Memory-maps the asset read-only, using the asset's start offset and declared length because
     * the file sits inside the package. openFd works only for assets stored uncompressed.
     */
    fun loadModelFile(context: Context, modelPath: String): MappedByteBuffer {
        val fileDescriptor = context.assets.openFd(modelPath)
        val inputStream = FileInputStream(fileDescriptor.fileDescriptor)
        val fc = inputStream.channel
        return fc.map(FileChannel.MapMode.READ_ONLY, fileDescriptor.startOffset, fileDescriptor.declaredLength)
    }

    /**
     * The request code shared by RequestMultiplePermission and onRequestPermissionsResult.
     */
    val RequestPermissionCode = 7
    /**
     * On API 33 and above the media permissions are requested together with camera and
     * READ_EXTERNAL_STORAGE. Older versions request camera and READ_EXTERNAL_STORAGE only.
     */
    private fun RequestMultiplePermission() {
        // Creating String Array with Permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ),
                RequestPermissionCode
            )
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ),
                RequestPermissionCode
            )
        }
    }

    /**
     * On API 33 and above this checks the three media permissions and camera, but not
     * READ_EXTERNAL_STORAGE. Below 33 it checks camera and READ_EXTERNAL_STORAGE. Every checked
     * permission must be granted.
     */
    fun CheckingPermissionIsEnabledOrNot(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val firstPermissionResult = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_MEDIA_IMAGES
            )
            val secondPermissionResult = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_MEDIA_AUDIO
            )
            val thirdPermissionResult = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_MEDIA_VIDEO
            )
            firstPermissionResult == PackageManager.PERMISSION_GRANTED &&
                    secondPermissionResult == PackageManager.PERMISSION_GRANTED &&
                    thirdPermissionResult == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        } else {
            val firstPermissionResult = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            )
            val thirdPermissionResult = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            firstPermissionResult == PackageManager.PERMISSION_GRANTED &&
                    thirdPermissionResult == PackageManager.PERMISSION_GRANTED
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // An empty grantResults array, which happens when the request is interrupted, does
            // nothing. The camera opens only if the first requested permission is granted and the
            // full check passes, so any partial grant shows "Permission Denied".
            RequestPermissionCode -> if (grantResults.size > 0) {
                val firstPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED
                val secondPermission = CheckingPermissionIsEnabledOrNot()
                if (firstPermission && secondPermission) {

                    Toast.makeText(this@AttendancePage, "Permission Granted", Toast.LENGTH_SHORT)
                        .show()

                    val intent = Intent(this@AttendancePage, FaceDetectActivity::class.java)
                    cameraResultLauncher.launch(intent)
                } else {
                    Toast.makeText(this@AttendancePage, "Permission Denied", Toast.LENGTH_LONG)
                        .show()
                }
            }
        }
    }

    /**
     * Frees the model's native resources. The interpreter is created only after a capture, so it
     * may still be null here.
     */
    override fun onDestroy() {
        super.onDestroy()
        interpreter?.close()
    }

    /**
     * An alternative matcher: ML Kit detects faces in two images, and the first face of each is
     * compared by bounding-box overlap. Kotlin picks the Face overload of compareFaces from the
     * argument types. If either image has no face, the result is only logged and the progress
     * dialog stays up. Any exception shows an error toast.
     */
    private fun performFaceDetectionAndMatch(
        context: Context,
        uri1: Uri,
        uri2: Uri
    ) {
        lifecycleScope.launch {
            try {
                val face1Uri = detectFacesFromUri(context, uri1)
                val face2Uri = detectFacesFromUri(context, uri2)

                if (face1Uri.isNotEmpty() && face2Uri.isNotEmpty()) {
                    return@launch if (compareFaces(face1Uri[0], face2Uri[0])) {
                        Toast.makeText(context, "Faces Match!", Toast.LENGTH_SHORT).show()
                        // prepare to send attendance
                        prepareToSendAttendanceV1()
                    } else {
                        Toast.makeText(context, "Faces Do Not Match!", Toast.LENGTH_SHORT).show()
                        progressDialog.dismiss()
                    }
                } else {
                    Log.e("FaceMatch", "No faces detected in one or both images.")
                }
            } catch (e: Exception) {
                Log.e("FaceMatch", "Error processing images: ${e.message}")
                Toast.makeText(context, "Error processing images", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Builds a new detector on each call in accurate mode, with all landmarks and classifications.
     * await suspends until the ML Kit Task finishes and rethrows its failure to the caller.
     */
    private suspend fun detectFacesFromUri(
        context: Context,
        uri: Uri
    ): List<Face> {
        val image = InputImage.fromFilePath(context, uri)
        val options = FaceDetectorOptions.Builder()
            .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE)
            .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
            .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
            .build()
        val detector = FaceDetection.getClient(options)

        return detector.process(image).await()
    }

    /**
     * Returns true when the two boxes overlap with positive area. For example, (0,0,100,100) and
     * (50,50,150,150) overlap. Boxes that only share an edge, where one right equals the other
     * left, do not.
     */
    private fun compareFaces(
        face1: Face,
        face2: Face
    ): Boolean {
        val bounds1 = face1.boundingBox
        val bounds2 = face2.boundingBox

        // Check if the two bounding boxes intersect
        return bounds1.intersect(bounds2)
    }

    /**
     * Inserts a MediaStore image row named with the current time down to the second and writes the
     * bitmap to it as JPEG at quality 100. On Android Q and above the row is stored under
     * Pictures/Images and marked pending, so other apps do not see a half-written file. The
     * finally block clears the pending flag even if the write failed. The returned Uri is null
     * only when the insert itself fails, and a failed write still returns the inserted Uri.
     */
    fun saveImageToGallery(context: Context, bitmap: Bitmap): Uri? {
        val resolver = context.contentResolver
        val currentTime = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault())

        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "${currentTime.format(Calendar.getInstance().time)}.jpg")
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            put(MediaStore.Images.Media.WIDTH, bitmap.width)
            put(MediaStore.Images.Media.HEIGHT, bitmap.height)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/Images")
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }
        }

        val imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

        imageUri?.let { uri ->
            var outputStream: OutputStream? = null
            try {
                outputStream = resolver.openOutputStream(uri)
                if (outputStream != null) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                } else {
                    Toast.makeText(context, "Failed to get output stream", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(context, "Failed to save image: ${e.localizedMessage}", Toast.LENGTH_SHORT).show()
            } finally {
                outputStream?.close()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    contentValues.clear()
                    contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                    resolver.update(uri, contentValues, null, null)
                }
            }
        } ?: run {
            Toast.makeText(context, "Failed to insert image to gallery", Toast.LENGTH_SHORT).show()
        }
        return imageUri
    }

    /**
     * Joins each coordinate pair into "lat,lng" text before the call. For example, 12.5 and 77.25
     * become "12.5,77.25".
     */
    fun getDistance(apiKey: String,originLat:Double,originLng:Double, destLat:Double, destLng:Double) {
        val from = "$originLat,$originLng"
        val to = "$destLat,$destLng"

        val call = RetrofitDistanceMatrix.api.getDistance(from, to, apiKey)

        call.enqueue(object : Callback<DistanceResponse> {
            override fun onResponse(call: Call<DistanceResponse>, response: Response<DistanceResponse>) {
            }

            override fun onFailure(call: Call<DistanceResponse>, t: Throwable) {
            }
        })
    }

    /**
     * Haversine great-circle distance in kilometers. Note the parameter order: both latitudes come
     * first, then both longitudes. For example, two points one degree of latitude apart on the
     * same meridian give c ≈ 0.0174533 rad and a distance of about 0.0174533 × 6371 ≈ 111.19 km.
     */
    fun distance(lat1: Double, lat2: Double, lon1: Double, lon2: Double): Double {
        // The math module contains a function
        // named toRadians which converts from
        // degrees to radians.
        var lon1 = lon1
        var lon2 = lon2
        var lat1 = lat1
        var lat2 = lat2
        lon1 = Math.toRadians(lon1)
        lon2 = Math.toRadians(lon2)
        lat1 = Math.toRadians(lat1)
        lat2 = Math.toRadians(lat2)

        // Haversine formula
        val dlon: Double = lon2 - lon1
        val dlat: Double = lat2 - lat1
        val a: Double = (Math.pow(Math.sin(dlat / 2), 2.0)
                + (Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dlon / 2), 2.0)))
        val c = 2 * Math.asin(Math.sqrt(a))

        // Radius of earth in kilometers. Use 3956
        // for miles
        val r = 6371.0

        // calculate the result
        return (c * r)
    }

    /**
     * Uses OkHttp's blocking execute(), which holds the calling thread until the reply arrives.
     * Only the response object is logged.
     */
    @Throws(IOException::class)
    fun distanceRapidApi() {
        val client: OkHttpClient = OkHttpClient()

        val request: okhttp3.Request = okhttp3.Request.Builder()
            .url("https://distance-calculator.p.rapidapi.com/v1/one_to_one?start_point=(23.2599%2C-77.4126)&end_point=(22.7196%2C75.8577)&unit=miles&decimal_places=2")
            .get()
            .addHeader("x-rapidapi-key", "YOUR_RAPIDAPI_KEY")
            .addHeader("x-rapidapi-host", "distance-calculator.p.rapidapi.com")
            .addHeader("Content-Type", "application/json")
            .build()

        val response: okhttp3.Response = client.newCall(request).execute()
        GlobalClass.printLog(" ", "distance3 "+response)
    }

    companion object {
        private const val TAG = "AttendancePage"
    }
}
