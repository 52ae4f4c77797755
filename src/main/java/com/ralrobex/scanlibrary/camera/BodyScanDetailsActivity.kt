/*
 * Shows an image and a text summary of recognition results passed in through an Intent. The
 * companion's start puts a list of DiscernInfoBean and an image URL under two fixed extra keys,
 * launches this activity and finishes the caller. onCreate inflates the binding, then
 * populateViews reads the same keys back, loads the image with Glide and builds the label text.
 * The back view finishes the activity.
 */
package com.ralrobex.scanlibrary.camera

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.ralrobex.scanlibrary.bean.DiscernInfoBean
import com.ralrobex.scanlibrary.databinding.BodyScanBinding

class BodyScanDetailsActivity : androidx.appcompat.app.AppCompatActivity() {

    private lateinit var binding: BodyScanBinding



    private fun populateViews() {

        // The cast assumes the extra was put by start as an ArrayList of DiscernInfoBean; a
        // missing or differently typed extra fails here.
        val dataList = intent.getSerializableExtra(scanInfoKey) as ArrayList<DiscernInfoBean>
        val imageUrl = intent.getStringExtra(imageUrlKey)

        //加载图片
        Glide.with(this).load(imageUrl).into(binding.imageView)

        //拼接识别结果
        val builder = StringBuilder()
        for (discernInfo in dataList) {
            // Entries with an empty root are skipped whole, even if keyword is set: two entries,
            // one with an empty root, give one label/object pair.
            if (!TextUtils.isEmpty(discernInfo.root)) {
                builder.append("识别标签：" + discernInfo.root + "\n");
                builder.append("识别物体：" + discernInfo.keyword + "\n\n");
            }

        }
        // When no entry had a root, including an empty list, the builder stays empty and the fixed
        // "nothing recognized" message is shown.
        var bodyText = if (!TextUtils.isEmpty(builder.toString())) builder.toString() else
            "暂无识别到相关标签与物体信息"

        binding.scanText.setText(bodyText)

        binding.backView.setOnClickListener {
            closeActivity(
                this, it
            )
        }
    }

    private fun closeActivity(activity: BodyScanDetailsActivity, view: View) {
        activity.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be set before populateViews, which reads binding.imageView, scanText and
        // backView; the lateinit field would throw otherwise.
        binding = BodyScanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        populateViews()


    }


    companion object {

        private val  scanInfoKey = "scanInfo"
        private val  imageUrlKey = "imageUrl"

        /**
         * Read-only public accessors for the private extra keys, so callers and start use the same
         * strings.
         */
        val imageUrl get() = imageUrlKey

        val  scanInfo get()  = scanInfoKey


        fun start(
            context: Context, dataList: ArrayList<DiscernInfoBean>, url: String
        ) {
            // The context must be an Activity, because after starting this screen the caller is
            // cast and finished.
            val intent = Intent(context, BodyScanDetailsActivity::class.java)
            intent.putExtra(scanInfo, dataList)
            intent.putExtra(imageUrl, url)
            context.startActivity(intent)
            (context as Activity).finish()
        }
    }
}
