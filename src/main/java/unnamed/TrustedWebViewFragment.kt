/*
 * Hosts a WebView screen whose URL, title and closing are driven by a presenter, while file,
 * camera and page permission requests go through a files presenter and a FileChooserLauncher.
 * ArgsDelegate reads the arguments lazily from the fragment bundle, and they are copied onto the
 * main presenter when Moxy creates it. onCreate fetches a TrustManagerFactory that setupViews
 * later hands to the WebView client. Back presses step through the WebView history and exit
 * through the router only from its first entry.
 */
package unnamed

import android.net.Uri
import android.os.BadParcelableException
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import javax.net.ssl.TrustManagerFactory
import kotlin.reflect.KProperty
import moxy.ktx.MoxyKtxDelegate
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.ui.activity.TrustedWebViewPresenter
import ru.syredex.android.webview.files.WebviewFilesPresenter

class TrustedWebViewFragment : BaseMvpFragment<TrustedWebViewBinding>(),
    UrlView, WebviewFilesView, ArgsHolder<ExternalLinkArgs> {

    private val argsDelegate = ArgsDelegate(this)
    private val presenterDelegate = MoxyKtxDelegate(
        mvpDelegate, TrustedWebViewPresenter::class.java.name + ".presenter") {
        // The factory copies args onto the new presenter, so a bundle without valid args makes
        // ArgsDelegate throw at this point.
        App.appComponent.trustedWebViewPresenter().also { it.args = args }
    }
    val presenter by presenterDelegate
    private val filesPresenterDelegate = MoxyKtxDelegate(
        mvpDelegate, WebviewFilesPresenter::class.java.name + ".presenter") {
        App.appComponent.webviewFilesPresenter()
    }
    internal val filesPresenter by filesPresenterDelegate
    /**
     * Null until onCreate sets it; if setupViews runs before onCreate, null is passed on to the
     * client.
     */
    private var trustManagerFactory: TrustManagerFactory? = null
    override var args: ExternalLinkArgs by argsDelegate
    /**
     * The lambdas put off reading filesPresenter, the fragment and requireContext() until the
     * helper needs them, because requireContext throws before the fragment is attached.
     */
    internal val webViewHelper = FileChooserLauncher({ filesPresenter }, { this }, { requireContext() })
    /**
     * permissionLauncher grants or denies whatever request is held here when its answer arrives;
     * if this is null, the answer is dropped.
     */
    var pendingPermissionRequest: PermissionRequest? = null

    /**
     * registerForActivityResult must be called while the fragment is being created, which is why
     * both launchers are field initialisers.
     */
    private val filePickerLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ) {
        // Any refused permission ends the flow silently; an empty result map counts as granted,
        // because all() is true on an empty map.
        if (!it.values.all { success -> success }) {
            return@registerForActivityResult
        }
        // With a photo target set the camera opens; otherwise a photo is picked.
        if (webViewHelper.pendingCameraUri != null) {
            webViewHelper.launchCameraCapture()
        } else {
            webViewHelper.filePicker.launch("image/*")
        }
    }

    internal val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) {
        val request = pendingPermissionRequest ?: return@registerForActivityResult
        if (it) {
            // A single granted permission grants every resource listed in the page's request.
            request.grant(request.resources)
        } else {
            request.deny()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trustManagerFactory = App.appComponent.trustStoreProvider.get().trustManagerFactory
    }

    override fun onDestroyView() {
        // The WebView is destroyed while the binding is still set; if the binding is null, nothing
        // is destroyed.
        binding?.let { it.webView.destroy() }
        super.onDestroyView()
    }

    override fun openUrl(url: String) {
        // binding!! throws if this is called while no view exists, such as after onDestroyView.
        binding!!.webView.loadUrl(url)
    }

    override fun setTitle(title: String) {
        binding!!.toolbar.title = title
    }

    override fun setupViews() {
        binding!!.toolbar.run {
            // The toolbar's own navigation icon is removed, and the separate backButton gets the
            // same handling as a back press.
            navigationIcon = null
            binding!!.backButton.setOnClickListener { onBackPressed() }
        }
        val webView = binding!!.webView
        AppUtils.configureWebView(webView)
        webView.webChromeClient = WebChromeClientImpl(this)
        webView.webViewClient = ContentWebViewClient(this, trustManagerFactory)
        webView.setDownloadListener(DownloadListenerImpl(this))
    }

    override fun onBackPressed(): Boolean {
        // With history A, B and current index 1, back returns to A; at index 0 the router exits
        // the screen instead.
        if (binding!!.webView.copyBackForwardList().currentIndex > 0) {
            binding!!.webView.goBack()
        } else {
            presenter.router.exit()
        }

        // Returns true from both branches.
        return true
    }

    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): TrustedWebViewBinding {
        // Inflated without attaching to viewGroup; each required child is then looked up in turn.
        val view = layoutInflater.inflate(2131558614, viewGroup, false)
        // Tracks the id of the child that is checked, for the error message below.
        var missingId = 2131362421
        val backButton = ViewBindings.findChildViewById<ImageView>(view, 2131362421)
        if (backButton != null) {
            missingId = 2131362820
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, 2131362820)
            if (progressBar != null) {
                missingId = 2131363081
                val toolbar = ViewBindings.findChildViewById<Toolbar>(view, 2131363081)
                if (toolbar != null) {
                    missingId = 2131363458
                    val webView = ViewBindings.findChildViewById<WebView>(view, 2131363458)
                    if (webView != null) {
                        // The root is cast to ConstraintLayout, so any other root type throws
                        // ClassCastException.
                        return TrustedWebViewBinding(
                            view as ConstraintLayout,
                            backButton,
                            progressBar,
                            toolbar,
                            webView
                        )
                    }
                }
            }
        }
        // missingId is advanced only after each successful lookup, so it names the first child
        // that was not found.
        throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
        )
    }

    override fun openFileCreation(fileName: String, mimeType: String) {
        webViewHelper.launchIntent(fileName, mimeType)
    }

    override fun openFileChooser(mimeType: String) {
        webViewHelper.contentPicker.launch(mimeType)
    }

    fun showProgress() {
        // requireActivity throws if the fragment is not attached when this runs.
        AppUtils.showToast(requireActivity(), R.string.try_again_later)
    }

    override fun closeScreen() {
        // Finishes the whole hosting activity rather than leaving this screen through the router.
        requireActivity().finish()
    }

    override fun requestCameraPermission(photoUri: Uri) {
        // The target is stored first so that the permission callback finds pendingCameraUri set
        // and opens the camera instead of the picker.
        webViewHelper.setCameraUri(photoUri)
        // The photo's own request: its answer opens the camera at photoUri (permissionLauncher answers a page's request).
        filePickerLauncher.launch(arrayOf("android.permission.CAMERA"))
    }

    override fun openCamera(photoUri: Uri) {
        // Opens the camera directly after setting the target, without requesting any permission.
        webViewHelper.run {
            setCameraUri(photoUri)
            launchCameraCapture()
        }
    }

    override fun openMediaCapture(mimeType: String) {
        webViewHelper.filePicker.launch(mimeType)
    }

    fun putArgs(args: Parcelable) {
        // Any value that is not ExternalLinkArgs throws ClassCastException.
        this.args = args as ExternalLinkArgs
    }

    fun readArgs(): Parcelable {
        return args
    }

    // Reads the screen arguments from the fragment's bundle once and caches them.
    class ArgsDelegate(fragment: Fragment) : PropertyDelegate<ArgsHolder<*>, ExternalLinkArgs>(fragment) {
        /**
         * Once this is set, the bundle is not read again, so later changes to the arguments go
         * unseen.
         */
        private var value: ExternalLinkArgs? = null

        override fun getValue(
            thisRef: ArgsHolder<*>,
            property: KProperty<*>
        ): ExternalLinkArgs {
            return value ?: run {
                // storage must be a Fragment here; anything else fails the cast.
                val arguments = (storage as Fragment).arguments
                val temp = try {
                    // A null bundle makes checkNotNull throw IllegalStateException, which the
                    // catch below does not handle.
                    checkNotNull<Bundle>(arguments).run {
                        // The class loader is set before unparcelling so that ExternalLinkArgs can
                        // be resolved from the bundle.
                        classLoader = ExternalLinkArgs::class.java.classLoader
                        BundleCompat.getParcelable(
                            this,
                            "args_key",
                            ExternalLinkArgs::class.java
                        )
                    }
                } catch (e: BadParcelableException) {
                    // A malformed parcel becomes null here, so the checkNotNull below throws
                    // IllegalStateException instead.
                    null
                }
                // Only a successful read is cached; missing args throw on every access.
                checkNotNull(temp).also {
                    value = it
                }
            }
        }
    }
}
