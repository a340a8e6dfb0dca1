/*
 * Drives the camera scan screen for payment codes. It asks for the camera permission, runs a
 * continuous back-camera scanner for QR, Aztec and Code 128 codes, and lets the user pick an
 * image, a file or a PDF instead. Decoded codes and picked files both go to the presenter's
 * onSuccessScan, and the presenter calls back through the view methods here to show progress,
 * pause, resume or finish scanning. The isCameraActive flag gates decoding: a decoded code clears
 * it, and startScanning, finishScanning or the "enable_decoding_request_key" fragment result set
 * it again, so only one code is handled at a time. The scanner is built lazily in startCamera,
 * once the permission is granted and the view exists, and it is released with the view.
 */
package ru.syredex.android.uin.qr

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.os.BadParcelableException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.viewbinding.ViewBindings
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.CodeScannerView
import com.budiyev.android.codescanner.ScanMode
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.zxing.Result
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch
import moxy.ktx.moxyPresenter
import moxy.presenterScope
import java.util.concurrent.Executors
import java.util.concurrent.ExecutorService
import kotlin.reflect.KProperty
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.webview.captcha.WebViewCaptchaFragment
import unnamed.Analytics
import unnamed.ArgsHolder
import unnamed.BarcodeFormat
import unnamed.BaseMvpFragment
import unnamed.PayByUinQrScanBinding
import unnamed.PayByUinQrScanView
import unnamed.PropertyDelegate
import unnamed.ScanData
import unnamed.UrlArgs
import unnamed.createCaptchaFragment
import unnamed.hideKeyboard
import unnamed.registerResultListener
import com.google.zxing.BarcodeFormat as ZxingFormat

/**
 * Фрагмент сканирования UIN/QR
 */
class PayByUinQrScanFragment : BaseMvpFragment<PayByUinQrScanBinding>(), PayByUinQrScanView,
    ArgsHolder<PayByUinQrScanPresenter.Args> {

    // The presenter gets the screen's args and the key its result goes back under (Analytics.openForResult).
    private val presenter: PayByUinQrScanPresenter by moxyPresenter {
        App.appComponent.payByUinQrScanPresenter().also {
            it.args = args
            // With no arguments bundle the result key is null.
            it.setResultKey(arguments?.getString(Analytics.RESULT_KEY))
        }
    }

    /**
     * Reading args before the bundle holds "args_key" throws, because ArgsDelegate requires a
     * value.
     */
    override var args: PayByUinQrScanPresenter.Args by ArgsDelegate(this)

    /**
     * Decoding gate: true lets the next decoded code through. Both accessors lock the fragment
     * instance, which is the same monitor onCodeDecoded takes, so its read-and-clear cannot
     * interleave with a set from another thread.
     */
    var isCameraActive: Boolean = false
        @Synchronized get
        @Synchronized set

    /**
     * Launchers are created as field initializers, so they are registered before the fragment is
     * created, as the Activity Result API requires; the click handlers can then launch them at any
     * later time.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { onCameraPermissionResult(it) }

    /**
     * OpenDocument takes a list of MIME types and reports fromFile = true, while both GetContent
     * launchers report false. A cancelled picker yields a null Uri, which onFilePicked ignores.
     */
    private val filePickerLauncher =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { presenter.onFilePicked(it, true) }

    private val imagePickerLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { presenter.onFilePicked(it, false) }

    /**
     * Same contract and handler as imagePickerLauncher; only the button that launches it differs.
     */
    private val mediaLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { presenter.onFilePicked(it, false) }

    /**
     * Created in onCreate and shut down in onDestroy, so it can only be used between those two
     * calls.
     */
    lateinit var analysisExecutor: ExecutorService

    // The camera: decoded codes come to onCodeDecoded while the preview runs.
    private var codeScanner: CodeScanner? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analysisExecutor = Executors.newSingleThreadExecutor()

        // True only on a fresh creation; after a restore from saved state, such as a rotation, it
        // is false.
        presenter.pendingFlag = savedInstanceState == null
        // Another fragment posting a result under this key turns decoding back on; the result
        // bundle itself is ignored.
        setFragmentResultListener("enable_decoding_request_key") { _, _ -> isCameraActive = true }
    }

    override fun onDestroy() {
        super.onDestroy()
        analysisExecutor.shutdown()
    }

    override fun onDestroyView() {
        // Releasing here frees the camera before the preview view goes away. Setting the field to
        // null makes the next startCamera build a new scanner bound to the new view.
        codeScanner?.releaseResources()
        codeScanner = null
        super.onDestroyView()
    }

    private fun onCameraPermissionResult(granted: Boolean) {
        // Granted: the camera starts; otherwise the denied group shows (FOREVER_DENIED when the
        // system will not ask again).
        presenter.permissionState = when {
            granted -> PayByUinQrScanPresenter.PermissionState.GRANTED
            // After a denial, the rationale check is true when the system may still ask again and
            // false after the user chose not to be asked.
            shouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA) -> PayByUinQrScanPresenter.PermissionState.DENIED
            else -> PayByUinQrScanPresenter.PermissionState.FOREVER_DENIED
        }
        // Passing true hides the scanner and shows the denied group. With a grant, false does the
        // reverse before the camera starts.
        presenter.viewState.setLoadingState(!granted)
        if (granted) {
            presenter.viewState.startCamera()
            presenter.viewState.startScanning()
        }
    }

    private fun onCodeDecoded(result: Result) {
        // Only one code at a time: decoding stops until the presenter has handled this one.
        val wasActive = synchronized(this) { isCameraActive.also { isCameraActive = false } }
        if (!wasActive) return
        // Any other zxing format maps to UNKNOWN.
        val format = when (result.barcodeFormat) {
            ZxingFormat.AZTEC -> BarcodeFormat.AZTEC
            ZxingFormat.QR_CODE -> BarcodeFormat.QR_CODE
            ZxingFormat.CODE_128 -> BarcodeFormat.CODE_128
            else -> BarcodeFormat.UNKNOWN
        }
        // rawBytes may be null. copyOf gives the ScanData its own array, so later changes to the
        // zxing result's bytes do not reach it.
        val scanData = ScanData(result.text, result.rawBytes?.copyOf(), format)
        // Handling runs in the presenter's scope, not the view's. The flag stays false until the
        // presenter calls finishScanning or startScanning, or the fragment result arrives.
        presenter.presenterScope.launch { presenter.onSuccessScan(scanData) }
    }

    override fun onPause() {
        val presenter = presenter
        // canShowDialog is true while the screen is paused and false while it is resumed.
        presenter.canShowDialog = true
        presenter.viewState.stopScanning()
        // The camera runs only while the screen is resumed; onResume starts it again.
        codeScanner?.stopPreview()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        val presenter = presenter
        presenter.canShowDialog = false
        // Only a granted permission restarts the camera here. Otherwise the request from
        // setupViews or the denied group's button leads to onCameraPermissionResult.
        if (presenter.permissionState == PayByUinQrScanPresenter.PermissionState.GRANTED) {
            presenter.viewState.startCamera()
            presenter.viewState.startScanning()
        }
        activity?.hideKeyboard()
    }

    override fun checkPlayServices() {
        val activity = requireActivity()
        val apiAvailability = GoogleApiAvailability.getInstance()
        // The check is made against the client library's own required version code.
        val status = apiAvailability.isGooglePlayServicesAvailable(activity, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)
        // Status 0 is ConnectionResult.SUCCESS, so nothing is shown.
        if (status == 0) return
        var dialog: Dialog? = null
        // Only errors the user can resolve get the Play services dialog. If getErrorDialog returns
        // null, the screen's own error dialog shows, just as it does for other errors.
        if (status != 0 && apiAvailability.isUserResolvableError(status)) {
            dialog = apiAvailability.getErrorDialog(activity, status, 0, null)
        }
        if (dialog == null) {
            presenter.viewState.showErrorDialog()
        } else {
            dialog.show()
        }
    }

    override fun showErrorDialog() {
        val builder = MaterialAlertDialogBuilder(requireActivity())
        builder.setTitle(R.string.global_caption)
        builder.setMessage(R.string.pay_by_uin_qr_scan_play_services_not_installed)
        // The button leaves the scan screen, as the dialog's dismiss listener does.
        builder.setPositiveButton(2131951709) { dialog, _ ->
            dialog.dismiss()
            // Leaving through the navigator closes the scan screen instead of returning to a
            // camera that cannot run.
            presenter.navigator.exit()
        }
        builder.show()
    }

    override fun startScanning() {
        // Setting the flag before starting the preview lets the first decoded frame through.
        isCameraActive = true
        // The preview runs once both the camera is set up and scanning is on, whichever comes first.
        codeScanner?.startPreview()
    }

    /**
     * stopScanning and pauseScanning only clear the flag. The preview keeps running, and
     * onCodeDecoded drops every code it reports.
     */
    override fun stopScanning() {
        isCameraActive = false
    }

    override fun pauseScanning() {
        isCameraActive = false
    }

    override fun finishScanning() {
        // runOnUiThread runs at once on the main thread and posts otherwise, so this method can be
        // called from any thread.
        // The scan ended without a result: decoding goes on with the next code.
        requireActivity().runOnUiThread { isCameraActive = true }
    }

    override fun setLoadingState(isLoading: Boolean) {
        // binding!! throws once the view is destroyed, so these view methods work only between
        // inflation and onDestroyView.
        val viewBinding = binding!!
        // In this method, true means the permission is missing: the denied group shows and the
        // scanner hides.
        viewBinding.permissionDeniedGroup.isVisible = isLoading
        viewBinding.scannerView.isVisible = !isLoading
    }

    override fun startCamera() {
        binding!!.scannerView.isVisible = true

        // If the camera cannot be started, the error goes to the presenter. The scanner view has
        // already been made visible at that point.
        try {
            // An existing scanner is reused, so repeated calls from onResume build no second one,
            // and the settings below are applied only when it is created. CONTINUOUS mode keeps
            // decoding after a hit, which is why onCodeDecoded gates on the flag.
            val scanner = codeScanner ?: CodeScanner(requireContext(), binding.previewView).apply {
                setFormats(listOf(ZxingFormat.QR_CODE, ZxingFormat.AZTEC, ZxingFormat.CODE_128))
                camera = CodeScanner.CAMERA_BACK
                setScanMode(ScanMode.CONTINUOUS)
                setDecodeCallback { onCodeDecoded(it) }
                // Camera errors reported later by the scanner go to the same presenter handler as
                // the exceptions caught below.
                setErrorCallback { presenter.handleError(it) }
            }
            codeScanner = scanner
            // The preview starts only if scanning is already on; otherwise startScanning starts
            // it.
            if (isCameraActive) scanner.startPreview()
        } catch (error: Exception) {
            presenter.handleError(error)
        }
    }

    override fun showCaptcha(args: UrlArgs, requestKey: String) {
        // requestKey is passed through to the captcha fragment. Results come back through the
        // listener registered on childFragmentManager in setupViews.
        WebViewCaptchaFragment.createCaptchaFragment(args, requestKey).show(childFragmentManager, /* tag= */ null)
    }

    override fun onBackPressed(): Boolean {
        presenter.navigator.exit()
        // Returning true reports the back press as handled once the screen has exited.
        return true
    }

    override fun setupViews(view: View) {
        val viewBinding = binding!!
        viewBinding.qrCodeImageView.setOnClickListener { pickFile() }
        // The denied group's button asks for the permission again directly.
        viewBinding.actionButton.setOnClickListener { retryCameraPermission() }
        viewBinding.pickImageButton.setOnClickListener { pickImage() }
        viewBinding.pickMediaButton.setOnClickListener { pickMedia() }
        // Results posted by child fragments, such as the captcha, reach the presenter through this
        // listener.
        registerResultListener(presenter, childFragmentManager)
        // The camera needs the permission first; onCameraPermissionResult starts it.
        if (presenter.permissionState != PayByUinQrScanPresenter.PermissionState.GRANTED) requestCameraPermission()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): PayByUinQrScanBinding {
        val view = inflater.inflate(2131558588, container, false)
        // id always holds the view being checked, so the exception after the chain names the first
        // missing view.
        var id = 2131361944
        // Some views, such as this barrier and several image and text views, are only checked for
        // existence and are not passed to the binding.
        if (ViewBindings.findChildViewById<Barrier>(view, 2131361944) != null) {
            id = 2131362031
            val actionButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131362031)
            if (actionButton != null) {
                id = 2131362036
                val pickImageButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131362036)
                if (pickImageButton != null) {
                    id = 2131362037
                    val pickMediaButton = ViewBindings.findChildViewById<MaterialButton>(view, 2131362037)
                    if (pickMediaButton != null) {
                        id = 2131362116
                        val previewView = ViewBindings.findChildViewById<CodeScannerView>(view, 2131362116)
                        if (previewView != null) {
                            id = 2131362333
                            val permissionDeniedGroup = ViewBindings.findChildViewById<Group>(view, 2131362333)
                            if (permissionDeniedGroup != null) {
                                id = 2131362415
                                if (ViewBindings.findChildViewById<ImageView>(view, 2131362415) != null) {
                                    id = 2131362421
                                    val qrCodeImageView = ViewBindings.findChildViewById<ImageView>(view, 2131362421)
                                    if (qrCodeImageView != null) {
                                        id = 2131362451
                                        val frameImageView = ViewBindings.findChildViewById<ImageView>(view, 2131362451)
                                        if (frameImageView != null) {
                                            id = 2131362510
                                            if (ViewBindings.findChildViewById<ImageView>(view, 2131362510) != null) {
                                                id = 2131362836
                                                val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, 2131362836)
                                                if (progressBar != null) {
                                                    id = 2131363026
                                                    if (ViewBindings.findChildViewById<TextView>(view, 2131363026) != null) {
                                                        id = 2131363264
                                                        if (ViewBindings.findChildViewById<TextView>(view, 2131363264) != null) {
                                                            id = 2131363265
                                                            if (ViewBindings.findChildViewById<TextView>(view, 2131363265) != null) {
                                                                id = 2131363366
                                                                val scannerView = ViewBindings.findChildViewById<View>(view, 2131363366)
                                                                if (scannerView != null) {
                                                                    id = 2131363398
                                                                    if (ViewBindings.findChildViewById<View>(view, 2131363398) != null) {
                                                                        // The root must be a ConstraintLayout; a layout with
                                                                        // another root type throws ClassCastException.
                                                                        return PayByUinQrScanBinding(
                                                                            view as ConstraintLayout,
                                                                            actionButton,
                                                                            pickImageButton,
                                                                            pickMediaButton,
                                                                            previewView,
                                                                            permissionDeniedGroup,
                                                                            qrCodeImageView,
                                                                            frameImageView,
                                                                            progressBar,
                                                                            scannerView
                                                                        )
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * In this method, true shows the progress bar and disables both picker buttons.
     * qrCodeImageView stays clickable either way.
     */
    override fun setControlsEnabled(isLoading: Boolean) {
        val viewBinding = binding!!
        viewBinding.progressBar.isVisible = isLoading
        viewBinding.pickImageButton.isEnabled = !isLoading
        viewBinding.pickMediaButton.isEnabled = !isLoading
    }

    override fun pickMedia() {
        // The gallery's images and videos (PickVisualMedia is not in the served activity library).
        mediaLauncher.launch("image/*")
    }

    override fun pickImage() {
        imagePickerLauncher.launch("image/*")
    }

    override fun pickFile() {
        // The document picker offers images and PDFs, and the chosen file is reported with
        // fromFile = true.
        filePickerLauncher.launch(arrayOf("image/*", "application/pdf"))
    }

    override fun retryCameraPermission() {
        // Unlike requestCameraPermission, this always launches the system request. After the user
        // has chosen not to be asked, the system answers denied at once, which gives
        // FOREVER_DENIED.
        cameraPermissionLauncher.launch(android.Manifest.permission.CAMERA)
    }

    override fun requestCameraPermission() {
        // When a rationale is due, no system dialog opens. The state becomes DENIED, the denied
        // group shows, and an analytics event is logged; the user then asks again through
        // actionButton.
        if (shouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA)) {
            val presenter = presenter
            presenter.permissionState = PayByUinQrScanPresenter.PermissionState.DENIED
            presenter.viewState.setLoadingState(true)
            presenter.analytics.trackEvent(2131952247)
        } else {
            cameraPermissionLauncher.launch(android.Manifest.permission.CAMERA)
        }
    }

    /**
     * Reads the screen arguments from the fragment's bundle once and keeps them cached.
     */
    class ArgsDelegate(
        fragment: Fragment,
    ) : PropertyDelegate<ArgsHolder<*>, PayByUinQrScanPresenter.Args>(fragment) {

        /**
         * Filled after the first successful read, so the bundle is parsed only once.
         */
        private var cachedArgs: PayByUinQrScanPresenter.Args? = null

        override fun getValue(thisRef: ArgsHolder<*>, property: KProperty<*>): PayByUinQrScanPresenter.Args {
            val cached = cachedArgs
            if (cached != null) {
                return cached
            }
            val arguments = owner.arguments
            val parcelable = if (arguments != null) {
                try {
                    // Setting the class loader lets the bundle find the Args class when it
                    // unparcels its entries.
                    arguments.classLoader = PayByUinQrScanPresenter.Args::class.java.classLoader
                    BundleCompat.getParcelable(arguments, "args_key", PayByUinQrScanPresenter.Args::class.java)
                } catch (e: BadParcelableException) {
                    null
                }
            } else {
                null
            }
            // requireNotNull throws IllegalArgumentException when the arguments or the "args_key"
            // entry are missing. Nothing is cached in that case, so a later read tries again.
            return requireNotNull(parcelable).also {
                cachedArgs = it
            }
        }
    }

    companion object {
        val BARCODE_FORMATS = listOf(4096, 256)
        /**
         * DEFAULT_INDEX is a compile-time constant and is inlined even though it is declared
         * below, so the array is [1, 4096, 256].
         */
        val BARCODE_FORMAT_IDS = (listOf(DEFAULT_INDEX) + BARCODE_FORMATS).toIntArray()
        const val DEFAULT_INDEX = 1
    }
}
