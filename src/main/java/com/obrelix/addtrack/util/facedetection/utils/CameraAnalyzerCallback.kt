package com.obrelix.addtrack.util.facedetection.utils

import android.graphics.Rect
import com.google.mlkit.vision.face.Face
import com.obrelix.addtrack.util.facedetection.graphic.GraphicOverlay

/** What CameraManager reports for each analysed camera frame. */
interface CameraAnalyzerCallback {
    /** [results] holds at least one face; [rect] is the analysed frame's area. */
    fun onFaceDetected(results: List<Face>, graphicOverlay: GraphicOverlay<*>, rect: Rect)

    fun onFaceNotDetected()
}
