/*
 * Builds a tools screen whose buttons each open another screen: a local activity, a camera
 * activity started with a numeric mode, or a browser activity given an address under the extra key
 * "网址". onCreateView inflates the binding, and onViewCreated then calls setupViews, so the binding
 * is assigned before any listener uses it. A two-page banner at the top also opens the camera
 * activity, with a mode chosen by the position of the tapped page.
 */
package com.tools.box.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import cn.bingoogolapple.bgabanner.BGABanner
import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity
import com.ralrobex.scanlibrary.utils.ScanUtils
import com.tools.box.LayoutIds
import com.tools.box.RunningActivity
import com.tools.box.binding.ToolsBinding
import com.tools.box.ToolsSettingActivity
import com.tools.box.tools.BrowserActivity
import com.tools.box.tools.CompassActivity
import com.tools.box.tools.JsonActivity
import com.tools.box.tools.PictureColorActivity
import com.tools.box.tools.PictureCompressActivity
import com.tools.box.tools.PictureWaterActivity
import com.tools.box.tools.RulerActivity

class NewToolsFragment : Fragment() {
    /**
     * Assigned in onCreateView; lateinit has no default, so reading it before that throws.
     */
    private lateinit var binding: ToolsBinding

    companion object {
        private var instance: NewToolsFragment? = null
        /**
         * Creates the fragment on the first call and returns that same object on every later call.
         */
        fun getInstance(): NewToolsFragment {
            if (instance == null) instance = NewToolsFragment()
            return instance!!
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ToolsBinding.inflate(inflater)
        return binding.root
    }

    private fun setupViews() {
        // Runs on every view creation, before any camera button can be tapped.
        ScanUtils.init(requireActivity())

        binding.settingButton.setOnClickListener {
            startActivity(Intent(requireActivity(), ToolsSettingActivity::class.java))
        }

        binding.scanModeFourButton.setOnClickListener {
            // The integer passed to start selects the camera mode; the three buttons above and
            // below use 4, 1 and 2.
            NewCameraMagnifygActivity.start(requireActivity(), 4)
        }

        binding.scanModeOneButton.setOnClickListener {
            NewCameraMagnifygActivity.start(requireActivity(), 1)
        }

        binding.scanModeTwoButton.setOnClickListener {
            NewCameraMagnifygActivity.start(requireActivity(), 2)
        }
        binding.runningButton.setOnClickListener {
            context!!.startActivity(Intent(context, RunningActivity::class.java))
        }

        // 配置轮播图
        val views: MutableList<View> = ArrayList()
        // Each guide page is inflated without a parent. The banner numbers pages in the order they
        // are added, so one is position 0 and two is position 1.
        val one: View = View.inflate(context, LayoutIds.layout_guide_one, null)
        views.add(one)
        val two: View = View.inflate(context, LayoutIds.layout_guide_two, null)
        views.add(two)
        binding.banner.setData(views)
        binding.banner.setAllowUserScrollable(true)
        binding.banner.setAutoPlayAble(true)
        // Only positions 0 and 1 exist, matching the two pages. Position 0 opens mode 5, and
        // position 1 opens mode 1, the same as scanModeOneButton; any other position does nothing.
        binding.banner.setDelegate { banner: BGABanner?, _: View?, _: Any?, i: Int ->
            when (i) {
                0 -> NewCameraMagnifygActivity.start(requireActivity(), 5)
                1 -> NewCameraMagnifygActivity.start(requireActivity(), 1)
            }
        }

        binding.pictureCompressButton.setOnClickListener {
            context!!.startActivity(Intent(context, PictureCompressActivity::class.java))
        }
        binding.pictureWaterButton.setOnClickListener {
            context!!.startActivity(Intent(context, PictureWaterActivity::class.java))
        }

        binding.pictureColorButton.setOnClickListener {
            context!!.startActivity(Intent(context, PictureColorActivity::class.java))
        }
        binding.colorsButton.setOnClickListener {
            // The browser activity receives its address through the "网址" extra, and setClass makes
            // the intent explicit.
            val inputIntent = Intent()
            inputIntent.putExtra("网址", "https://colors.example/tools/colors/index.html")
            inputIntent.setClass(context!!, BrowserActivity::class.java)
            context!!.startActivity(inputIntent)
        }
        binding.licensePlateButton.setOnClickListener {
            // Uses the same extra key as colorsButton, so one browser activity serves both buttons
            // with different addresses.
            val inputIntent = Intent()
            inputIntent.putExtra("网址", "https://www.dute.org/chepai")
            inputIntent.setClass(context!!, BrowserActivity::class.java)
            context!!.startActivity(inputIntent)
        }

        binding.compassButton.setOnClickListener {
            context!!.startActivity(Intent(context, CompassActivity::class.java))
        }
        binding.rulerButton.setOnClickListener {
            context!!.startActivity(Intent(context, RulerActivity::class.java))
        }

        binding.jsonButton.setOnClickListener {
            context!!.startActivity(Intent(context, JsonActivity::class.java))
        }
    }

}
