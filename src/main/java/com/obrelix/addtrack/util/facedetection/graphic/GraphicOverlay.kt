package com.obrelix.addtrack.util.facedetection.graphic

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Transparent view laid over the camera preview; draws the box of the face found in the latest
 * frame, scaled from frame pixels to the view the way the preview crops the frame to fill.
 */
class GraphicOverlay<T>(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint().apply {
        color = Color.GREEN
        style = Paint.Style.STROKE
        strokeWidth = 4f
    }
    private var face: Rect? = null
    private var frameWidth = 1
    private var frameHeight = 1

    /** Shows [box] (in pixels of a [width] x [height] frame), or nothing when null. */
    fun showFace(box: Rect?, width: Int, height: Int) {
        face = box?.let { Rect(it) }
        frameWidth = width
        frameHeight = height
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val box = face ?: return
        val scale = maxOf(width.toFloat() / frameWidth, height.toFloat() / frameHeight)
        val dx = (width - frameWidth * scale) / 2
        val dy = (height - frameHeight * scale) / 2
        canvas.drawRect(
            RectF(box.left * scale + dx, box.top * scale + dy, box.right * scale + dx, box.bottom * scale + dy),
            paint
        )
    }
}
