/*
 * A dialog that shows one of three kinds of recognition result next to the recognized image. The
 * constructor inflates the layout and looks up the views once. Each show method then sets which of
 * the list, the scrolling text area and the copy button are visible before filling them. copyText
 * is shared state: showCurrency and showWords set it, and the copy button puts whatever it holds
 * on the clipboard. showDiscernList leaves copyText unchanged and hides the copy button.
 */
package com.ralrobex.scanlibrary.picshow

import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralrobex.scanlibrary.LayoutIds
import com.ralrobex.scanlibrary.ScanIds
import com.ralrobex.scanlibrary.adapter.DiscernAdapter
import com.ralrobex.scanlibrary.bean.CurrencyInfoBean
import com.ralrobex.scanlibrary.bean.DiscernInfoBean
import com.ralrobex.scanlibrary.bean.WordInfoBean

class DiscernResultDialog(private val mContext: Context, themeId: Int) : Dialog(mContext, themeId) {

    private var recyclerView: RecyclerView? = null
    private var copyBtn: TextView? = null
    private var wordsScrollView: NestedScrollView? = null
    private var wordsTv: TextView? = null
    private var imgView: ImageView? = null
    /**
     * Starts empty and is overwritten by showCurrency and showWords; the copy button copies
     * whatever value it holds when clicked.
     */
    private var copyText = ""

    init {
        initViews()
    }

    private fun initViews() {
        val rootView = LayoutInflater.from(mContext).inflate(LayoutIds.discerntips_dialog_layout, null)
        setContentView(rootView)
        recyclerView = rootView.findViewById(ScanIds.dialog_discern_list)
        copyBtn = rootView.findViewById(ScanIds.copy_tv)
        wordsScrollView = rootView.findViewById(ScanIds.words_scroll_view)
        wordsTv = rootView.findViewById(ScanIds.words_tv)
        imgView = rootView.findViewById(ScanIds.discern_img)
        // copyText is read at click time, so the latest shown result is copied, not the one
        // present when the listener was set.
        copyBtn?.setOnClickListener {
            val cm = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cm.text = copyText
            Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 展示货币识别结果
     */
    fun showCurrency(currencyInfo: CurrencyInfoBean, path: String) {
        recyclerView?.visibility = View.GONE
        wordsScrollView?.visibility = View.VISIBLE
        copyBtn?.visibility = View.GONE
        wordsTv?.visibility = View.VISIBLE

        // An empty or null name becomes the fixed failure text, which is both shown and stored as
        // copyText.
        copyText = if (TextUtils.isEmpty(currencyInfo.currencyName)) {
            "识别失败"
        } else {
            currencyInfo.currencyName
        }

        wordsTv?.text = copyText

        Glide.with(mContext).load(path).into(imgView!!)
    }

    /**
     * 「图像识别」展示识别结果
     */
    fun showDiscernList(dataList: ArrayList<DiscernInfoBean>, path: String) {
        recyclerView?.visibility = View.VISIBLE
        wordsScrollView?.visibility = View.GONE
        copyBtn?.visibility = View.GONE

        recyclerView?.layoutManager = LinearLayoutManager(context)
        // A new layout manager and adapter are made on each call, replacing any list from an
        // earlier call.
        val adapter = DiscernAdapter(context, dataList)
        recyclerView?.adapter = adapter

        Glide.with(mContext).load(path).into(imgView!!)
    }

    /**
     * 「文字识别」展示识别结果
     */
    fun showWords(wordData: WordInfoBean, path: String) {
        recyclerView?.visibility = View.GONE
        wordsScrollView?.visibility = View.VISIBLE
        copyBtn?.visibility = View.VISIBLE

        // If building the text throws (no word list), the failure text is shown and copied instead;
        // the image keeps its previous contents.
        try {
            val wordList = wordData.words_result
            val sb = StringBuilder()
            // Each entry becomes one line; entries "A" and "B" give "A\nB\n", with a trailing
            // newline.
            for (wordInfo in wordList) {
                sb.append(wordInfo.words + "\n")
            }

            copyText = sb.toString()
            wordsTv?.text = sb.toString()

            Glide.with(mContext).load(path).into(imgView!!)
        } catch (e: Exception) {
            copyText = "识别失败"
            wordsTv?.text = copyText
        }
    }

}
