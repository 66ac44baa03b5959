/*
 * cameraStart must run first. It waits for the ProcessCameraProvider, then binds preview, analysis
 * and the shared imageCapture to the front camera, and takePhoto needs that binding. Each analysed
 * frame is closed only when its detection finishes, and CameraX's default analysis strategy
 * delivers no new frame until then. The detector is closed when the lifecycle owner is destroyed;
 * takePhoto unbinds the camera after a successful save, and a new cameraStart binds it again.
 */
package com.obrelix.addtrack.util.facedetection.camera

import android.content.ContentValues
import android.content.Context
import android.graphics.Rect
import android.provider.MediaStore
import android.util.Log
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.obrelix.addtrack.util.facedetection.graphic.GraphicOverlay
import com.obrelix.addtrack.util.facedetection.utils.CameraAnalyzerCallback
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The face screen's camera: shows the preview, runs face detection on each frame (reporting to
 * [callback] and boxing the face on [graphicOverlay]) and takes photos into MediaStore.
 */
class CameraManager(
    private val context: Context,
    private val previewView: PreviewView,
    private val graphicOverlay: GraphicOverlay<*>,
    private val lifecycleOwner: LifecycleOwner,
    private val callback: CameraAnalyzerCallback
) {
    /**
     * Fast mode trades accuracy for speed. CLASSIFICATION_MODE_ALL also computes smiling and
     * eyes-open probabilities on each face, and these reach the callback in the faces list.
     */
    private val detector = FaceDetection.getClient(
        FaceDetectorOptions.Builder()
            .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
            .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
            .build()
    )
    /**
     * Created once and bound again on every cameraStart, so takePhoto always uses the use case
     * from the latest binding.
     */
    private val imageCapture = ImageCapture.Builder().build()
    /**
     * Set when the provider future completes. Before that it is null, and the unbind after a photo
     * is skipped.
     */
    private var cameraProvider: ProcessCameraProvider? = null

    init {
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                detector.close()
            }
        })
    }

    /** Binds preview, analysis and capture to the lifecycle owner; a second call restarts them. */
    fun cameraStart() {
        val providerFuture = ProcessCameraProvider.getInstance(context)
        providerFuture.addListener({
            // get() does not block here, because the listener runs only after the future has
            // completed.
            val provider = providerFuture.get()
            cameraProvider = provider
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(previewView.surfaceProvider)
            val analysis = ImageAnalysis.Builder().build()
            // The analyzer runs on the main executor, so the bitmap conversion in analyze happens
            // on the main thread.
            analysis.setAnalyzer(ContextCompat.getMainExecutor(context), ::analyze)
            // Drops any earlier binding before the three use cases are bound again, which is what
            // turns a second call into a restart.
            provider.unbindAll()
            // bindToLifecycle throws IllegalArgumentException when no camera matches the
            // front-camera selector.
            provider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_FRONT_CAMERA, preview, analysis, imageCapture)
        }, ContextCompat.getMainExecutor(context))
    }

    private fun analyze(imageProxy: ImageProxy) {
        val image = InputImage.fromBitmap(imageProxy.toBitmap(), imageProxy.imageInfo.rotationDegrees)
        // The frame is closed in the complete listener, which runs after success and failure
        // alike, so analysis always moves on to the next frame.
        detector.process(image)
            .addOnSuccessListener { faces ->
                if (faces.isEmpty()) {
                    // A null box clears the overlay, so a stale box does not stay after the face
                    // leaves the frame.
                    graphicOverlay.showFace(null, image.width, image.height)
                    callback.onFaceNotDetected()
                } else {
                    // Only faces[0] is boxed, while the callback receives the whole list.
                    graphicOverlay.showFace(faces[0].boundingBox, image.width, image.height)
                    // The Rect spans the whole frame in pixels, for example 0, 0, 640, 480 for a
                    // 640×480 frame.
                    callback.onFaceDetected(faces, graphicOverlay, Rect(0, 0, image.width, image.height))
                }
            }
            .addOnFailureListener { Log.e(TAG, "Face detection failed", it) }
            .addOnCompleteListener { imageProxy.close() }
    }

    /** Saves the current frame as a new gallery image, stops the camera and gives the image's content URI. */
    fun takePhoto(onSaved: (String) -> Unit) {
        // Locale.US keeps the digits ASCII whatever the device language, and the millisecond part
        // keeps two quick shots from sharing a name.
        val name = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss_SSS", Locale.US).format(Date())
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "$name.jpg")
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        }
        val options = ImageCapture.OutputFileOptions.Builder(
            context.contentResolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
        ).build()
        imageCapture.takePicture(options, ContextCompat.getMainExecutor(context),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    // Unbinding stops preview and analysis once the photo is saved, so no more
                    // faces are reported until cameraStart runs again.
                    cameraProvider?.unbindAll()
                    onSaved(outputFileResults.savedUri.toString())
                }

                override fun onError(exception: ImageCaptureException) {
                    // On failure only a log is written: onSaved is not called and the camera stays
                    // bound.
                    Log.e(TAG, "Photo capture failed", exception)
                }
            })
    }

    private companion object {
        const val TAG = "CameraManager"
    }
}
