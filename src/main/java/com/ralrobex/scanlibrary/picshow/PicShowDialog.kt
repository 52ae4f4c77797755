package com.ralrobex.scanlibrary.picshow

import android.app.Dialog
import android.content.Context
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.ralrobex.scanlibrary.databinding.PicShowBinding

/** The photo taken beside the image the effect service returned. */
class PicShowDialog(context: Context, themeId: Int) : Dialog(context, themeId) {
    private val binding: PicShowBinding = PicShowBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
    }

    /** [originalPath]: the photo file; [mediaData]: the returned image, base64. */
    fun replacePic(originalPath: String, mediaData: String) {
        Glide.with(context).load(originalPath).into(binding.originalPic)
        val bytes = Base64.decode(mediaData, Base64.DEFAULT)
        binding.nowPic.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
    }
}
