/*
 * Shows the About page from a view binding: a fixed title, a back button that finishes the
 * activity, and the version name that this package reports.
 */
package com.tools.box.setting

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tools.box.binding.ActivityAboutToolBinding

/** 关于: title bar, logo, app name and the installed version. */
class AboutToolActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityAboutToolBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.titleText.text = "关于"
        binding.titleBar.backButton.setOnClickListener { finish() }
        // Reads this package's own PackageInfo with flags 0 each time the screen is created. For
        // example, versionName 1.2 shows as "v1.2 版本".
        binding.versionTv.text = "v${packageManager.getPackageInfo(packageName, 0).versionName} 版本"
    }
}
