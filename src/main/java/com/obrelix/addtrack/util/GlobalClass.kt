/*
 * Gathers app-wide helpers on an Application subclass. onCreate stores the running instance in a
 * companion field, and the lazily built Volley queue uses that field as its context, so nothing
 * may read either one before onCreate has run. The companion's functions hold no state of their
 * own: they show dialogs and toasts, check connectivity, load, scale and Base64-encode bitmaps,
 * reformat date strings with SimpleDateFormat, search a view tree for a child's offset and grade
 * an ML Kit face. The nested Session class wraps one SharedPreferences file with a single shared
 * editor, commits its typed writes synchronously and stores two model objects as Gson JSON. Every
 * date pattern uses the device's default locale, so AM/PM markers and day names follow the system
 * language.
 */
package com.obrelix.addtrack.util

import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.obrelix.addtrack.modelp.MyData
import com.obrelix.addtrack.modelp.ProjectList
import com.google.gson.Gson
import com.google.mlkit.vision.face.Face
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileDescriptor
import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.pow
import kotlin.math.sqrt
import org.json.JSONException

/*
Application class which contains common helper functions.
 */
class GlobalClass : Application() {
    override fun onCreate() {
        super.onCreate()
        // Set before any other component's code runs; until then the lateinit field throws
        // UninitializedPropertyAccessException, and so does the first use of requestQueue.
        instance = this
    }

    companion object {
        lateinit var instance: GlobalClass
        /**
         * Held in a var, so any code can reassign it and later readers see the last value set.
         */
        var Global_Url = "http://192.168.3.104:83/"
        /**
         * Session uses this as the preference key for the saved MyDataItem JSON.
         */
        val prodAssemble = ""
        /**
         * Session uses this as the preference key for the saved ProjectList JSON.
         */
        val prodAssembleList = ""
        val TAG = "Constant"
        var videoThumbnail = "https://img.youtube.com/vi/"

        /** The app's one Volley queue, made on first use; every screen adds its requests to it. */
        val requestQueue: RequestQueue by lazy { Volley.newRequestQueue(instance) }

        //This function displays alert in dialog on the screen
        fun ShowAlert(context: Context?, message: String) {
            // The nullable parameter is forced with !!, so a null context throws
            // NullPointerException before any dialog is built.
            val builder = AlertDialog.Builder(context!!)
            //This is meesage display in dialog
            builder.setMessage(message)
                //This is title display in dialog
                .setTitle("Alert")
                //This is Button OK event
                .setPositiveButton("OK") { _, _ -> }
            val dialog = builder.create()
            //this is dialog show on screen using dialog.show() this method
            dialog.show()
        }

        //This function displays small toast at bottom of screen
        fun showToast(context: Context?, message: String) {
            Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show()
        }

        //This fucntion will display log message on LogCat
        fun printLog(key: String, value: String) {
            // Logs at error level whatever the content, with key as the tag and the value prefixed
            // by ": ".
            Log.e("" + key, ": " + value)
        }

        //This function will return true if a cellular, Wi-Fi or Ethernet connection is active
        fun isInternetOn(context: Context): Boolean {
            // get Connectivity Manager object to check connection
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // When there is no active network, activeNetwork is null and getNetworkCapabilities
            // returns null, so the method falls through to false. Only the transport type is
            // checked, so a Wi-Fi link with no route to the internet still gives true.
            val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
            if (capabilities != null) {
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    return true
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return true
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    return true
                }
            }
            // A network whose only transport is something other than cellular, Wi-Fi or Ethernet
            // ends here as well.
            return false
        }

        //This function displays alert in dialog on the screen
        fun showAlertDialog(context: Context?, message: String) {
            // Builds the same OK-only dialog as ShowAlert, with the same NullPointerException on a
            // null context.
            val builder = AlertDialog.Builder(context!!)
            //This is meesage display in dialog
            builder.setMessage(message)
                //This is title display in dialog
                .setTitle("Alert")
                //This is Button OK event
                .setPositiveButton("OK") { _, _ -> }
            val dialog = builder.create()
            //this is dialog show on screen using dialog.show() this method
            dialog.show()
        }

        fun isNotNull(setText: String?): Boolean {
            // Treats null, the four-character text "null" and the empty string as missing; a
            // string of spaces counts as present.
            return setText != null && setText != "null" && setText != "" && setText.isNotEmpty()
        }

        fun checkImageUrl(text: String?, complaintId: String?): Boolean {
            return if (isNotNull(text)) {
                // complaintId is read only when text is present, and then a null id throws. The
                // match is on a substring, so an id of "42" matches both "img_42.jpg" and
                // "img_142.jpg".
                text!!.contains(complaintId!!)
            } else false
        }

        fun toastAlignCenter(context: Context?, msg: String?) {
            val toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }

        fun getVideoDuration(context: Context?, url: String): Long {
            // Returns milliseconds from getDuration, or 0 when the source can't be prepared.
            return getDuration(
                context,
                url
            )
        }

        fun isValidUserAndPassword(username: String?, password: String): Boolean {
            return username == "admin" && password == "admin"
        }

        fun isVideoUrl(type: String): Boolean {
            // Compares the bare type text, so "MP4" is true while ".mp4" and "mov" are false.
            return type.equals("mp4", ignoreCase = true)
        }

        fun isTablet(context: Context): Boolean {
            return try {
                // Compute screen size
                val dm = context.applicationContext.resources.displayMetrics
                // Dividing pixels by dots per inch gives physical inches. For example, 1080 px at
                // 420 dpi is about 2.57 in and 2340 px is about 5.57 in, so the diagonal is
                // sqrt(6.61 + 31.04), about 6.14, which meets the 6-inch mark.
                val screenWidth = dm.widthPixels / dm.xdpi
                val screenHeight = dm.heightPixels / dm.ydpi
                val size =
                    sqrt(screenWidth.toDouble().pow(2.0) + screenHeight.toDouble().pow(2.0))
                Log.e("device size ", "" + size)
                // Tablet devices should have a screen size of at least 6 inches
                size >= 6
            } catch (t: Throwable) {
                // Any failure, including an Error, is logged and reported as not a tablet.
                Log.e("Failed", t.toString())
                false
            }
        }

        @Throws(IOException::class)
        fun getBitmapFromUri(uri: Uri, context: Context): Bitmap {
            // A provider can return null here; the !! then throws. If the data can't be decoded,
            // decodeFileDescriptor returns null, and assigning that to the non-null Bitmap throws
            // as well.
            val parcelFileDescriptor = context.contentResolver.openFileDescriptor(uri, "r")
            val fileDescriptor: FileDescriptor = parcelFileDescriptor!!.fileDescriptor
            val image: Bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor)
            parcelFileDescriptor.close()
            return image
        }

        fun deleteFile(contentResolver: ContentResolver, fileUri: Uri): Boolean {
            var isDel = false
            try {
                // Reports true only when the provider says at least one row was removed; a thrown
                // exception, such as a SecurityException from a provider the app can't write to,
                // is printed and gives false.
                if (contentResolver.delete(fileUri, null, null) > 0) {
                    isDel = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return isDel
        }

        fun keyboardHide(view: View, context: Context?) {
            // A null context makes the cast of null to InputMethodManager throw, rather than
            // skipping the call.
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }

        @Throws(IOException::class)
        fun getEncodedFromBitmap(uri: Uri, context: Context): String {
            // Decodes at full resolution and re-encodes as JPEG at quality 100, so the string can
            // be much larger than the source file. NO_WRAP yields one unbroken line, unlike encode
            // and encodeImage, whose DEFAULT flag inserts line breaks.
            val bitmap = getBitmapFromUri(uri, context)

            printLog("bitmap ", bitmap.toString())
            val outputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            val imageByteArray = outputStream.toByteArray()
            val encodedImage =
                Base64.encodeToString(imageByteArray, Base64.NO_WRAP)
            printLog("encodedImage ", encodedImage.trim())
            return encodedImage
        }

        /**
         * Parses "yyyy-MM-dd HH:mm" and adds endTime minutes. Input at 14:30 with endTime "45"
         * yields "03:15 PM", and Calendar.add carries past midnight. parse(String) ignores
         * trailing text, so an input with seconds still parses. A null date becomes the text
         * "null" and gives "". A non-numeric endTime throws NumberFormatException, which the catch
         * does not cover.
         */
        fun getEndTimeFromDateAndTime(date: String?, endTime: String?): String {
            return try {
                val simpleDateFormat =
                    SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                val parsedDate = simpleDateFormat.parse(date.toString())
                val calendar = Calendar.getInstance()
                calendar.time = parsedDate!!
                calendar.add(Calendar.MINUTE, endTime!!.toInt())
                val outputFormat =
                    SimpleDateFormat("hh:mm a", Locale.getDefault())
                val validTime = calendar.time
                outputFormat.format(validTime)
            } catch (e: ParseException) {
                e.printStackTrace()
                ""
            }
        }

        /**
         * Same minute arithmetic as above, but it reads and writes "dd/MM/yyyy hh:mm a". The AM/PM
         * text must match the default locale's markers, or parsing fails and "" is returned.
         */
        fun generateEndDateUsingAmPm(date: String?, endTime: String?): String {
            return try {
                val simpleDateFormat =
                    SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.getDefault())
                val parsedDate = simpleDateFormat.parse(date.toString())
                val calendar = Calendar.getInstance()
                calendar.time = parsedDate!!
                calendar.add(Calendar.MINUTE, endTime!!.toInt())
                val outputFormat =
                    SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.getDefault())
                val validTime = calendar.time
                outputFormat.format(validTime)
            } catch (e: ParseException) {
                e.printStackTrace()
                ""
            }
        }

        /**
         * Reads and writes the same pattern, so the output can be fed back in. The milliseconds
         * follow a colon, not a dot.
         */
        fun generateEndDateUsing24Hr(date: String?, endTime: String?): String {
            return try {
                val simpleDateFormat =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.getDefault())
                val parsedDate = simpleDateFormat.parse(date.toString())
                val calendar = Calendar.getInstance()
                calendar.time = parsedDate!!
                calendar.add(Calendar.MINUTE, endTime!!.toInt())
                val validTime = calendar.time
                simpleDateFormat.format(validTime)
            } catch (e: ParseException) {
                e.printStackTrace()
                ""
            }
        }

        /**
         * Public entry point; the search starts at offset 0 on the root.
         */
        fun findYPositionInView(rootView: View, targetView: View): Int {
            return findYPositionInView(rootView, targetView, 0)
        }

        /**
         * Depth-first search that sums each ancestor's y from the root down to the target. Scroll
         * offsets are not subtracted. Example: a target at y 40 inside a child at y 100 returns
         * 140.
         */
        private fun findYPositionInView(
            rootView: View,
            targetView: View,
            yCumulative: Int
        ): Int {
            // Compares by identity, so only the exact view instance matches.
            if (rootView === targetView) {
                return yCumulative
            }
            if (rootView is ViewGroup) {
                val childCount = rootView.childCount
                for (i in 0 until childCount) {
                    val childView = rootView.getChildAt(i)
                    // View.y is top plus translationY relative to the parent. It is truncated to
                    // Int at each level, so fractions are dropped per ancestor rather than once.
                    val childYCumulative = yCumulative + childView.y
                        .toInt()
                    val result = findYPositionInView(
                        childView,
                        targetView,
                        childYCumulative
                    )
                    // -1 is the not-found marker and is passed upward, so siblings are searched
                    // only while nothing has been found.
                    if (result != -1) {
                        return result
                    }
                }
            }
            return -1
        }

        /**
         * Converts "yyyy-MM-dd HH:mm:ss" to "dd/MM/yyyy hh:mm a"; for example, a time of 13:05:00
         * becomes 01:05 PM. Unparseable input gives "".
         */
        fun convertDateFormatAmPm(date: String?): String {
            return try {
                val simpleDateFormat =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                val parsedDate = simpleDateFormat.parse(date.toString())
                val outputFormat =
                    SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.getDefault())
                outputFormat.format(parsedDate!!)
            } catch (e: ParseException) {
                e.printStackTrace()
                ""
            }
        }

        /**
         * Uses a strict comparison, so equal instants give false, as does a ParseException on
         * either argument.
         */
        fun isAfterDate(firstDate: String?, secondDate: String?): Boolean {
            return try {
                val simpleDateFormat =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.getDefault())
                val startDate = simpleDateFormat.parse(firstDate.toString())
                val endDate = simpleDateFormat.parse(secondDate.toString())
                startDate?.after(endDate)!!
            } catch (e: ParseException) {
                e.printStackTrace()
                false
            }
        }

        // Returns a calendar set to the last second of the given day
        fun getLastHourDay(date: Date?): Calendar {
            // date!! throws on null input. Milliseconds are set to 0, so the result is
            // 23:59:59.000, and instants later within that final second fall after it.
            val calendar = Calendar.getInstance()
            calendar.time = date!!
            calendar.set(Calendar.HOUR_OF_DAY, 23)
            calendar.set(Calendar.MINUTE, 59)
            calendar.set(Calendar.SECOND, 59)
            calendar.set(Calendar.MILLISECOND, 0)
            return calendar
        }

        /**
         * Strict comparison on the 12-hour pattern; equal times or unparseable text give false.
         */
        fun isBeforeDate(firstDate: String?, secondDate: String?): Boolean {
            return try {
                val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.getDefault())
                val startDate = simpleDateFormat.parse(firstDate.toString())
                val endDate = simpleDateFormat.parse(secondDate.toString())
                startDate?.before(endDate)!!
            } catch (e: ParseException) {
                e.printStackTrace()
                false
            }
        }

        /**
         * Keeps only the 12-hour clock part, for example 09:05 PM, and drops the date.
         */
        fun getTimeFromDate(date: String?): String {
            return try {
                val dateFormat =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.getDefault())
                val parsedDate = dateFormat.parse(date.toString())
                val outputFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
                outputFormat.format(parsedDate!!)
            } catch (e: ParseException) {
                e.printStackTrace()
                ""
            }
        }

        /**
         * Gives the full weekday name and a two-digit day, such as "Monday, 05", in the device
         * language.
         */
        fun getDayNameFromDate(date: String?): String {
            return try {
                val dateFormat =
                    SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                val parsedDate = dateFormat.parse(date.toString())
                val outputFormat = SimpleDateFormat("EEEE, dd", Locale.getDefault())
                outputFormat.format(parsedDate!!)
            } catch (e: ParseException) {
                e.printStackTrace()
                ""
            }
        }

        /**
         * Returns only the zero-padded day of the month, for example "05".
         */
        fun getOnlyDateNumberFromDate(date: String?): String {
            return try {
                val dateFormat =
                    SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                val parsedDate = dateFormat.parse(date.toString())
                val outputFormat = SimpleDateFormat("dd", Locale.getDefault())
                outputFormat.format(parsedDate!!)
            } catch (e: ParseException) {
                e.printStackTrace()
                ""
            }
        }

        /**
         * Drops the time and returns "dd/MM/yyyy" from the millisecond system format.
         */
        fun getOnlyDateFromDate(date: String?): String {
            return try {
                val dateFormat =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.getDefault())
                val parsedDate = dateFormat.parse(date.toString())
                val outputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                outputFormat.format(parsedDate!!)
            } catch (e: ParseException) {
                e.printStackTrace()
                ""
            }
        }

        @Throws(ParseException::class)
        fun get12HrsTimeSlotUsingDate(dateTime: String): String {
            val systemFormat =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.getDefault())
            val formatter = SimpleDateFormat("hh:mm a", Locale.getDefault())
            val dateInString = systemFormat.parse(dateTime)
            return formatter.format(dateInString!!)
        }

        @Throws(ParseException::class)
        fun get12HrsDateUsingDate(dateTime: String): String {
            val systemFormat =
                SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
            val formatter =
                SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.getDefault())
            val dateInString = systemFormat.parse(dateTime)
            return formatter.format(dateInString!!)
        }

        @Throws(ParseException::class)
        fun getDisplayDateTimeFormat(dateTime: String): String {
            val systemFormat =
                SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
            val dateInString = systemFormat.parse(dateTime)
            val formatter =
                SimpleDateFormat("MMM dd,yyyy hh:mm a", Locale.getDefault())
            return formatter.format(dateInString!!)
        }

        @Throws(ParseException::class)
        fun get24HrsDateUsingDate(dateTime: String): String {
            val systemFormat =
                SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.getDefault())
            val formatter =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.getDefault())
            val dateInString = systemFormat.parse(dateTime)
            return formatter.format(dateInString!!)
        }

        // Returns true if the given time is later than the current time
        @Throws(ParseException::class)
        fun checkTimeWithSlots(dateTime: String): Boolean {
            val format =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.getDefault())
            val sdf =
                SimpleDateFormat("hh:mm a", Locale.getDefault())
            val oldTime = format.parse(dateTime)
            val currentDt = format.parse(format.format(Calendar.getInstance().time))
            return oldTime!!.time > currentDt!!.time
        }

        /**
         * Uses the current day in the device time zone and logs it before returning.
         */
        fun getCurrentDate(): String {
            val simpleDateFormat =
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val date = Calendar.getInstance().time
            val dateTime = simpleDateFormat.format(date)
            printLog(" ", "CurrentDateTime :$dateTime")
            return dateTime
        }

        /**
         * The stream is closed by use. The result is null when the provider returns no stream,
         * when decoding fails, or when an exception is caught and logged.
         */
        fun getBitmapFromUrii(context: Context, imageUri: Uri): Bitmap? {
            var image: Bitmap? = null
            try {
                context.contentResolver.openInputStream(imageUri)?.use { inputStream ->
                    image = BitmapFactory.decodeStream(inputStream)
                }
            } catch (e: Exception) {
                Log.e("getBitmapFromUri()", "Image not found.")
            }
            return image
        }

        /**
         * prepare() blocks until the source's metadata is read, which for a remote URL means
         * network waits on the calling thread. The finally block releases the player on the
         * success and failure paths alike. MediaPlayer reports -1 when the duration is unknown.
         */
        fun getDuration(context: Context?, path: String?): Long {
            var mp: MediaPlayer? = null
            try {
                mp = MediaPlayer()
                mp.setDataSource(context!!, Uri.parse(path))
                mp.prepare()
                val duration = mp.duration.toLong()
                return duration
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                mp?.reset()
                mp?.release()
            }
            return 0
        }

        /**
         * decodeFile returns null for an unreadable path, and the compress call then throws. The
         * DEFAULT flag wraps the output into lines.
         */
        fun encode(filePath: String?): String? {
            var encodedImage: String? = null
            val bmp = BitmapFactory.decodeFile(filePath)
            val baos = ByteArrayOutputStream()
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos)
            val imageBytes = baos.toByteArray()
            encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT)
            return encodedImage
        }

        /**
         * DEFAULT decoding accepts line-wrapped input such as the output of encode; malformed
         * Base64 throws IllegalArgumentException.
         */
        fun decode(base64String: String?): ByteArray {
            return Base64.decode(
                base64String,

                Base64.DEFAULT
            )
        }

        /**
         * Same JPEG-100 plus DEFAULT encoding as encode, but from a bitmap already in memory.
         */
        fun encodeImage(bm: Bitmap): String? {
            val baos = ByteArrayOutputStream()
            bm.compress(Bitmap.CompressFormat.JPEG, 100, baos)
            val b = baos.toByteArray()
            return Base64.encodeToString(b, Base64.DEFAULT)
        }

        fun convertBase64ToBitmap(b64: String): Bitmap? {
            val imageAsBytes =
                Base64.decode(b64.toByteArray(), Base64.DEFAULT)
            // Returns null when the decoded bytes are not an image format BitmapFactory
            // recognizes.
            return BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.size)
        }

        /**
         * Declared inside the companion, so callers need the companion in scope to use it as an
         * extension. API 33 and later take the flags object, while older levels use the int
         * overload.
         */
        fun Context.getPackageInfo(): PackageInfo =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.getPackageInfo(
                    packageName, PackageManager.PackageInfoFlags.of(0)
                )
            } else {
                packageManager.getPackageInfo(packageName, 0)
            }

        /**
         * The round trip keeps the width and height and adds JPEG artifacts at the given quality.
         * The decoded bitmap's pixel memory depends on its dimensions, so only the encoded form
         * shrinks. Any exception gives null.
         */
        fun compressBitmapToBitmap(originalBitmap: Bitmap,quality: Int): Bitmap? {
            try {
                val outputStream = ByteArrayOutputStream()
                originalBitmap.compress(Bitmap.CompressFormat.JPEG,quality,outputStream)
                val byteArray = outputStream.toByteArray()
                return BitmapFactory.decodeByteArray(byteArray,0,byteArray.size)
            } catch (e:Exception) {
                e.printStackTrace()
            }
            return null

        }

        /**
         * Returns the byte length of a fresh JPEG encoding at the given quality; the whole image
         * is encoded on each call.
         */
        fun getBitmapFileSize(bitmap: Bitmap,quality: Int = 100): Int {
            val outputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG,quality,outputStream)
            return outputStream.size()
        }


        fun downSampleBitmap(originalBitmap: Bitmap,targetWidth: Int,targetHeight: Int): Bitmap {
            // Filtering is on and the aspect ratio is not kept unless the caller passes matching
            // sizes; 4000x3000 scaled to 800x600 stays 4:3.
            val bitmap = Bitmap.createScaledBitmap(originalBitmap, targetWidth, targetHeight, true)
            return bitmap
        }

        fun checkIfFaceIsStraight(face: Face): String {
            // Yaw (Y) and roll (Z) must both lie within ±10 degrees inclusive; pitch is not
            // checked. A yaw of 12 fails whatever the eyes show.
            val isFaceStraight = face.headEulerAngleY >= -10 && face.headEulerAngleY <= 10 &&
                    face.headEulerAngleZ >= -10 && face.headEulerAngleZ <= 10

           val height = face.smilingProbability ?: -1f
            val bd = BigDecimal(height.toString()).setScale(2, RoundingMode.UP).toDouble()
            // A missing probability becomes -1, which is below 0.5. So when the detector produced
            // no eye classification, a straight face gets "Please open your eyes".
            val leftEyeOpenProbability = face.leftEyeOpenProbability ?: -1f
            val rightEyeOpenProbability = face.rightEyeOpenProbability ?: -1f
            if(!isFaceStraight) {
                return "Face is not straight, make sure your face straight"
            } else if(leftEyeOpenProbability < 0.5 && rightEyeOpenProbability < 0.5) {
                return "Please open your eyes"
            } else {
                return "Face Detected"
            }
        }

        /**
         * Reads the DATA column of the first row. The result is null when the query returns no
         * cursor or the column holds null.
         */
        fun getFileFromUri(context: Context, uri: Uri): File? {
            val projection = arrayOf(MediaStore.Images.Media.DATA)
            val cursor = context.contentResolver.query(uri, projection, null, null, null)
            cursor?.moveToFirst()
            val columnIndex = cursor?.getColumnIndex(projection[0])
            val filePath = cursor?.getString(columnIndex ?: 0)
            cursor?.close()

            return filePath?.let { File(it) }
        }


    }

    /**
     * Each instance keeps one editor made at construction. Every add method writes through it and
     * commits, so a put is never left pending between calls.
     */
    class Session {
        private var preferences: SharedPreferences
        private var editor: SharedPreferences.Editor

        constructor(context: Context) {
            // The file is named after the app's package, so every Session built this way shares
            // the same store.
            preferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            editor = preferences.edit()
        }

        constructor(context: Context, PrefName: String?) {
            preferences = context.getSharedPreferences(PrefName, Context.MODE_PRIVATE)
            editor = preferences.edit()
        }

        fun clear() {
            // Removes every key in this file, including the Gson entries, and writes synchronously
            // on the calling thread.
            editor.clear()
            editor.commit()
        }

        fun addInt(Key: String?, Value: Int) {
            editor.putInt(Key, Value)
            // commit writes to disk before returning, unlike the apply calls used by the Gson
            // savers below.
            editor.commit()
        }

        fun addBool(Key: String?, Value: Boolean) {
            editor.putBoolean(Key, Value)
            editor.commit()
        }

        fun addString(Key: String?, Value: String?) {
            editor.putString(Key, Value)
            editor.commit()
        }

        fun getBool(Key: String?): Boolean {
            // A missing key reads as false; getInt and getLong read 0.
            return preferences.getBoolean(Key, false)
        }

        fun getInt(Key: String?): Int {
            return preferences.getInt(Key, 0)
        }

        fun getString(Key: String?): String? {
            // A missing key returns "", not null, so isNotNull treats it as absent.
            return preferences.getString(Key, "")
        }

        fun addLong(Key: String?, Value: Long) {
            editor.putLong(Key, Value)
            editor.commit()
        }

        fun getLong(Key: String?): Long {
            return preferences.getLong(Key, 0)
        }

        fun getJson(Key: String?): Json {
            try {
                // A stored text that Json can't parse raises JSONException, which is printed, and
                // an empty Json() is returned instead.
                return Json(getString(Key))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return Json()
        }

        fun addJson(key: String?, json: Json) {
            // Stores the JSON as plain text through addString, so it is committed synchronously.
            addString(key, json.toString())
        }

        //Function which saves the MyDataItem instance as a JSON string
        fun saveProdAssemble(signageModel: MyData.MyDataItem) {
            // Uses its own editor and apply, so the write finishes in the background; Gson
            // serializes the item's fields reflectively.
            preferences.edit().putString(prodAssemble, Gson().toJson(signageModel)).apply()
        }

        //Method to retrieve the MyDataItem instance from SharedPreferences
        fun getProdAssemble(): MyData.MyDataItem? {
            // Null means nothing was saved under this key. Text that is not valid JSON for
            // MyDataItem makes Gson throw.
            val signageJson = preferences.getString(prodAssemble, null)
            return if (signageJson == null) {
                null
            } else {
                // Convert JSON String back to MyDataItem using Gson
                Gson().fromJson(signageJson, MyData.MyDataItem::class.java)
            }
        }

        //Function which saves the ProjectAssembleList instance as a JSON string
        fun saveProjectAssembleList(signageModel: ProjectList) {
            // Also written with apply through a separate editor, independent of the shared one.
            preferences.edit().putString(prodAssembleList, Gson().toJson(signageModel)).apply()
        }

        //Method to retrieve the ProjectAssembleList instance from SharedPreferences
        val projectAssembleList: ProjectList?
            get() {
                // Returns null until something has been saved; Gson rebuilds a new ProjectList on
                // each read.
                val signageJson = preferences.getString(prodAssembleList, null)
                return if (signageJson == null) {
                    null
                } else {
                    // Convert JSON String back to ProjectList using Gson
                    Gson().fromJson(signageJson, ProjectList::class.java)
                }
            }

        companion object {
            /**
             * Factory form of the package-named constructor.
             */
            fun newInstance(context: Context): Session {
                return Session(context)
            }

            /**
             * Factory form that opens a named preferences file.
             */
            fun newInstance(context: Context, preference: String?): Session {
                return Session(context, preference)
            }
        }
    }

}
