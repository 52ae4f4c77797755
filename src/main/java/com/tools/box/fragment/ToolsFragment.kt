/*
 * Shows a tools screen whose cards open other activities or dialogs, plus a button that lets the
 * user pick a gallery image as the screen background. onCreateView inflates the binding and
 * onViewCreated calls initViews, which fills the tip list, restores any saved background and wires
 * every click listener. The background flow runs checkStoragePermission, then pickImage, then
 * onActivityResult, which turns the returned content URI into a file path through the MediaStore
 * DATA column and hands it to loadBackground. Two values persist across launches through
 * PrefDelegate: whether the permission prompt was already answered, and the chosen image path.
 */
package com.tools.box.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.tools.box.CalculatorActivity
import com.tools.box.ResIds
import com.tools.box.TextLoopActivity
import com.tools.box.binding.FragmentMutyToolsBinding
import com.tools.box.tools.DrawActivity
import com.tools.box.tools.EatActivity
import com.tools.box.utils.InputTextDialog
import com.tools.box.utils.PrefDelegate
import com.tools.box.utils.TipsTextDialog
import kotlin.random.Random

class ToolsFragment : Fragment() {
    /**
     * Assigned in onCreateView and null before that, so later reads go through safe calls.
     */
    private var binding: FragmentMutyToolsBinding? = null
    /**
     * Both request codes are 2; onActivityResult checks pickRequestCode and
     * onRequestPermissionsResult checks permissionRequestCode.
     */
    private val pickRequestCode = 2
    private val permissionRequestCode = 2
    /**
     * Stored preference, false by default; onRequestPermissionsResult sets it to true after the
     * first answer.
     */
    private val isFirstPref = PrefDelegate("is_bt_read_premiss", false)

    private var isFirst: Boolean by isFirstPref

    /**
     * Returns true only when write storage is already granted. Otherwise it shows a toast, returns
     * false and asks the system only while isFirst is still false; the answer arrives later in
     * onRequestPermissionsResult.
     */
    private fun checkStoragePermission(requestCode: Int): Boolean {
        var isSuccess = true
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            Toast.makeText(requireActivity(), "请开启存储权限后再次重试哦～", Toast.LENGTH_SHORT).show()
            isSuccess = false
            if (!isFirst) {
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    requestCode
                )
            }
        }
        return isSuccess
    }

    /**
     * Filled by loadTips; the fourth card shows one entry chosen at random.
     */
    private val tips: ArrayList<String> = ArrayList()

    /**
     * Appends twenty fixed strings; each call appends them again rather than replacing them.
     */
    private fun loadTips() {
        tips.add("无论有多困难，都坚强地抬头挺胸，人生是一场醒悟，不要昨天，不要明天，只要今天。活在当下，放眼未来。人生是一种态度，心静自然天地宽。不一样的你我，不一样的心态，不一样的人生")
        tips.add("面对生活，我们应该勇敢。不要被生活中的挫折，困难打败。面临困难，我们要勇敢向前走，不畏艰巨，因为希望在前面！狭路相逢勇者胜，只有战胜了困难，才能到达成功的顶峰")
        tips.add("在友谊面前，人与人之间，犹如星与星之间，不是彼此妨碍，而是互相照耀")
        tips.add("天上星亮晶晶，对你思念不曾停，脑中全是你身影，小小短信表深情。愿把心声谱成曲，浪漫夜晚请你听，对你终生难忘情，天涯海角永同行")
        tips.add("人世间的每一分温暖和友情，朋友间的每一个牵挂和祝福，都是心灵与心灵的交融！我珍惜我生命中每一个与我有缘的朋友！")
        tips.add("如果友谊一旦破坏了，连爱情也不能够再使它恢复")
        tips.add("将过去抱的太紧，就会腾不出手来拥抱现在。与其伤心回忆，不如微笑遗忘。")
        tips.add("人生无法预测，结局无法改变，生活就是皮鞭，每一天都在鞭策")
        tips.add("快乐不是因为得到的多而是因为计较的少！")
        tips.add("路有点长，夜有点微凉，心情迷迷茫茫，和寂寞交换沮丧，天边星辰，忽明又忽暗，哪一颗最能照亮心房？")
        tips.add("我一定要，马上行动，决不放弃")
        tips.add("咱们什么都没有，唯一的本钱就是青春。梦想让我与众不一样，奋斗让我改变命运！")
        tips.add("已经记不起日期，只记得你忽忽地离去，你的背影突然间出现在我的脑海里，不是不舍，也不是无奈，有的只是你摔门而去的声音。")
        tips.add("人间总是充满了奇迹，在某一个瞬间你忽然决定要对某人动心，可能是因为一丝微笑，一个低头或者一点挑眉")
        tips.add("你想成为幸福的人吗?但愿你，首先学会勤奋。你想拥有勤奋吗?但愿你，请别浪费时间。因为，时间是幸福的链条，一生为你滚出无限的幸福。 世界上最宝贵的除了良好的心里素质，还有一个东西，就是勤奋。最宝贵的勤奋，不光是身体上的勤奋，而是精神上的勤奋。")
        tips.add("能牵手时，不要只肩并肩。能拥抱时，不要只牵手。爱就好好爱。要分手就不要拖拖踏踏，要放开就不要犹犹豫豫。")
        tips.add("看着很容易的事，实际上做起来往往是很不容易的。除了少许的天份之外，大多是靠努力得来的：三分天才，七分努力。是成功不变的法则，一个不愿或不肯努力的人，比起原地踏步，还要糟糕，所以你要好好的去把握一分一秒的时刻。")
        tips.add("阳光的午后，微风习习。一杯茶，一把竹椅，一本书，多悠闲的日子。")
        tips.add("一次痛彻心扉的经历，抵得过千百次的告诫")
        tips.add("坚持自己的梦想，即使没有翅膀也能飞翔。")
    }

    /**
     * Empty input shows a toast and starts nothing; non-empty text goes to TextLoopActivity as the
     * "inputText" extra.
     */
    private fun showTextInputDialog() {
        val dialog = InputTextDialog(requireActivity(), ResIds.dialog)
        dialog.show()
        dialog.setListener(object : InputTextDialog.InputTextDialogListener {
            override fun onCancel() {}
            override fun onConfirm(txt: String) {
                if (TextUtils.isEmpty(txt)) {
                    Toast.makeText(requireActivity(), "输入内容不能为空", Toast.LENGTH_LONG).show()
                    return
                }

                val intent = Intent(requireActivity(), TextLoopActivity::class.java)
                intent.putExtra("inputText", txt)
                requireActivity().startActivity(intent)
            }
        })
    }

    /**
     * Display only: the listener set below ignores both buttons.
     */
    private fun showTipDialog(s: String) {
        val dialog = TipsTextDialog(requireActivity(), ResIds.dialog)
        dialog.setTips(s)
        dialog.show()
        dialog.setListener(EmptyTextListener())
    }

    /**
     * The picked image comes back in onActivityResult under pickRequestCode.
     */
    private fun pickImage() {
        val intent = Intent(
            Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        startActivityForResult(intent, pickRequestCode)
    }

    /**
     * Path of the chosen image; the empty default means no image has been picked yet.
     */
    private val locationBgPref = PrefDelegate("save_location_img", "")
    private var locationBg: String by locationBgPref
    /**
     * The path is saved before decoding so initViews can restore it next time; if
     * Drawable.createFromPath cannot decode the file it returns null and the background is
     * cleared.
     */
    private fun loadBackground(path: String) {
        locationBg = path
        binding?.toolsBackImg?.background = Drawable.createFromPath(path)
    }

    private fun initViews() {
        loadTips()
        // Only a non-empty saved path is restored.
        if (!TextUtils.isEmpty(locationBg)) {
            loadBackground(locationBg)
        }

        binding?.let {
            it.includeTitle.backButton.visibility = View.GONE
            it.includeTitle.titleText.text = "睿知工具"
            it.toolsCard1.setOnClickListener { view ->
                val intent = Intent(requireActivity(), EatActivity::class.java)
                intent.putExtra(EatActivity.getExtraKey(), "file:///android_asset/game/jintianchishenme/index.html")
                requireActivity().startActivity(intent)
            }

            it.toolsCard2.setOnClickListener { view ->
                val intent = Intent(requireActivity(), DrawActivity::class.java)
                requireActivity().startActivity(intent)
            }

            it.toolsCard3.setOnClickListener { view ->
                showTextInputDialog()
            }

            // The upper bound is exclusive, so with 20 tips the index runs from 0 to 19.
            it.toolsCard4.setOnClickListener { view ->
                val index = Random.nextInt(0, tips.size)
                showTipDialog(tips[index])
            }

            it.toolsCard5.setOnClickListener { view ->
                val intent = Intent(requireActivity(), CalculatorActivity::class.java)
                requireActivity().startActivity(intent)
            }
            // When permission is missing, the user sees the toast from checkStoragePermission and
            // then this one.
            it.floatingBtBg.setOnClickListener { view ->
                if (checkStoragePermission(permissionRequestCode)) {
                    pickImage()
                } else {
                    Toast.makeText(requireActivity(), " 请到设置里打开存储权限", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any answer, granted or denied, sets the flag, so checkStoragePermission never shows the
        // system prompt again.
        isFirst = true
        //同意
        if (permissionRequestCode == requestCode && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.i("onRequestPermissionsResult===", "请求权限成功！！！")
            pickImage()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or a missing result Intent changes nothing.
        if (requestCode == pickRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            var imageUri: Uri? = data.data

            val filePathColumn = arrayOf(
                MediaStore.MediaColumns.DATA
            )

            if (imageUri != null) {
                // A null cursor from the resolver ends the method without changing the background.
                val cursor: Cursor = requireActivity().contentResolver.query(
                    imageUri,
                    filePathColumn,
                    null,
                    null,
                    null
                )
                    ?: return

                // The finally block closes the cursor even when reading the column throws.
                try {
                    if (cursor.moveToFirst()) {
                        val columnIndex = cursor.getColumnIndex(filePathColumn[0])
                        val picturePath: String? = cursor.getString(columnIndex)
                        // The background changes only when the row has a non-null path.
                        if (picturePath != null) loadBackground(picturePath)
                    }
                } finally {
                    cursor.close()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMutyToolsBinding.inflate(inflater)
        // Non-null here because binding was assigned on the line above.
        return binding!!.root
    }

    companion object {
        /**
         * Holds one fragment object; get creates it on the first call and returns that same object
         * on every later call.
         */
        private var instance: ToolsFragment? = null
        fun get(): ToolsFragment {
            if (instance == null) {
                instance = ToolsFragment()
            }
            return instance!!
        }
    }

    /**
     * No-op listener for TipsTextDialog, used so that both buttons do nothing beyond the dialog's
     * own handling.
     */
    class EmptyTextListener : TipsTextDialog.TipsTextDialogListener {
        override fun onCancel() {}
        override fun onConfirm(txt: String) {}
    }
}
