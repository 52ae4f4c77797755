package com.tools.box.setting

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tools.box.binding.ActivityPolicyToolsBinding

/** 用户协议 / 隐私政策 page: shows the title passed in and loads the URL in its WebView. */
class PolicyToolsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityPolicyToolsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backIv.setOnClickListener { finish() }
        binding.titleTv.text = intent.getStringExtra(titleKey)
        binding.webView.loadUrl(intent.getStringExtra(urlKey).orEmpty())
    }

    companion object {
        val titleKey = "title"
        val urlKey = "url"
    }
}
