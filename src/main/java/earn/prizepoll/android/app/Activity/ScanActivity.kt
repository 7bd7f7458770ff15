/*
 * Runs a camera barcode scanner screen and sends each decoded code, encrypted, to a server check
 * whose reply decides the next screen. Each onResume builds a MaterialBarcodeScanner and posts it
 * as a sticky EventBus event. Because the activity registers in onStart, onMaterialBarcodeScanner
 * then receives it on the main thread, attaches the detector processor and starts the camera
 * preview. Gallery images are decoded with ZXing in decodeQrFromBitmap and passed to
 * submitScanResult, which encrypts the request and decrypts the reply for handleUpiResponse. The
 * scanHandled flag is shared by these steps, and every path after a submission clears it.
 */
package earn.prizepoll.android.app.Activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.Camera
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.SeekBar
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.vision.MultiProcessor
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.google.gson.Gson
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.valmenex.GalleryClickListener
import com.valmenex.MultiActionClickListener2
import com.valmenex.ScanActivityClickListener
import com.valmenex.ScanResultHandler

import earn.prizepoll.android.app.R
import earn.prizepoll.android.app.PPComonClass.APPProgres
import earn.prizepoll.android.app.PPComonClass.PPCommonDialog
import earn.prizepoll.android.app.PPComonClass.PPCommonFunction
import earn.prizepoll.android.app.PPComonClass.PrizePollAesCipher
import earn.prizepoll.android.app.PPPreferences.PPPreferences
import earn.prizepoll.android.app.PPResponse.Encrypt.Encrypt
import earn.prizepoll.android.app.PPResponse.HomeResponse.HomeResponse
import earn.prizepoll.android.app.PPResponse.UPIValidateResponce.UPIValidateResponce
import earn.prizepoll.android.app.PrizePollNetwork.PrizePollClient
import earn.prizepoll.android.app.Scanner.BarcodeTrackerFactory
import earn.prizepoll.android.app.Scanner.CameraSource
import earn.prizepoll.android.app.Scanner.MaterialBarcodeScanner
import earn.prizepoll.android.app.Scanner.MaterialBarcodeScannerBuilder
import earn.prizepoll.android.app.Scanner.SoundPoolPlayer
import earn.prizepoll.android.app.databinding.ActivityScanBinding

import java.io.IOException

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ScanActivity : AppCompatActivity() {

    lateinit var binding: ActivityScanBinding

    /**
     * Parsed in onCreate from the cached home data and read there to fill the slider and the
     * powered-by image.
     */
    lateinit var homeResponse : HomeResponse

    companion object {
        /**
         * Held in the companion, so it is shared by all instances, and each onCreate replaces it
         * with a launcher bound to that instance's ScanResultHandler.
         */
        var resultLauncher: ActivityResultLauncher<Intent>? = null
    }
    /**
     * Set before a decoded code is submitted and cleared once its reply or failure is handled, so
     * later decodes are ignored while a submission is in flight.
     */
    var scanHandled = false

    //for Barcode Scanner
    lateinit var scannerBuilder: MaterialBarcodeScannerBuilder
    /**
     * The scanner last received through the sticky event, replaced on every resume.
     */
    var scanner: MaterialBarcodeScanner? = null
    /**
     * Taken from the received scanner's builder; setupDetector attaches the barcode processor to
     * it.
     */
    var barcodeDetector: BarcodeDetector? = null
    var soundPlayer: SoundPoolPlayer? = null
    var isCameraRunning = false
    var isTorchEnabled = false
    /**
     * Copied from the scanner builder in setupDetector and read by the zoom seek bar; it is nulled
     * when starting the preview throws IOException, so the seek bar then skips zooming.
     */
    var cameraSource: CameraSource? = null
    /**
     * Request code matched in onRequestPermissionsResult; a grant under this code opens the image
     * picker.
     */
    val reqCode = 222
    /**
     * Request code of the image chooser; onActivityResult forwards only results carrying it.
     */
    val pickImageRequestCode:Int = 12
    /**
     * Created anew by each submitScanResult call, so it must have been set before
     * handleUpiResponse dismisses it.
     */
    lateinit var progress: APPProgres
    /**
     * One object reused for every submission; the same three keys are overwritten each time, so
     * these calls never leave stale entries.
     */
    val API_OBJECT = JSONObject()
    /**
     * The same instance encrypts the request and decrypts its reply.
     */
    val cipher = PrizePollAesCipher()

    /**
     * The binding is inflated first because every later step reads views from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScanBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Sizes the spacer view to the system status bar height, since the layout is drawn behind
        // the status bar by the flags set just below.
        val resourceId =   resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = resources.getDimensionPixelSize(resourceId)
        val statusid:View = binding.statusBarColor
        val layoutParams = statusid.layoutParams
        layoutParams.height = statusBarHeight
        statusid.setLayoutParams(layoutParams)
        window.statusBarColor = getColor(R.color.window)
        window.decorView.systemUiVisibility =  View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        // Registered in onCreate because the Activity Result API requires registration before the
        // activity reaches STARTED.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ScanResultHandler(this),
        )

        // Any exception while wiring listeners is swallowed, so the rest of onCreate still runs.
        try {
            initClickListeners()
        }catch (e: Exception){}


        homeResponse = Gson().fromJson(PPPreferences().getHomeData(), HomeResponse::class.java)
        binding.img1.setOnClickListener(ScanActivityClickListener(this,0))


        try {
            // The list is cleared before adding, so reloading does not duplicate slides; a null or
            // empty list hides the slider entirely.
            if (homeResponse.scanAndPaySlider != null && homeResponse.scanAndPaySlider.size > 0) {
                binding.scndSlider.setVisibility(View.VISIBLE)
                binding.scndSlider.sliderList.clear()
                binding.scndSlider.sliderList.addAll(homeResponse.scanAndPaySlider)
                binding.scndSlider.refreshItems()
                binding.scndSlider.setOnItemClickListener(ScanResultHandler(this))
            }else{
                binding.scndSlider.setVisibility(View.GONE)
            }
        }catch (e: Exception){}


        try {
            // The image loads only when a non-blank value is present; otherwise the view keeps its
            // layout visibility.
            if(!PPCommonFunction().isBlankOrNull(homeResponse.poweredByImageDisplay)){
                Glide.with(this)
                    .load(homeResponse.poweredByImageDisplay)
                    .into(binding.poweredByImage)
                binding.poweredByImage.setVisibility(View.VISIBLE)
            }
        }catch (e: Exception){}

    }


    /**
     * Sticky delivery means a scanner posted by startBarcodeScanner reaches this method while the
     * activity is registered, since onStart registers before onResume posts. It therefore runs on
     * the main thread after every resume.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @SuppressLint("MissingPermission")
    fun onMaterialBarcodeScanner(materialBarcodeScanner: MaterialBarcodeScanner) {
        val builder: MaterialBarcodeScannerBuilder = materialBarcodeScanner.materialBarcodeScannerBuilder
        scanner = materialBarcodeScanner
        try {
            scannerBuilder = builder
            barcodeDetector = builder.barcodeDetector
            setupDetector()
            try {
                // startBarcodeScanner sets mode 2, so for scanners built there the tracking
                // overlay is made invisible.
                if (scannerBuilder.scannerMode == 2) {
                    binding.graphicOverlay.setVisibility(View.INVISIBLE)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }


    /**
     * Releases the camera held by the preview. onPause only stops it, so release happens here.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        try {
            if (binding.cameraSourcePreview == null) return
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        try {
            if (binding.cameraSourcePreview.cameraSource != null) binding.cameraSourcePreview.cameraSource!!.release()
        } catch (e2: Exception) {
        }
    }


    /**
     * Stops rather than releases the camera. The next onResume builds a new scanner whose source
     * then replaces this one on the preview.
     */
    override fun onPause() {
        super.onPause()
        try {
            if (binding.cameraSourcePreview == null) return
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        try {
            if (binding.cameraSourcePreview.cameraSource != null) binding.cameraSourcePreview.cameraSource!!.stop()
        } catch (e2: Exception) {
        }
    }
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grant array, which happens when the
        // request is interrupted, is treated as denied.
        if (requestCode == reqCode) {
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Asks for any image type through a chooser; the picked result returns to
                // onActivityResult under pickImageRequestCode.
                val intent: Intent? = Intent()
                intent?.setType("image/*")
                intent?.setAction(Intent.ACTION_GET_CONTENT)
                startActivityForResult(
                    Intent.createChooser(intent, "Select Picture"),
                    pickImageRequestCode
                )
            } else {
                // A denial shows a non-cancelable dialog; its OK button gets both the helper
                // dialog and the raw Dialog.
                val dialog: PPCommonDialog = PPCommonDialog(this@ScanActivity)
                val commonDialog: Dialog = Dialog(this@ScanActivity)
                commonDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                val window: Window? = commonDialog.getWindow()
                window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                commonDialog.setContentView(R.layout.camera_permision_dialog)
                commonDialog.setCancelable(false)
                val txt_ok: AppCompatTextView =
                    commonDialog.findViewById<AppCompatTextView>(R.id.txt_ok)
                txt_ok.setOnClickListener(
                    MultiActionClickListener2(3, dialog, commonDialog)
                )
                val displayWidth: Int = getWindowManager().getDefaultDisplay().getWidth()
                val layoutParams: WindowManager.LayoutParams = WindowManager.LayoutParams()
                layoutParams.copyFrom(commonDialog.getWindow()!!.getAttributes())
                // Width is 93% of the display; for a 1080 px display that is 1080 − 75.6 = 1004.4,
                // truncated to 1004.
                val dialogWindowWidth: Int = (displayWidth - displayWidth * 7 / 100.0).toInt()
                layoutParams.width = dialogWindowWidth
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                commonDialog.getWindow()!!.setAttributes(layoutParams)
                // Skipped while the activity is finishing, since showing a dialog on a closing
                // activity fails.
                if (!isFinishing()) {
                    commonDialog.show()
                }
            }
        }
    }

    /**
     * Only image-picker results are forwarded, wrapped as an ActivityResult, to a fresh
     * ScanResultHandler; other request codes stop at super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == pickImageRequestCode) ScanResultHandler(this).onActivityResult(ActivityResult(resultCode, data))
    }

    /**
     * A new scanner is built and posted on every resume, which restarts the detector and preview
     * after onPause stopped them.
     */
    override fun onResume() {
        super.onResume()
        try {
            startBarcodeScanner()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Registration must come before onResume posts the sticky scanner; onStop unregisters so no
     * scanner events arrive while the screen is stopped.
     */
    override fun onStart() {
        EventBus.getDefault().register(this)
        super.onStart()
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }




    fun initClickListeners(){

        // The permission panel is shown or hidden from the camera permission state at the moment
        // this runs.
        if(ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
            binding.cameraPermissionLayout.setVisibility(View.VISIBLE)
        }else{
            binding.cameraPermissionLayout.setVisibility(View.GONE)
        }

        // Each control gets its own ScanActivityClickListener, told apart only by the index passed
        // in.
        binding.cameraPermisionBtn.setOnClickListener(ScanActivityClickListener(this,5))

        binding.cameraScanOptions.setOnClickListener(ScanActivityClickListener(this,4))

        binding.cameraPowerBtn.setOnClickListener(ScanActivityClickListener(this,3))

        binding.backBtn.setOnClickListener(ScanActivityClickListener(this,2))

        binding.menuBtn.setOnClickListener(ScanActivityClickListener(this,1))

        // The gallery button has a listener separate from the indexed ones.
        binding.gallaryBtn.setOnClickListener(GalleryClickListener())

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
                // Zoom is applied only when a source exists, the progress is at most 99 and the
                // camera reports zoom support; for example progress 40 sets zoom index 40, while
                // 100 and above are ignored. Any exception is swallowed.
                try {
                    if (cameraSource != null && i <= 99 && cameraSource!!.camera
                            .getParameters().isZoomSupported()
                    ) {
                        val param: Camera.Parameters = cameraSource!!.camera.getParameters()
                        param.setZoom(i)
                        cameraSource!!.camera.setParameters(param)
                    }
                } catch (e: Exception) {
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }




    /**
     * Requires scannerBuilder and barcodeDetector, which onMaterialBarcodeScanner sets just before
     * calling this. A new sound player and tracker factory are built on each call.
     */
    fun setupDetector() {
        soundPlayer = SoundPoolPlayer(this)
        // check Google Play Services availability
        val googleAPI = GoogleApiAvailability.getInstance()
        googleAPI.isGooglePlayServicesAvailable(this)
        val barcodeResultCallback = ScanResultHandler(this)
        // Trackers draw onto the graphic overlay in the builder's color and report detections to a
        // ScanResultHandler for this activity.
        val trackerFactory =
            BarcodeTrackerFactory(binding.graphicOverlay, barcodeResultCallback, scannerBuilder.trackerColor)

        val barcodeProcessor = MultiProcessor.Builder<Barcode>(trackerFactory).apply {
            // The multi-processor keeps a tracker alive across up to 3 frames in which its barcode
            // goes undetected before dropping it.
            setMaxGapFrames(3)
        }.build()

        barcodeDetector?.setProcessor(barcodeProcessor)
        try {
            cameraSource = scannerBuilder.cameraSource
            // Without a camera source from the builder, the preview is left as it was.
            if (cameraSource == null) return

            try {
                val preview = binding.cameraSourcePreview
                val source = cameraSource
                preview.overlay = binding.graphicOverlay
                // stop the previous source when no new one is given
                if (source == null) {
                    try {
                        preview.cameraSource?.stop()
                    } catch (e: Exception) {
                    }
                }
                // The new source is attached and the start request flag is set before startIfReady
                // is called.
                preview.cameraSource = source
                if (source != null) {
                    preview.startRequested = true
                    preview.startIfReady()
                }

            } catch (e: IOException) {
                cameraSource?.release()
                cameraSource = null
            }
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }

    /**
     * Later assignments override the initial apply block: auto focus ends up on and scanner mode
     * ends up 2.
     */
    fun startBarcodeScanner() {
        try {
            val materialBarcodeScannerBuilder = MaterialBarcodeScannerBuilder().apply {
                isAppFullScreen = false
                isUseAutoFocus = false
                trackerColor = Color.parseColor("#F44336")
                scannerMode = 1
            }
            val appView = findViewById<ViewGroup>(android.R.id.content)
            materialBarcodeScannerBuilder.activity = this

            materialBarcodeScannerBuilder.isUseAutoFocus = true
            PPPreferences().preferences.putBoolean("SOUND", true)

            materialBarcodeScannerBuilder.scannerMode = 2
            materialBarcodeScannerBuilder.resultListener = ScanResultHandler(this)

            val scanner = materialBarcodeScannerBuilder.build()
            // The scanner is registered on EventBus and then posted sticky;
            // onMaterialBarcodeScanner in this activity receives it.
            EventBus.getDefault().register(scanner)
            val builder = scanner.materialBarcodeScannerBuilder
            // A lost activity reference throws here, but the surrounding catch only logs it, so
            // nothing is posted and no scan starts.
            if (builder.activity == null) {
                throw RuntimeException("Could not start scan: Activity reference lost (please rebuild the MaterialBarcodeScanner before calling startScan)")
            }
            EventBus.getDefault().postSticky(scanner)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null bitmap only shows a toast. Otherwise the pixels are turned into luminance, binarized
     * with HybridBinarizer, and every format MultiFormatReader supports is tried, since no hints
     * are set.
     */
    fun decodeQrFromBitmap(bitmap: Bitmap?) {
        if (bitmap == null) {
            Toast.makeText(
                getApplicationContext(),
                "Something Wrong Try Again",
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        val width = bitmap.getWidth()
        val height = bitmap.getHeight()
        // One int per pixel; a 1000 × 800 image needs an array of 800,000 entries.
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)

        val source = RGBLuminanceSource(width, height, pixels)
        val binaryBitmap = BinaryBitmap(HybridBinarizer(source))
        val reader = MultiFormatReader()

        try {
            reader.setHints(null)
            val result = reader.decodeWithState(binaryBitmap)
            val scannedText = result.text
            // A code decoded while a submission is in flight is dropped without any message.
            if (!scanHandled) {
                scanHandled = true
                submitScanResult(scannedText)
            }
        } catch (e: Exception) {
            Toast.makeText(
                getApplicationContext(),
                "No QR code found in the selected image",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * A returned token is stored first, so later requests use it. The active value then picks the
     * outcome: 0, 2 or 3 show an error dialog, 1 opens the payment screen, and 5 logs out and
     * finishes every activity in the task. Any other value only resets state.
     */
    fun handleUpiResponse(responce: UPIValidateResponce) {
        try {
            responce.useridtoken?.let { PPPreferences().setToken(it) }

            when (responce.active) {
                "0", "2", "3" -> PPCommonDialog(this).showErrorDialog("", responce.information!!, responce.BtnName)
                "1" -> openScanAndPay(responce)
                "5" -> {
                    PPCommonFunction().logout(this)
                    ActivityCompat.finishAffinity(this)
                }
            }
            // Both the normal path and the catch clear the flag and dismiss the progress, so a
            // null information field, which makes !! throw, still unblocks scanning.
            scanHandled = false
            progress.dismiss()
        } catch (e: Exception) {
            scanHandled = false
            progress.dismiss()
        }
    }

    /**
     * Passes the validated recipient and the amounts to ScanAndPayActivity, then finishes this
     * screen.
     */
    fun openScanAndPay(responce: UPIValidateResponce) {
        try {
            PPCommonFunction().logFeatureEvent(this, "PrizePoll_Upi_Verify", "Success")
            val intent = Intent(this, ScanAndPayActivity::class.java).apply {
                putExtra("upiId", responce.validUpiId)
                putExtra("name", responce.validRecipientName)
                putExtra("upiImage", responce.validUpiPhotos)
                putExtra("homeNote", responce.homeNote)
                // Each amount is converted through its string form. A value like 10.5 or a null
                // fails toInt, and the catch then leaves this screen open.
                putExtra("minPayAmountForCharges", responce.minPayAmountForCharges.toString().toInt())
                putExtra("paymentAmount", responce.validPaymentAmount.toString().toInt())
                putExtra("minPayAmount", responce.validMinPayAmount.toString().toInt())
                putExtra("charges", responce.validExtraCharge.toString().toInt())
            }
            // The flag is cleared and the screen finished only when the activity starts; on an
            // exception both are skipped here, and handleUpiResponse clears the flag afterwards.
            startActivity(intent)
            scanHandled = false
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Callers set scanHandled before calling this; every exit path below clears it again.
     */
    fun submitScanResult(scanResult: String) {
        progress = APPProgres(this)
        progress.show()
        API_OBJECT.put("DQ5ESE0", PPPreferences().getUserId())
        API_OBJECT.put("DN9FRG8", scanResult)
        // One random number goes into the encrypted body; a second, separately generated one is
        // passed as a call parameter, so the two differ.
        API_OBJECT.put("OMRSOG4", PPCommonFunction().generateRandomNumber().toString())

        try {
            // The JSON text is encrypted and then hex-encoded before it is sent.
            val encryptedData = PrizePollAesCipher.bytesToHex(cipher.encrypt(API_OBJECT.toString()))
            val randomNumber = PPCommonFunction().generateRandomNumber().toString()
            val token = PPPreferences().getToken()
            val mCall =
                PrizePollClient().getApiService().apiCall(token, randomNumber, "CHITRANGADA", encryptedData)

            // Retrofit on Android runs these callbacks on the main thread, so they can touch the
            // dialogs and progress directly.
            mCall.enqueue(object : Callback<Encrypt> {
                // A network failure clears the flag, dismisses the progress and shows the prompt
                // dialog.
                override fun onFailure(call: Call<Encrypt>, t: Throwable) {
                    scanHandled = false
                    progress.dismiss()
                    PPCommonDialog(this@ScanActivity).showPromptDialog()
                }
                override fun onResponse(call: Call<Encrypt>, response: Response<Encrypt>) {
                    try {
                        // A non-2xx reply has a null body, so !! throws. The catch then shows the
                        // prompt dialog, as a failed request does.
                        val dec = cipher.decrypt(response.body()!!.encrypt)
                        val apiresponce = String(dec, Charsets.UTF_8)
                        val respo: UPIValidateResponce = Gson().fromJson(apiresponce,UPIValidateResponce::class.java)
                        handleUpiResponse(respo)
                    } catch (e: Exception) {
                        scanHandled = false
                        progress.dismiss()
                        PPCommonDialog(this@ScanActivity).showPromptDialog()
                    }
                }
            })

        } catch (e: Exception) {
            // A failure while encrypting or building the call clears state but shows no dialog.
            scanHandled = false
            progress.dismiss()
        }
    }



}
