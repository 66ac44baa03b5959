/*
 * Runs a portrait camera screen that lets the user capture a photo only while a single straight
 * face is in view, then crops the photo to that face and offers it back to the caller.
 * CameraManager streams frames to the analyzer callback, which enables or disables the capture
 * button from GlobalClass.checkIfFaceIsStraight. A capture goes through takePhoto, an ImageView,
 * an ML Kit detector pass, a crop to the face box, a MediaStore insert and then a confirm dialog.
 * The camera start and button wiring in onCreate run only when permissions are already held;
 * otherwise onRequestPermissionsResult does them after the user answers. Accepting returns the
 * saved image's content URI in the "cameraFilePath" extra with RESULT_OK.
 */
package com.obrelix.addtrack

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.util.Size
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.obrelix.addtrack.databinding.ActivityFaceDetectionBinding
import com.obrelix.addtrack.databinding.DialogFaceCaptureBinding
import com.obrelix.addtrack.util.GlobalClass
import com.obrelix.addtrack.util.facedetection.camera.CameraManager
import com.obrelix.addtrack.util.facedetection.graphic.GraphicOverlay
import com.obrelix.addtrack.util.facedetection.utils.CameraAnalyzerCallback
import com.bumptech.glide.Glide
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FaceDetectActivity : AppCompatActivity() {
    /**
     * Inflated on first access; onCreate touches it first through setContentView, so every later
     * binding access reuses the same view tree.
     */
    private val binding: ActivityFaceDetectionBinding by lazy {
        ActivityFaceDetectionBinding.inflate(layoutInflater)
    }

    /**
     * Assigned in onCreate from highAccuracyOpts and closed in onDestroy; it is used only for the
     * second, still-image detection pass after a photo is taken.
     */
    private lateinit var detector: FaceDetector
    private lateinit var cameraManager: CameraManager

    private var empId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initToolBar()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // highAccuracyOpts is a property initializer, so it is already built at construction time
        // even though it is declared lower in the class.
        detector = FaceDetection.getClient(highAccuracyOpts)

        // The callback runs per analysed frame and is the only place that toggles captureIB, so
        // the button's enabled state always reflects the latest frame.
        cameraManager = CameraManager(this,binding.viewCameraPreview, binding.viewGraphicOverlay, this,object : CameraAnalyzerCallback{
            override fun onFaceDetected(
                results: List<Face>,
                graphicOverlay: GraphicOverlay<*>,
                rect: Rect
            ) {
                // Only the first face in the list is judged; any further faces in the same frame
                // are ignored here.
                if (results.isNotEmpty()) {
                    val face = results[0]
                    val scaleFactor = resources.displayMetrics.density
                    val previewWidth = binding.viewCameraPreview.width
                    val previewHeight = binding.viewCameraPreview.height
                    val targetSize = Size(previewWidth, previewHeight)

                    // Check if the face is straight
                    val faceDetectionStatus = GlobalClass.checkIfFaceIsStraight( face)
                    binding.faceStatusTv.text = faceDetectionStatus
                    // The button is enabled only on an exact match with this status string; any
                    // other text returned by checkIfFaceIsStraight keeps capture disabled.
                    if (faceDetectionStatus == "Face Detected") {
                        binding.captureIB.isEnabled = true
                    } else {
                        binding.captureIB.isEnabled = false
                    }
                } else {
                    // No face detected
                    binding.faceStatusTv.text = "Searching for face..."
                    binding.captureIB.isEnabled = false
                }
            }

            // Disables capture when the analyzer reports no face, so a stale enabled state from an
            // earlier frame does not persist.
            override fun onFaceNotDetected() {
                // No face detected
                binding.faceStatusTv.text = "Face not detected"
                binding.captureIB.isEnabled = false
            }
        })

        // The camera and the click listener are only set up when every permission in the
        // version-specific set is already granted; otherwise the request dialog is shown and
        // onRequestPermissionsResult completes the setup.
        val boolPermession = CheckingPermissionIsEnabledOrNot()
        Log.e("", "bool $boolPermession")
        if (boolPermession) {
            cameraManager.cameraStart()
            buttonClick()
        } else {
            RequestMultiplePermission();
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ML Kit detector created in onCreate; it must not be used after this point.
        detector.close()
    }

    fun initToolBar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    /**
     * A BitmapDrawable's own bitmap is returned directly; any other drawable is rendered once into
     * a new ARGB_8888 bitmap at its intrinsic width and height.
     */
    fun getBitmapFromImageView(imageView: ImageView): Bitmap {
        val drawable = imageView.drawable
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        } else {
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // Bounds must be set before drawing or the drawable would paint into an empty
            // rectangle.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }
    }

    /**
     * Writes a JPEG at quality 100 into the app's private files directory and returns the file, or
     * null when an IOException occurs.
     */
    fun saveBitmapToFile(bitmap: Bitmap): File? {
        // Create a file to save the image
        val dateFormat = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault())
        // Names have one-second resolution, so two saves within the same second map to the same
        // file name.
        val strDate: String = dateFormat.format(Date())
        val file = File(applicationContext.filesDir, "$strDate.jpg")

        // Write the bitmap to the file
        try {
            val outputStream = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            outputStream.flush()
            outputStream.close()
            return file
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Inserts a MediaStore image row, writes the JPEG into it and returns its content URI; it
     * returns null when the insert fails or the write throws.
     */
    fun saveImageToGallery(context: Context, bitmap: Bitmap): Uri? {
        val resolver = context.contentResolver
        val dateFormat = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault())
        val strDate: String = dateFormat.format(Date())
        val contentValues = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "$strDate.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(MediaStore.Images.Media.WIDTH, bitmap.width)
            put(MediaStore.Images.Media.HEIGHT, bitmap.height)

            // On Android Q and later the row is placed under Pictures/Images and marked pending,
            // which hides it from other apps until the finally block clears the flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/Images")
                put(MediaStore.Images.Media.IS_PENDING, 1)
            }
        }

        // insert returns null when the provider refuses the row; that case shows a toast and falls
        // through to return null.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        uri?.let {
            var outputStream: OutputStream? = null
            try {
                outputStream = resolver.openOutputStream(uri)
                // A null stream only shows a toast; the row already exists, so the URI is still
                // returned.
                outputStream?.let {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                } ?: run {
                    Toast.makeText(context, "Failed to get output stream", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(context, "Failed to save image: " + e.localizedMessage, Toast.LENGTH_SHORT).show()
                // On a write failure the half-created row is deleted and null returned, letting
                // the caller restart the camera.
                resolver.delete(uri, null, null)
                return null
            } finally {
                outputStream?.close()
                // Clearing IS_PENDING to 0 after the stream closes publishes the image to other
                // apps.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    contentValues.clear()
                    contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                    resolver.update(uri, contentValues, null, null)
                }
            }
        } ?: run {
            Toast.makeText(context, "Failed to insert image to gallery", Toast.LENGTH_SHORT).show()
        }

        return uri
    }

    /**
     * Runs the accurate detector on the captured bitmap and calls onPhotoTaken with the face crop
     * only when exactly one face is found; zero or several faces, or a detector failure, produce
     * no callback.
     */
    private fun performFaceDetection1(bitmap: Bitmap, onPhotoTaken: (Bitmap) -> Unit) {
        // The mutable copy backs the canvas the red box is drawn on; the crop passed to
        // onPhotoTaken is cut from the original bitmap, not this copy.
        val mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(mutableBitmap)
        // Rotation 0 is passed, so the bitmap is analysed in the orientation it was decoded in.
        val image = InputImage.fromBitmap(bitmap, 0)

        detector.process(image)
            .addOnSuccessListener { faces ->
                Log.d("try face", "" + faces.size)
                if (faces.size == 1) {
                    for (face in faces) {
                        // Draw a rectangle around the detected face
                        val bounds = face.boundingBox
                        val paint = Paint().apply {
                            color = Color.RED
                            style = Paint.Style.STROKE
                            strokeWidth = 5f
                        }
                       // The crop is delivered before the rectangle is drawn, so the box never
                       // appears in the image handed to onPhotoTaken.
                       val updatebitmap =  performFaceRecognition(bounds,bitmap)
                        Log.e(" ", "process $updatebitmap")
                        onPhotoTaken(updatebitmap)
                        canvas.drawRect(bounds, paint)
                    }

                }
            }
            .addOnFailureListener {
                // Failures are ignored
            }
    }

    /**
     * Clamps the face box to the bitmap and cuts that region out; the Rect passed in is modified
     * in place. Example: box (left -10, top 20, right 300, bottom 400) on a 480x640 bitmap becomes
     * left 0, giving a 300x380 crop starting at (0, 20).
     */
    private fun performFaceRecognition(bounds: Rect, bitmap: Bitmap): Bitmap {
        if (bounds.top < 0) {
            bounds.top = 0
        }
        if (bounds.left < 0) {
            bounds.left = 0
        }
        // Example: with a bitmap width of 480 and a right edge of 500, the edge becomes 479.
        if (bounds.right > bitmap.width) {
            bounds.right = bitmap.width - 1
        }
        if (bounds.bottom > bitmap.height) {
            bounds.bottom = bitmap.height - 1
        }

        return Bitmap.createBitmap(
            bitmap,
            bounds.left,
            bounds.top,
            bounds.width(),
            bounds.height()
        )
    }

    /**
     * The dialog is not cancellable, so only Ok or Cancel close it. Cancel deletes the saved
     * gallery image through its URI string and restarts the camera. Ok returns that URI string to
     * the caller and closes the activity.
     */
    private fun showFaceCaptureDialog(uri: String){
        val dialogView = DialogFaceCaptureBinding.inflate(layoutInflater)
        val imgViewPreview = dialogView.previewImgView
        val acceptButton = dialogView.btnOk
        val retakeButton = dialogView.btnCancel

        val alertDialog = AlertDialog.Builder(this)
            .setView(dialogView.root)
            .setCancelable(false)
            .create()
        Glide.with(this).load(uri).into(imgViewPreview)

        retakeButton.setOnClickListener {
            alertDialog.dismiss()
            val tempUri = Uri.parse(uri)
            GlobalClass.deleteFile(contentResolver, tempUri)
            cameraManager.cameraStart()
        }

        acceptButton.setOnClickListener {
            alertDialog.dismiss()
            val intent = Intent()
            intent.putExtra("cameraFilePath", uri)
            setResult(RESULT_OK, intent)
            finish()
        }

        alertDialog.show()

    }

    /**
     * Registers the capture handler. Each press takes a photo, crops it to the face, saves the
     * crop to the gallery, deletes the temporary photo, then shows the confirm dialog or restarts
     * the camera if saving failed.
     */
    private fun buttonClick() {
        binding.captureIB.setOnClickListener {

                cameraManager.takePhoto {
                    val uri = Uri.parse(it)
                    // The photo is loaded into the hidden ImageView so getBitmapFromImageView can
                    // read it back as a Bitmap for detection.
                    binding. captureImgView.setImageURI(uri)
                    val bitmap = getBitmapFromImageView(binding. captureImgView)
                    performFaceDetection1(bitmap) { bitmap1 ->

                        val imageUri = saveImageToGallery(this, bitmap1)

                        // delete the tempUri
                        GlobalClass.deleteFile(contentResolver, uri)
                        if (imageUri != null) {
                            showFaceCaptureDialog(imageUri.toString())
                        } else {
                            cameraManager.cameraStart()
                        }

                    }
                }

        }
    }

    /**
     * Accurate mode with all landmarks and all classifications gives the slower but more detailed
     * result used for the post-capture check.
     */
    val highAccuracyOpts = FaceDetectorOptions.Builder()
        .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE)
        .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
        .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
        .build()

    // Define a request code for the runtime permissions
    val RequestPermissionCode = 7

    /**
     * The array order matters: onRequestPermissionsResult reads index 1 by position, which is
     * READ_MEDIA_AUDIO on API 33+ and READ_EXTERNAL_STORAGE below.
     */
    private fun RequestMultiplePermission() {

        // Creating String Array with Permissions.
        if (Build.VERSION.SDK_INT >= 33) {
            ActivityCompat.requestPermissions(
                this, arrayOf<String>(
                    android.Manifest.permission.READ_MEDIA_IMAGES,
                    android.Manifest.permission.READ_MEDIA_AUDIO,
                    android.Manifest.permission.READ_MEDIA_VIDEO,
                    android.Manifest.permission.CAMERA,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                ), RequestPermissionCode
            )
        } else {
            ActivityCompat.requestPermissions(
                this, arrayOf<String>(
                    android.Manifest.permission.CAMERA,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    android.Manifest.permission.RECORD_AUDIO,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), RequestPermissionCode
            )
        }

    }

    /**
     * On API 33+ the camera and the three READ_MEDIA permissions are checked. Below 33, camera, audio and
     * both storage permissions must all be granted.
     */
    fun CheckingPermissionIsEnabledOrNot(): Boolean {
        // The 33+ branch returns true only if all four of these checks report PERMISSION_GRANTED.
        if (Build.VERSION.SDK_INT >= 33) {
            var storagePermission =
                ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.READ_MEDIA_IMAGES
                )
            val RecordAudioPermissionResult =
                ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.READ_MEDIA_AUDIO
                )
            val VideoPermissionResult =
                ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.READ_MEDIA_VIDEO
                )
            val CameraPermissionResult =
                ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.CAMERA
                )
            return CameraPermissionResult == PackageManager.PERMISSION_GRANTED && storagePermission == PackageManager.PERMISSION_GRANTED && RecordAudioPermissionResult == PackageManager.PERMISSION_GRANTED && VideoPermissionResult == PackageManager.PERMISSION_GRANTED
        } else {
            val CameraPermissionResult =
                ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.CAMERA
                )
            val ReadExternalStoragePermissionResult =
                ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                )
            val RecordAudioPermissionResult =
                ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.RECORD_AUDIO
                )
            val WriteExternalStoragePermissionResult =
                ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            return CameraPermissionResult == PackageManager.PERMISSION_GRANTED && ReadExternalStoragePermissionResult == PackageManager.PERMISSION_GRANTED && RecordAudioPermissionResult == PackageManager.PERMISSION_GRANTED && WriteExternalStoragePermissionResult == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Only results for RequestPermissionCode are handled. An empty grantResults array, as
     * delivered when the request is interrupted, does nothing, leaving the camera off.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            RequestPermissionCode ->
                if (grantResults.isNotEmpty()) {
                    // CAMERA is found by name, so its place in the requested array does not matter
                    // for this check.
                    val CameraPermission = permissions.indices.any {
                        permissions[it] == android.Manifest.permission.CAMERA && grantResults[it] == PackageManager.PERMISSION_GRANTED
                    }
                    // Read by position: index 1 is READ_MEDIA_AUDIO on API 33+ and
                    // READ_EXTERNAL_STORAGE on older versions, whatever the variable name
                    // suggests.
                    val RecordAudioPermission =
                        grantResults[1] == PackageManager.PERMISSION_GRANTED

                    // If the camera and the second requested permission are granted, start the camera.
                    if (CameraPermission && RecordAudioPermission) {
                        Toast
                            .makeText(this, "Permission Granted", Toast.LENGTH_SHORT)
                            .show()
                        // This path repeats the setup that onCreate skipped, so the camera and
                        // button start only after the user grants access.
                        cameraManager.cameraStart()
                        buttonClick()
                    } else {
                        Toast
                            .makeText(this, "Permission Denied", Toast.LENGTH_LONG)
                            .show()
                    }
                }
        }
    }


}
