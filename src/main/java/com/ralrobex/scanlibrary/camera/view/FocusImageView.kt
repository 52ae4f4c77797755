/*
 * Puts a focus icon over a tapped point and hides it after 3.5 seconds. onFocusSuccess or
 * onFocusFailed then swaps the image and reschedules the hide for one second later.
 */
package com.ralrobex.scanlibrary.camera.view

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.ralrobex.scanlibrary.DrawableIds

/** The focus mark: shown centred on the tapped point, then marked focused or failed and hidden. */
class FocusImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    private val hide = Runnable { visibility = View.GONE }

    fun startFocus(point: Point) {
        // Cancelling the pending hide first stops an earlier tap's timer from hiding this mark
        // early.
        removeCallbacks(hide)
        // Offsets by half the view's own size so the icon's centre lands on the point. A 100-pixel
        // icon at (300, 500) gets translation (250, 450) from its laid-out position.
        translationX = point.x - width / 2f
        translationY = point.y - height / 2f
        setImageResource(DrawableIds.focus_focusing)
        visibility = View.VISIBLE
        postDelayed(hide, 3500)
    }

    fun onFocusSuccess() = finish(DrawableIds.focus_focused)

    fun onFocusFailed() = finish(DrawableIds.focus_focus_failed)

    private fun finish(image: Int) {
        setImageResource(image)
        removeCallbacks(hide)
        postDelayed(hide, 1000)
    }
}
