/*
 * A dialog for choosing one of fourteen sounds and editing a text. Tapping a sound marks it,
 * updates index and asks the listener to preview it. tvSave reports the current text and index and
 * closes the dialog. index starts from the constructor and is shared by the adapter and the save
 * button.
 */
package com.tools.box.utils

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tools.box.R
import com.tools.box.binding.DialogSettingBinding

/**
 * 音效选择：编辑敲击时显示的文字，点一个音效试听，保存后选定。
 */
class AudioSelectDialog(context: Context, text: String, private var index: Int) : Dialog(context, R.style.dialog) {
    private val binding = DialogSettingBinding.inflate(LayoutInflater.from(context))
    /**
     * Null until setOnAudioSelectListener is called; taps and save still work without one, but
     * report to no one.
     */
    private var listener: OnAudioSelectListener? = null

    init {
        setContentView(binding.root)
        binding.etTxt.setText(text)
        // Three columns, so fourteen sounds make five rows, the last holding two.
        binding.rvList.layoutManager = GridLayoutManager(context, 3)
        binding.rvList.adapter = AudioAdapter()
        binding.tvSave.setOnClickListener {
            listener?.onAudioSelected(binding.etTxt.text.toString(), index)
            dismiss()
        }
    }

    fun setOnAudioSelectListener(listener: OnAudioSelectListener) {
        this.listener = listener
    }

    /** The fourteen sounds, the chosen one marked. */
    private inner class AudioAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = 14

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val item = TextView(parent.context)
            val density = parent.resources.displayMetrics.density
            // Sizes are in dp: at density 2.0 each item is 80 px tall with 8 px margins.
            item.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (40 * density).toInt())
                .apply { setMargins((4 * density).toInt(), (4 * density).toInt(), (4 * density).toInt(), (4 * density).toInt()) }
            item.gravity = Gravity.CENTER
            item.setTextColor(parent.context.getColor(R.color.editTextColor))
            return object : RecyclerView.ViewHolder(item) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = holder.itemView as TextView
            item.text = "音效" + (position + 1)
            item.setBackgroundResource(if (position == index) R.drawable.bg_item_audio_s else R.drawable.bg_item_audio_n)
            item.setOnClickListener {
                // adapterPosition is read at tap time, not the bound position.
                // notifyDataSetChanged then rebinds every item, so the old mark clears and the new
                // one shows.
                index = holder.adapterPosition
                notifyDataSetChanged()
                listener?.onAudioPreview(binding.etTxt.text.toString(), index)
            }
        }
    }

    interface OnAudioSelectListener {
        fun onAudioSelected(text: String, position: Int)
        fun onAudioPreview(text: String, position: Int)
    }
}
