package ru.syredex.android.uin.qr

import android.app.Dialog
import android.os.Bundle
import android.os.BadParcelableException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import moxy.ktx.moxyPresenter
import java.util.concurrent.Executors
import java.util.concurrent.ExecutorService
import kotlin.reflect.KProperty
import ru.syredex.android.R
import ru.syredex.android.webview.captcha.WebViewCaptchaFragment
import unnamed.ArgsHolder
import unnamed.BaseMvpFragment
import unnamed.CameraPermissionCallback
import unnamed.CameraStartCallback
import unnamed.DecodingRequestListener
import unnamed.FilePickedCallback
import unnamed.ImagePickedCallback
import unnamed.PayByUinQrScanBinding
import unnamed.PayByUinQrScanView
import unnamed.PickImageClickListener
import unnamed.PickMediaClickListener
import unnamed.PlayServicesDialogListener
import unnamed.PresenterFactory
import unnamed.PropertyDelegate
import unnamed.QrCodeClickListener
import unnamed.ScanFinishRunnable
import unnamed.SectionClickListener
import unnamed.UrlArgs
import unnamed.UrlCallback
import unnamed.createCaptchaFragment
import unnamed.d6
import unnamed.g6
import unnamed.hideKeyboard
import unnamed.j45
import unnamed.k45
import unnamed.kha
import unnamed.lmc
import unnamed.os6
import unnamed.registerResultListener
import unnamed.setResultListener
import unnamed.trackEvent
import unnamed.vr8
import unnamed.w47
import unnamed.x92
import unnamed.y11

/**
 * Фрагмент сканирования UIN/QR
 */
class PayByUinQrScanFragment : BaseMvpFragment<PayByUinQrScanBinding>(), PayByUinQrScanView,
    ArgsHolder<PayByUinQrScanPresenter.Args> {

    private val presenter: PayByUinQrScanPresenter by moxyPresenter(PresenterFactory(1, this))

    override var args: PayByUinQrScanPresenter.Args by ArgsDelegate(this)

    var isCameraActive: Boolean = false

    private val cameraPermissionLauncher = registerForActivityResult(g6(), CameraPermissionCallback(this))

    private val filePickerLauncher = registerForActivityResult(w47(), FilePickedCallback(this))

    private val imagePickerLauncher = registerForActivityResult(d6(), ImagePickedCallback(this))

    private val mediaLauncher = registerForActivityResult(kha(), UrlCallback(this))

    lateinit var analysisExecutor: ExecutorService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Analysis tasks run one at a time in the order they were submitted. After onDestroy shuts
        // the executor down, new tasks are refused.
        analysisExecutor = Executors.newSingleThreadExecutor()

        // Only a fresh creation sets the flag. It stays false when the fragment is restored from
        // saved state.
        presenter.pendingFlag = savedInstanceState == null
        setResultListener("enable_decoding_request_key", DecodingRequestListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        analysisExecutor.shutdown()
    }

    override fun onPause() {
        val presenter = presenter
        presenter.canShowDialog = true
        presenter.viewState.stopScanning()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        val presenter = presenter
        presenter.canShowDialog = false
        // The camera and scanning restart only when permission is already granted. Every other
        // state is left to the permission flow.
        if (presenter.permissionState == PayByUinQrScanPresenter.PermissionState.GRANTED) {
            presenter.viewState.startCamera()
            presenter.viewState.startScanning()
        }
        activity?.hideKeyboard()
    }

    override fun checkPlayServices() {
        val activity = requireActivity()
        val apiAvailability = j45.e
        val status = apiAvailability.c(activity, k45.a)
        var dialog: Dialog? = null
        // A dialog is built only for a non-zero status that e(status) accepts.
        if (status != 0 && apiAvailability.e(status)) {
            dialog = apiAvailability.d(activity, status, 0, null)
        }
        // Whenever no dialog is available, the screen's own error dialog is shown instead.
        if (dialog == null) {
            presenter.viewState.showErrorDialog()
        } else {
            dialog.show()
        }
    }

    override fun showErrorDialog() {
        val builder = os6(requireActivity())
        builder.f(R.string.global_caption)
        builder.c(R.string.pay_by_uin_qr_scan_play_services_not_installed)
        builder.e(2131951709, PlayServicesDialogListener(this))
        builder.b()
    }

    override fun startScanning() {
        isCameraActive = true
    }

    override fun stopScanning() {
        isCameraActive = false
    }

    override fun pauseScanning() {
        isCameraActive = false
    }

    override fun finishScanning() {
        // runOnUiThread runs at once on the main thread and posts otherwise, so this method can be
        // called from any thread.
        requireActivity().runOnUiThread(ScanFinishRunnable(0, this))
    }

    override fun setLoadingState(isLoading: Boolean) {
        val viewBinding = binding!!
        // The permission-denied group and the scanner view are always shown in opposite states.
        viewBinding.permissionDeniedGroup.isVisible = isLoading
        viewBinding.scannerView.isVisible = !isLoading
    }

    override fun startCamera() {
        binding!!.scannerView.isVisible = true

        // If the provider cannot be obtained, the error goes to the presenter and the camera is
        // not started. The scanner view has already been made visible at that point.
        val cameraProviderFuture = try {
            val context = requireContext()
            vr8.a.a(context)
        } catch (error: Exception) {
            presenter.onScanError(error)
            return
        }
        // Camera setup continues in CameraStartCallback once the future completes, on the executor
        // returned by x92.c.
        cameraProviderFuture.b(CameraStartCallback(cameraProviderFuture, this), x92.c(requireContext()))
    }

    override fun showCaptcha(args: UrlArgs, requestKey: String) {
        // requestKey is passed through to the captcha fragment. Results come back through the
        // listener registered on childFragmentManager in initViews.
        WebViewCaptchaFragment.createCaptchaFragment(args, requestKey).show(childFragmentManager, /* tag= */ null)
    }

    override fun onBackPressed(): Boolean {
        // Back is always consumed here and routed through the presenter's router.
        presenter.router.exit()
        return true
    }

    override fun initViews(view: View) {
        val viewBinding = binding!!
        viewBinding.qrCodeImageView.setOnClickListener(QrCodeClickListener(this))
        viewBinding.actionButton.setOnClickListener(SectionClickListener(this, 0))
        viewBinding.pickImageButton.setOnClickListener(PickImageClickListener(this))
        viewBinding.pickMediaButton.setOnClickListener(PickMediaClickListener(this))
        registerResultListener(presenter, childFragmentManager)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): PayByUinQrScanBinding {
        val view = inflater.inflate(2131558588, container, false)
        var id = 2131361944
        if (lmc.a<Barrier>(view, 2131361944) != null) {
            id = 2131362031
            val actionButton = lmc.a<MaterialButton>(view, 2131362031)
            if (actionButton != null) {
                id = 2131362036
                val pickImageButton = lmc.a<MaterialButton>(view, 2131362036)
                if (pickImageButton != null) {
                    id = 2131362037
                    val pickMediaButton = lmc.a<MaterialButton>(view, 2131362037)
                    if (pickMediaButton != null) {
                        id = 2131362116
                        val previewView = lmc.a<PreviewView>(view, 2131362116)
                        if (previewView != null) {
                            id = 2131362333
                            val permissionDeniedGroup = lmc.a<Group>(view, 2131362333)
                            if (permissionDeniedGroup != null) {
                                id = 2131362415
                                if (lmc.a<ImageView>(view, 2131362415) != null) {
                                    id = 2131362421
                                    val qrCodeImageView = lmc.a<ImageView>(view, 2131362421)
                                    if (qrCodeImageView != null) {
                                        id = 2131362451
                                        val frameImageView = lmc.a<ImageView>(view, 2131362451)
                                        if (frameImageView != null) {
                                            id = 2131362510
                                            if (lmc.a<ImageView>(view, 2131362510) != null) {
                                                id = 2131362836
                                                val progressBar = lmc.a<ProgressBar>(view, 2131362836)
                                                if (progressBar != null) {
                                                    id = 2131363026
                                                    if (lmc.a<TextView>(view, 2131363026) != null) {
                                                        id = 2131363264
                                                        if (lmc.a<TextView>(view, 2131363264) != null) {
                                                            id = 2131363265
                                                            if (lmc.a<TextView>(view, 2131363265) != null) {
                                                                id = 2131363366
                                                                val scannerView = lmc.a<View>(view, 2131363366)
                                                                if (scannerView != null) {
                                                                    id = 2131363398
                                                                    if (lmc.a<View>(view, 2131363398) != null) {
                                                                        // `id` always holds the last id looked up. If a view
                                                                        // is missing, the exception below names that first
                                                                        // missing view. Some views are checked for presence
                                                                        // only and are not kept in the binding.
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
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun setControlsEnabled(isLoading: Boolean) {
        val viewBinding = binding!!
        viewBinding.progressBar.isVisible = isLoading
        viewBinding.pickImageButton.isEnabled = !isLoading
        viewBinding.pickMediaButton.isEnabled = !isLoading
    }

    override fun pickMedia() {
        mediaLauncher.a(null)
    }

    override fun pickImage() {
        imagePickerLauncher.a("image/*")
    }

    override fun pickFile() {
        // The file picker accepts images and PDFs, while pickImage accepts images only.
        filePickerLauncher.a(arrayOf("image/*", "application/pdf"))
    }

    override fun retryCameraPermission() {
        cameraPermissionLauncher.a(android.Manifest.permission.CAMERA)
    }

    override fun requestCameraPermission() {
        // When a rationale is due, the system prompt is not launched. The state is set to DENIED
        // and the denied UI is shown. retryCameraPermission launches the prompt without this
        // check.
        if (shouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA)) {
            val presenter = presenter
            presenter.permissionState = PayByUinQrScanPresenter.PermissionState.DENIED
            presenter.viewState.setLoadingState(true)
            presenter.messages.trackEvent(2131952247)
        } else {
            cameraPermissionLauncher.a(android.Manifest.permission.CAMERA)
        }
    }

    /**
     * Reads the screen arguments from the fragment's bundle once and keeps them cached.
     */
    class ArgsDelegate(
        fragment: Fragment,
    ) : PropertyDelegate<ArgsHolder<*>, PayByUinQrScanPresenter.Args>(fragment) {

        private var cachedArgs: PayByUinQrScanPresenter.Args? = null

        override fun getValue(thisRef: ArgsHolder<*>, property: KProperty<*>): PayByUinQrScanPresenter.Args {
            val cached = cachedArgs
            if (cached != null) {
                return cached
            }
            // The class loader is set before reading so that Args can be unparcelled. An
            // unreadable parcel becomes null, just like absent arguments. In both cases
            // requireNotNull throws IllegalArgumentException.
            val arguments = (fragment as Fragment).arguments
            val parcelable = if (arguments != null) {
                try {
                    arguments.classLoader = PayByUinQrScanPresenter.Args::class.java.classLoader
                    y11.a(arguments, "args_key", PayByUinQrScanPresenter.Args::class.java)
                } catch (e: BadParcelableException) {
                    null
                }
            } else {
                null
            }
            // Only a successful read is cached. A failed read is not stored, so every later access
            // retries and throws again.
            return requireNotNull(parcelable).also {
                cachedArgs = it
            }
        }
    }

    companion object {
        /**
         * DEFAULT_INDEX is a compile-time const, so its use here, above its declaration, still
         * reads 1. BARCODE_FORMAT_IDS is [1, 4096, 256].
         */
        val BARCODE_FORMATS = listOf(4096, 256)
        val BARCODE_FORMAT_IDS = (listOf(DEFAULT_INDEX) + BARCODE_FORMATS).toIntArray()
        const val DEFAULT_INDEX = 1
    }
}
