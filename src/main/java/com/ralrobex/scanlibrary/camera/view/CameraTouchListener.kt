/*
 * Passes each touch on a view to a pinch detector and, when no pinch is under way, to a tap
 * detector. Taps, double taps, long presses and scale factors go to the one GestureCallback. Until
 * setGestureCallback is called, gestures are still recognised but dropped.
 */
package com.ralrobex.scanlibrary.camera.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

/** Turns touches on the preview into taps, double taps, long presses and pinch zoom. */
class CameraTouchListener(context: Context) : View.OnTouchListener {
    interface GestureCallback {
        fun onDoubleTap(x: Float, y: Float)
        fun onSingleTap(x: Float, y: Float)
        fun onLongPress(x: Float, y: Float)
        fun onZoom(delta: Float)
    }

    private var callback: GestureCallback? = null

    fun setGestureCallback(callback: GestureCallback) {
        this.callback = callback
    }

    /**
     * onSingleTapConfirmed fires only after the double-tap timeout passes, so a double tap never
     * also reports a single tap.
     */
    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            callback?.onSingleTap(e.x, e.y)
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            callback?.onDoubleTap(e.x, e.y)
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            callback?.onLongPress(e.x, e.y)
        }
    })

    private val scale = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // scaleFactor is relative to the previous scale event, not to the start of the pinch:
            // 1.05 means 5% wider than last time, so the receiver has to accumulate it.
            callback?.onZoom(detector.scaleFactor)
            return true
        }
    })

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        scale.onTouchEvent(event)
        // Skipping the tap detector mid-pinch keeps the second finger from counting as a tap or
        // long press. Returning true claims the whole touch stream for this view.
        if (!scale.isInProgress) gestures.onTouchEvent(event)
        return true
    }
}
