/*
 * Runs a CameraX screen that previews, captures a photo into the app's pictures folder and sends
 * it through RecognitionViewModel, either to one of eleven photo effects or to recognition, then
 * shows the reply in a dialog. onCreate reads the requested type, registers the view model
 * observers, asks for a token when recognition can happen, and starts the camera once camera and
 * storage permissions are granted. startCamera rebinds preview, capture and analysis each time the
 * lens or flash changes, and hands the new CameraControl to the zoom bar and tap-to-focus. A
 * capture flows from takePhoto through captureCallback into recognize, which stores photoPath so
 * each observer can pair the reply with the saved image.
 */
package com.ralrobex.scanlibrary.camera

import android.Manifest
import android.app.Activity
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ralrobex.scanlibrary.DrawableIds
import com.ralrobex.scanlibrary.LayoutIds
import com.ralrobex.scanlibrary.ScanIds
import com.ralrobex.scanlibrary.StyleIds
import com.ralrobex.scanlibrary.bean.DiscernTokenBean
import com.ralrobex.scanlibrary.camera.view.CameraTouchListener
import com.ralrobex.scanlibrary.camera.view.FocusImageView
import com.ralrobex.scanlibrary.net.ApiConfig
import com.ralrobex.scanlibrary.net.RecognitionViewModel
import com.ralrobex.scanlibrary.picshow.DiscernResultDialog
import com.ralrobex.scanlibrary.picshow.LoadingDialog
import com.ralrobex.scanlibrary.picshow.PicShowDialog
import com.ralrobex.scanlibrary.utils.Preference
import com.tools.box.image.util.ImageFiles
import com.tools.box.image.util.YuvToBitmapConverter
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Subclasses change behaviour through the two open members, effects and captureCallback;
 * everything else is shared.
 */
open class NewMtCameraMaginActivity : AppCompatActivity() {
    /** Types 1..11 are photo effects here; the recognition camera (NewCameraMagnifygActivity) has none. */
    protected open val effects = true
    private var photoViewButton: ImageButton? = null
    private var linearZoomBar: SeekBar? = null
    private var lightZoomBar: SeekBar? = null
    private var viewFinder: PreviewView? = null
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Allocated from the first frame that reaches processFrame, at that frame's width and height,
     * and reused for every later frame; it is lateinit, so processFrame checks isInitialized
     * before touching it.
     */
    private lateinit var bitmapBuffer: Bitmap
    private lateinit var converter: YuvToBitmapConverter
    private var loadingDialog: LoadingDialog? = null
    private var viewModel: RecognitionViewModel? = null
    /**
     * Filled only by the token observer; recognize reads its access_token with a non-null
     * assertion, so a recognition capture relies on the token reply having arrived first.
     */
    private var discernToken: DiscernTokenBean? = null
    private var viewFromType = 0
    /**
     * Backed by Preference under this key, so the value persists between launches; it turns true
     * once the permission dialog has been answered, after which a missing permission closes the
     * screen instead of asking again.
     */
    private var hasGetPermission by Preference("ISHASCAMERAPERMISS", false)
    /**
     * Path of the latest capture, set by recognize and read by the result observers so each dialog
     * can show the original photo beside the reply.
     */
    private var photoPath = ""
    private var imageCapture: ImageCapture? = null

    // add CameraControl instance to adjust camera zoom
    private var cameraControl: CameraControl? = null

    // add CameraInfo to get camera's zoom info
    private var cameraInfo: CameraInfo? = null

    // add attributes to manage flash light status
    private var flashMode = ImageCapture.FLASH_MODE_OFF
    /**
     * Toggled by the switch button and read by startCamera on every rebind.
     */
    private var cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    /**
     * Gate for the analyzer: while it is false every frame is closed without being converted.
     */
    private var shouldAnalyze = false
    /**
     * Rotation in degrees of the first analyzed frame, recorded at the same moment bitmapBuffer is
     * sized.
     */
    private var rotation = 0
    private var focusImageView: FocusImageView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_mt_camera_layout)
        // Defaults to 0 when the extra is absent, which routes captures to requestBaikeDiscern.
        viewFromType = intent.getIntExtra("viewFromType", 0)
        initViewModels()
        // Recognition (any type but the effects 1..11) needs the vendor's access token first.
        if (!effects || viewFromType !in 1..11) {
            viewModel?.requestAccessToken(ApiConfig.API_KEY, ApiConfig.API_SECRET)
        }
        setupWindowFlags()
        linearZoomBar = findViewById(ScanIds.linear_zoom)
        lightZoomBar = findViewById(ScanIds.light_zoom)
        viewFinder = findViewById(ScanIds.viewFinder)
        // The zoom bar starts at 0, which setLinearZoom treats as the widest view.
        linearZoomBar?.progress = 0
        // Starting brightness and bar position agree: 0.5 * 255 = 127.5, truncated to 127, and the
        // bar listener maps 127 back to about 0.498.
        setScreenBrightness(.5f)
        lightZoomBar?.progress = (.5f * 255).toInt()
        focusImageView = findViewById(ScanIds.focus_view)
        if (hasCameraPermissions()) {
            startCamera()
        } else {
            // First refusal path: ask with request code 10, which onRequestPermissionsResult
            // checks; if the user has already answered once, the screen closes instead.
            if (!hasGetPermission) {
                ActivityCompat.requestPermissions(
                    this,
                    REQUIRED_PERMISSIONS,
                    10
                )
            } else {
                Toast.makeText(this, "没有相机授权与本地存储权限授权，无法使用！", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
        // Single-thread executor kept for the lifetime of the activity and shut down in onDestroy.
        cameraExecutor = Executors.newSingleThreadExecutor()
        // Used by processFrame to write each YUV frame into bitmapBuffer.
        converter = YuvToBitmapConverter(this)
        photoViewButton = findViewById(ScanIds.photo_view_button)
        // Listeners are attached once the views they use have been looked up
        initListeners()
    }

    /**
     * On API 21 and later the layout draws under a transparent status bar; older versions keep
     * their default bars.
     */
    private fun setupWindowFlags() {
        if (Build.VERSION.SDK_INT >= 21) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    private fun initListeners() {
        findViewById<View>(ScanIds.back)?.setOnClickListener {
            finish()
        }
        lightZoomBar?.let {
            it.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Progress is divided by 255 to give the 0..1 value window brightness takes,
                    // so 255 gives 1.0 and 51 gives 0.2.
                    val brightness = (progress / 255.toDouble()).toFloat()
                    setScreenBrightness(brightness)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
        }
        linearZoomBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            @SuppressLint("LongLogTag")
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress divided by 100 gives the 0..1 fraction setLinearZoom takes, so 50
                // becomes 0.5; cameraControl stays null until a camera is bound, so moves made
                // before that are dropped.
                val ratio = (progress / 100.toDouble()).toFloat()
                Log.e(
                    "NewMtCameraMaginActivity",
                    "onProgressChanged: progress:" + progress + ", current:" + ratio + ", mCameraControl: " + cameraControl
                )
                cameraControl?.setLinearZoom(ratio)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // Listener for button used to capture photo
        findViewById<ImageButton>(ScanIds.camera_capture_button).setOnClickListener {
            takePhoto()
        }

        // Listener for button used to switch cameras
        findViewById<ImageButton>(ScanIds.camera_switch_button).setOnClickListener {
            // Toggles between the default front and back lenses; startCamera then unbinds the old
            // use cases and binds all of them again with the new selector.
            cameraSelector =
                if (cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA) CameraSelector.DEFAULT_BACK_CAMERA else CameraSelector.DEFAULT_FRONT_CAMERA
            startCamera()
        }

        // Listener for button used to view the most recent photo
        photoViewButton?.setOnClickListener {
            startActivity(Intent(this, PhotoViewActivity::class.java))
        }

        // Listener for button used to switch flash mode
        findViewById<ImageButton>(ScanIds.flash_switch_button).setOnClickListener {
            // Cycles OFF to ON to AUTO and back to OFF, swapping the icon each step; the flash
            // mode is only read when ImageCapture is built, so the camera is rebound after every
            // press.
            when (flashMode) {
                ImageCapture.FLASH_MODE_ON -> {
                    flashMode = ImageCapture.FLASH_MODE_AUTO
                    findViewById<ImageButton>(ScanIds.flash_switch_button).setImageResource(
                        DrawableIds.auto_flash
                    )
                }
                ImageCapture.FLASH_MODE_OFF -> {
                    flashMode = ImageCapture.FLASH_MODE_ON
                    findViewById<ImageButton>(ScanIds.flash_switch_button).setImageResource(
                        DrawableIds.open_flash
                    )
                }
                ImageCapture.FLASH_MODE_AUTO -> {
                    flashMode = ImageCapture.FLASH_MODE_OFF
                    findViewById<ImageButton>(ScanIds.flash_switch_button).setImageResource(
                        DrawableIds.stop_flash
                    )
                }
            }
            startCamera()
        }
    }

    /**
     * Every observer is tied to this activity's lifecycle, and each result observer dismisses the
     * loading dialog that recognize shows before sending a request.
     */
    private fun initViewModels() {
        loadingDialog = LoadingDialog(this, StyleIds.dialog)
        viewModel = ViewModelProviders.of(this).get(
            RecognitionViewModel::class.java
        )
        // 观察错误结果
        viewModel?.errorLiveData?.observe(this) { errorResult ->
            loadingDialog?.dismiss()
            Toast.makeText(this@NewMtCameraMaginActivity, errorResult, Toast.LENGTH_SHORT).show()
        }
        viewModel?.landscapeLiveData?.observe(this) { mtLandscapeResponse ->
            Log.d("HttpManager", "风景去噪》》$mtLandscapeResponse")
            loadingDialog?.dismiss()
            // A null media list means the effect returned nothing to show, so the observer stops
            // after the toast; otherwise only the first entry's media_data is shown beside the
            // original photo.
            if (mtLandscapeResponse.media_info_list == null) {
                Toast.makeText(this@NewMtCameraMaginActivity, "获取信息失败", Toast.LENGTH_SHORT)
                    .show()
                return@observe
            }
            val result = mtLandscapeResponse.media_info_list[0].media_data
            val dialog = PicShowDialog(
                this@NewMtCameraMaginActivity, StyleIds.dialog
            )
            dialog.replacePic(photoPath, result)
            dialog.show()
        }
        // Only stores the token; nothing is sent until recognize runs after a capture.
        viewModel?.tokenLiveData?.observe(this) { discernToken = it }
        // Recognition replies and text replies use the same dialog class but different show
        // methods, each given photoPath for the original image.
        viewModel?.discernLiveData?.observe(this) { discernList ->
            loadingDialog?.dismiss()
            val dialog = DiscernResultDialog(this@NewMtCameraMaginActivity, StyleIds.dialog)
            dialog.showDiscernList(discernList, photoPath)
            dialog.show()
        }
        viewModel?.wordLiveData?.observe(this) { words ->
            loadingDialog?.dismiss()
            val dialog = DiscernResultDialog(this@NewMtCameraMaginActivity, StyleIds.dialog)
            dialog.showWords(words, photoPath)
            dialog.show()
        }
    }

    @SuppressLint("LongLogTag")
    private fun startCamera() {
        // getInstance completes asynchronously; the listener runs on the main thread once the
        // provider is ready, so everything bound below happens there.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener(Runnable {
            // Used to bind the lifecycle of cameras to the lifecycle owner
            val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()

            // Preview
            val preview = Preview.Builder()
                .build()
                .also {
                    it.setSurfaceProvider(viewFinder?.surfaceProvider)
                }

            // Takes photo and saves to a file
            imageCapture = ImageCapture.Builder()
                .setFlashMode(flashMode)
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .build()

            // Keeping only the latest frame means a slow analyzer skips frames rather than
            // queueing them behind one another.
            val imageAnalyzer = ImageAnalysis.Builder()
                .setTargetAspectRatio(AspectRatio.RATIO_4_3)
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()
                .also {
                    // Frames are handed to processFrame only while shouldAnalyze is true; others
                    // are closed at once so the analyzer gets the next one.
                    it.setAnalyzer(ContextCompat.getMainExecutor(this)) { image: ImageProxy ->
                        if (shouldAnalyze) {
                            processFrame(image)
                        } else {
                            image.close()
                        }
                    }
                }

            // Each call unbinds all use cases before binding the new set, so a lens or flash
            // change replaces the old set rather than adding to it; a binding failure is only
            // logged and leaves cameraControl as it was.
            try {
                // Unbind use cases before rebinding
                cameraProvider.unbindAll()

                // Bind use cases to camera
                val camera = cameraProvider.bindToLifecycle(
                    this,
                    cameraSelector, preview, imageCapture, imageAnalyzer
                )
                // Get CameraControl from binding to a use case
                cameraControl = camera.cameraControl
                // Stored with cameraControl from the same bound camera, so both always describe
                // the lens chosen last.
                cameraInfo = camera.cameraInfo

                // Call after getting CameraControl
                setupTapToFocus()
            } catch (exc: Exception) {
                Log.e("NewMtCameraMaginActivity", "Use case binding failed", exc)
            }
        }, ContextCompat.getMainExecutor(this))
    }

    /**
     * 处理图片
     */
    @SuppressLint("UnsafeExperimentalUsageError", "WrongViewCast", "UnsafeOptInUsageError")
    private fun processFrame(image: ImageProxy) {
        // Buffer size and rotation are fixed by the first frame that arrives here; later frames
        // are converted into that same bitmap.
        if (!::bitmapBuffer.isInitialized) {
            rotation = image.imageInfo.rotationDegrees
            Log.d("测试", "方向：" + rotation)
            bitmapBuffer = Bitmap.createBitmap(
                image.width, image.height, Bitmap.Config.ARGB_8888
            )
        }

        // Use the image, then close it
        image.use { converter.convert(it.image!!, bitmapBuffer) }
        // The prediction box gets fixed layout values, 30 and 20 for the left and top margins and
        // 400 by 500 for its size, independent of the frame just converted.
        val boxPrediction: View = findViewById(ScanIds.box_prediction)
        val params: ViewGroup.MarginLayoutParams =
            boxPrediction.layoutParams as ViewGroup.MarginLayoutParams
        // 左侧距离
        params.leftMargin = 30
        // 顶部距离
        params.topMargin = 20
        // 宽
        params.width = 400
        // 高
        params.height = 500
    }

    @SuppressLint("LongLogTag")
    private fun setupTapToFocus() {
        // Called after every bind, so the preview's touch listener is replaced each time; only
        // single taps do anything, while double tap, long press and zoom are empty.
        val listener = CameraTouchListener(this)
        listener.setGestureCallback(object : CameraTouchListener.GestureCallback {
            override fun onDoubleTap(x: Float, y: Float) {}
            override fun onSingleTap(x: Float, y: Float) {
                Log.d("NewMtCameraMaginActivity", "单击")
                // The preview's metering point factory turns the tap from view coordinates into a
                // point the camera can meter; the focus request cancels itself after 3 seconds.
                val factory = viewFinder?.meteringPointFactory
                val point = factory?.createPoint(x, y)
                val action = FocusMeteringAction.Builder(point!!, FocusMeteringAction.FLAG_AF)
                    .setAutoCancelDuration(3, TimeUnit.SECONDS).build()
                // The focus ring appears at the tap point at once; the future's listener later
                // marks it as success or failure on the main thread, and an exception from get is
                // only logged.
                focusImageView!!.startFocus(Point(x.toInt(), y.toInt()))
                val future = cameraControl!!.startFocusAndMetering(action)
                future.addListener(Runnable {
                    try {
                        val result = future.get()
                        if (result.isFocusSuccessful) {
                            focusImageView!!.onFocusSuccess()
                        } else {
                            focusImageView!!.onFocusFailed()
                        }
                    } catch (e: Exception) {
                        Log.e("NewMtCameraMaginActivity", e.toString())
                    }
                }, ContextCompat.getMainExecutor(this@NewMtCameraMaginActivity))
            }

            override fun onLongPress(x: Float, y: Float) {}
            override fun onZoom(delta: Float) {}
        })
        viewFinder?.setOnTouchListener(listener)
    }

    /**
     * Returns without doing anything until startCamera has built imageCapture.
     */
    private fun takePhoto() {
        // Get a stable reference of the modifiable image capture use case
        val imageCapture = imageCapture ?: return
        // Create time stamped file name
        val name = System.currentTimeMillis().toString()
        // Photos go to the app's pictures folder under a millisecond timestamp name, where the
        // thumbnail button and PhotoViewActivity look for them.
        val path = PathUtils.getExternalAppPicturesPath()
        // Each photo is named by the current time in milliseconds plus .png, so later captures
        // sort after earlier ones.
        val file = File(path, "$name.png")
        val outputFileOptions = ImageCapture.OutputFileOptions.Builder(file).build()

        // Setup image capture listener which is triggered after photo has been taken
        imageCapture.takePicture(
            outputFileOptions,
            ContextCompat.getMainExecutor(this),
            captureCallback(file)
        )
    }

    /** What a capture hands the saved [file] to. */
    protected open fun captureCallback(file: File): ImageCapture.OnImageSavedCallback =
            object : ImageCapture.OnImageSavedCallback {
                // Runs on the main executor once the file is written, passing its absolute path
                // straight to recognize.
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    recognize(file.absolutePath)
                }

                // A failed capture is only logged; recognize is not called, so no loading dialog
                // is shown.
                override fun onError(exception: ImageCaptureException) {
                    Log.e("NewMtCameraMaginActivity", exception.toString())
                }
            }

    /**
     * Both permissions must be granted; one missing makes the whole check false.
     */
    private fun hasCameraPermissions() = REQUIRED_PERMISSIONS.all {
        ContextCompat.checkSelfPermission(baseContext, it) ==
                PackageManager.PERMISSION_GRANTED
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the executor created in onCreate after the activity itself is torn down.
        cameraExecutor.shutdown()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any answer to request 10 sets hasGetPermission, so the next launch without the
        // permissions finishes at once rather than asking again.
        if (requestCode == 10) {
            hasGetPermission = true
            if (hasCameraPermissions()) {
                startCamera()
            } else {
                Toast.makeText(this, "没有相机授权与本地存储权限授权，无法使用！", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    /**
     * Brightness is set on this window's attributes only; the attributes are assigned back so the
     * window applies the change.
     */
    private fun setScreenBrightness(screenBrightness: Float) {
        val layoutParams = window.attributes
        layoutParams.screenBrightness = screenBrightness
        window.attributes = layoutParams
    }

    override fun onResume() {
        super.onResume()
        // The newest image (the names are millisecond timestamps) becomes the button thumbnail; an
        // empty list falls back to the default icon.
        val image = ImageFiles.listImages(PathUtils.getExternalAppPicturesPath())
        // Runs on every resume, so a photo taken here or removed in PhotoViewActivity is reflected
        // when the user comes back.
        if (image.size > 0) {
            // 显示最新的图片
            Glide.with(this).load(image.max())
                .apply(RequestOptions.circleCropTransform())
                .into(photoViewButton!!)
        } else {
            // Same circle crop as the thumbnail, so the button keeps its shape either way.
            Glide.with(this).load(DrawableIds.camera_ic_photo)
                .apply(RequestOptions.circleCropTransform())
                .into(photoViewButton!!)
        }
    }

    /**
     * Entered from captureCallback or recognizePhoto with a saved path; the loading dialog shown
     * here is dismissed by whichever observer gets the reply.
     */
    private fun recognize(resultPath: String) {
        photoPath = resultPath
        loadingDialog?.show()
        // An empty path stops here with a toast, before any request is sent.
        if (TextUtils.isEmpty(resultPath)) {
            ToastUtils.showShort("识别异常，请稍后重试。")
            return
        }
        // Types 1 to 11 each go to their own effect request; any other type, including the default
        // 0, and every type on the recognition camera, falls through to recognition: type 5 reads
        // the text, any other goes to requestBaikeDiscern with the type passed along.
        if (effects) when (viewFromType) {
            1 -> {
                viewModel?.requestQuality(resultPath)
                return
            }
            2 -> {
                viewModel?.requestMtStyle(resultPath)
                return
            }
            3 -> {
                viewModel?.requestCertified(resultPath)
                return
            }
            4 -> {
                viewModel?.requestMosaic(resultPath)
                return
            }
            5 -> {
                viewModel?.requestDenoise(resultPath)
                return
            }
            6 -> {
                viewModel?.requestSelfieAnime(resultPath)
                return
            }
            7 -> {
                viewModel?.requestMoire(resultPath)
                return
            }
            8 -> {
                viewModel?.requestEmoji(resultPath)
                return
            }
            9 -> {
                viewModel?.requestBeauty(resultPath)
                return
            }
            10 -> {
                viewModel?.requestBeautyAlpha(resultPath)
                return
            }
            11 -> {
                viewModel?.requestFood(resultPath)
                return
            }
        }
        // Reached only when the effect switch did not return; both calls pass the type along and
        // read the access token stored by the token observer.
        if (viewFromType == 5) {
            viewModel?.requestDirectionWords(discernToken?.access_token!!, resultPath, viewFromType)
        } else {
            viewModel?.requestBaikeDiscern(discernToken?.access_token!!, resultPath, viewFromType)
        }
    }

    companion object {
        /** Opens the camera in [type]: 1..11 a photo effect, any other a recognition. */
        @JvmStatic
        fun start(activity: Activity, type: Int) {
            // The extra key matches the one onCreate reads, so a missing extra there means type 0.
            activity.startActivity(Intent(activity, NewMtCameraMaginActivity::class.java).putExtra("viewFromType", type))
        }

        /** The capture callback's way in: [path] is the photo taken. */
        fun recognizePhoto(activity: NewMtCameraMaginActivity, path: String) = activity.recognize(path)

        /**
         * Both the camera and storage permissions are requested together under request code 10 and
         * checked together by hasCameraPermissions.
         */
        private val REQUIRED_PERMISSIONS = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }
}
