/*
 * A tap-counter screen: each tap on the image increments an on-screen count, replays the currently
 * prepared sound clip, and runs a press animation on the image and a rise-and-fade animation on
 * the label. onCreateView inflates the binding, and onViewCreated restores the saved sound index
 * and label text, wires the click handlers and prepares a MediaPlayer for that index. playSound
 * only builds a player for a resource, while playMuyuSound starts whichever player is current, so
 * a clip must be prepared before taps produce sound. onDestroyView stops and releases the player.
 */
package com.tools.box

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import androidx.fragment.app.Fragment
import com.tools.box.binding.ActivityMuyuBinding
import com.tools.box.utils.AudioSelectDialog
import com.tools.box.utils.PrefDelegate

class MuyuFragment : Fragment() {
    private var binding: ActivityMuyuBinding? = null
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Kept only in this fragment object and not written to preferences; only the clear button or a
     * new fragment object sets it back to zero.
     */
    private var meritCount = 0
    // 动画
    private var textAnimSet: AnimationSet? = null
    private var knockAnimSet: AnimationSet? = null
    private var scaleAnim: ScaleAnimation? = null
    private var pressAnim: ScaleAnimation? = null
    private var translateAnim: TranslateAnimation? = null
    private var alphaAnim: AlphaAnimation? = null

    // 音效
    private var audioDialog: AudioSelectDialog? = null
    /**
     * Used directly as an index into muyuIds, so it must stay within 0..13, including the value
     * restored from preferences.
     */
    private var selectedIndex = 0
    private lateinit var audioSelectTxt: String

    /**
     * Read and written through PrefDelegate under these keys; the defaults of 0 and empty text
     * make a first run pick the first clip and the fallback label.
     */
    private var savedAudioPos: Int by PrefDelegate("AudioSelectPos", 0)
    private var savedAudioText: String by PrefDelegate("AudioSelectTxt", "")

    /**
     * Dialog position n maps to muyuIds[n]; for example, position 2 plays MuyuIds.muyu3.
     */
    private val muyuIds = intArrayOf(
        MuyuIds.muyu1,
        MuyuIds.muyu2,
        MuyuIds.muyu3,
        MuyuIds.muyu4,
        MuyuIds.muyu5,
        MuyuIds.muyu6,
        MuyuIds.muyu7,
        MuyuIds.muyu8,
        MuyuIds.muyu9,
        MuyuIds.muyu10,
        MuyuIds.muyu11,
        MuyuIds.muyu12,
        MuyuIds.muyu13,
        MuyuIds.muyu14
    )

    companion object {
        private var instance: MuyuFragment? = null
        // Caches one fragment in a static field, and every later call returns that same object,
        // because nothing shown here clears it.
        fun getInstance(): MuyuFragment {
            if (instance == null) {
                instance = MuyuFragment()
            }
            return instance as MuyuFragment
        }
    }

    /**
     * Stops and resets the old player if it is playing, releases it, and creates a new one for
     * resId without starting it. Any exception is only printed.
     */
    private fun playSound(resId: Int) {
        try {
            if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                mediaPlayer!!.stop()
                mediaPlayer!!.reset()
            }
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer.create(requireContext(), resId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * When a clip is still playing, stop plus prepare rewinds it so that start plays from the
     * beginning; rapid taps therefore cut off the previous sound. The animations sit outside the
     * try, so they run even when audio fails.
     */
    private fun playMuyuSound() {
        try {
            if (mediaPlayer!!.isPlaying) {
                mediaPlayer!!.stop()
                mediaPlayer!!.prepare()
            }
            mediaPlayer!!.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        animateTitleFade() // 播放文字动画
        animateKnock() // 播放敲击动画
    }

    /**
     * The dialog is built once, with the label and index current at its first opening, and is
     * reused afterwards. A confirmed choice is saved to preferences. A preview changes the index
     * and label and plays at once without saving, and that clip stays active for later taps.
     */
    private fun showAudioDialog() {
        if (audioDialog == null) {
            audioDialog = AudioSelectDialog(requireContext(), audioSelectTxt, selectedIndex)
            audioDialog!!.setOnAudioSelectListener(object : AudioSelectDialog.OnAudioSelectListener {
                override fun onAudioSelected(text: String, position: Int) {
                    // 保存选中项
                    savedAudioPos = position
                    savedAudioText = text
                    selectedIndex = position
                    binding!!.tvShow.setText(text)
                    playSound(muyuIds[selectedIndex])
                }

                override fun onAudioPreview(text: String, position: Int) {
                    selectedIndex = position
                    binding!!.tvShow.setText(text)
                    playSound(muyuIds[selectedIndex])
                    playMuyuSound()
                }
            })
        }
        audioDialog!!.show()
    }

    // 敲击动画
    private fun animateKnock() {
        binding!!.ivMuyu.clearAnimation()
        knockAnimSet = AnimationSet(false)
        pressAnim = ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        knockAnimSet!!.addAnimation(pressAnim!!)
        knockAnimSet!!.setDuration(200)
        knockAnimSet!!.fillAfter = false
        knockAnimSet!!.fillBefore = true
        knockAnimSet!!.cancel()
        knockAnimSet!!.reset()
        binding!!.ivMuyu.startAnimation(knockAnimSet)
    }

    /**
     * Over 500 ms, the label fades from opaque to transparent, grows from 1.0 to 1.5 around its
     * centre and moves up by its own height (-1.0 relative to itself). When the animation ends,
     * the label is set to GONE until the next tap makes it visible again.
     */
    private fun animateTitleFade() {
        binding!!.tvShow.clearAnimation()
        binding!!.tvShow.visibility = View.VISIBLE
        textAnimSet = AnimationSet(false)
        alphaAnim = AlphaAnimation(1.0f, 0.0f)
        scaleAnim = ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        translateAnim = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f)
        textAnimSet!!.addAnimation(alphaAnim!!)
        textAnimSet!!.addAnimation(scaleAnim!!)
        textAnimSet!!.addAnimation(translateAnim!!)
        textAnimSet!!.setDuration(500)
        textAnimSet!!.fillAfter = false
        textAnimSet!!.fillBefore = true
        textAnimSet!!.cancel()
        textAnimSet!!.reset()
        binding!!.tvShow.startAnimation(textAnimSet)
        textAnimSet!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                binding!!.tvShow.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /**
     * The tap handler increments the count, shows it, and then plays the sound and animations. The
     * clear handler only resets the count.
     */
    private fun bindListeners() {
        binding!!.tvShow.setText(audioSelectTxt)
        binding!!.ivMuyu.setOnClickListener {
            meritCount++
            binding!!.tvAccount.setText("功德数  " + meritCount)
            playMuyuSound()
        }
        binding!!.tvClear.setOnClickListener {
            meritCount = 0
            binding!!.tvAccount.setText("功德数  " + meritCount)
        }
        binding!!.tvMore.setOnClickListener { showAudioDialog() }
        binding!!.tvSetting.setOnClickListener { startActivity(Intent(requireContext(), ToolsSettingActivity::class.java)) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        selectedIndex = savedAudioPos
        audioSelectTxt = savedAudioText
        // Empty saved text, as on a first run, falls back to the default label.
        if (TextUtils.isEmpty(audioSelectTxt)) {
            audioSelectTxt = "咚"
        }
        bindListeners()
        // 准备当前选中的音效
        playSound(muyuIds[selectedIndex])
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Kept in a field so that the click handlers, dialog callbacks and animations can reach
        // the views.
        binding = ActivityMuyuBinding.inflate(inflater)
        return binding!!.root
    }

    /**
     * Nulling the player means the next onViewCreated builds a fresh one through playSound.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (mediaPlayer != null) {
            mediaPlayer!!.stop()
            mediaPlayer!!.release()
            mediaPlayer = null
        }
        if (textAnimSet != null) textAnimSet!!.reset()
        if (knockAnimSet != null) knockAnimSet!!.reset()
    }

}
