/*
 * Shows every picture file listed in the app's external pictures folder as one vertical column of
 * images. The paths are sorted in descending string order, so names that sort later come first.
 * The back icon closes the screen.
 */
package com.ralrobex.scanlibrary.camera

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.PathUtils
import com.bumptech.glide.Glide
import com.tools.box.R
import com.tools.box.image.util.ImageFiles

/** The photos the camera screen took, newest first. */
class PhotoViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo_view)
        findViewById<ImageView>(R.id.photo_back).setOnClickListener { finish() }
        val list = findViewById<LinearLayout>(R.id.photo_list)
        for (path in ImageFiles.listImages(PathUtils.getExternalAppPicturesPath()).sortedDescending()) {
            val image = ImageView(this)
            image.adjustViewBounds = true
            image.tag = path
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each image fills the width and,
            // through adjustViewBounds, takes a height that keeps its aspect ratio.
            list.addView(image, LinearLayout.LayoutParams(-1, -2))
            Glide.with(this).load(path).into(image)
        }
    }
}
