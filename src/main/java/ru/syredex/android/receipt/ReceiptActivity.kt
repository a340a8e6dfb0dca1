/*
 * Displays a payment receipt from a URL in a WebView and lets the user share the link or save the
 * file, while a Moxy presenter decides what is shown. The presenter is built from the launch
 * intent's extras that createIntent writes. It then calls back through GrzAddOnlyView to set up
 * the toolbar, web view and listeners, load the document, toggle the loading dialog and the
 * success and bottom-bar views, and report errors. Saving takes two steps:
 * requestSelectPathForDownloadFile stores the file name and asks for storage permission, and only
 * a granted result reaches startDownload, which queues the URL with DownloadManager.
 */
package ru.syredex.android.receipt

import android.Manifest
import android.app.DownloadManager
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import com.google.android.material.floatingactionbutton.FloatingActionButton
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import ru.syredex.android.R
import ru.syredex.android.common.app.App
import ru.syredex.android.common.entities.DebtType
import unnamed.AppUtils
import ru.syredex.android.loading.LoadingDialog
import unnamed.GrzAddOnlyView
import unnamed.PaymentKind
import unnamed.PaymentType
import unnamed.ReceiptArgs

class ReceiptActivity : MvpAppCompatActivity(R.layout.activity_receipt), GrzAddOnlyView {

    /**
     * The presenter receives the extras written by createIntent before its first use. Missing
     * extras give an empty url, id 0 and the PAYMENT file type.
     */
    private val presenter by moxyPresenter {
        App.appComponent.receiptPresenter().apply {
            // The file type is converted to PaymentKind by constant name, so PaymentKind needs a
            // constant named like each FileType, or valueOf throws; the stored string, such as
            // "pdf", is first mapped to FINE through fromValue.
            args = ReceiptArgs(
                intent.getLongExtra(EXTRA_ID, 0L),
                PaymentType.fromValue(intent.getStringExtra(EXTRA_TYPE).orEmpty()),
                PaymentKind.valueOf(FileType.fromValue(intent.getStringExtra(EXTRA_FILE_TYPE).orEmpty()).name),
                intent.getStringExtra(EXTRA_PDF_URL).orEmpty()
            )
        }
    }

    /** The name the receipt is saved under once the storage permission is granted. */
    private var downloadFileName = ""

    private lateinit var progressBar: View
    private lateinit var webView: WebView
    private lateinit var fabShare: FloatingActionButton
    private lateinit var fabDownload: FloatingActionButton
    private lateinit var bottomBar: View
    private lateinit var llSuccess: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppUtils.applyTheme(this)
        // Runs after super.onCreate because the layout passed to the constructor is set there;
        // requireViewById throws if an id is missing from it.
        initViews()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only one permission is requested, so its outcome is grantResults[0]; an empty array from
        // a cancelled request and a denial both leave the download unstarted.
        if (requestCode == STORAGE_ACCESS_REQUEST_CODE &&
            grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            startDownload()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        with(webView.settings) {
            javaScriptEnabled = true
            // Wide viewport with overview mode scales the page to the screen width; pinch zoom
            // stays on while the on-screen zoom buttons are hidden.
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
        }

        webView.apply {
            contentDescription = "application/pdf"

            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    // INVISIBLE rather than GONE keeps the bar's space in the layout when loading
                    // ends.
                    progressBar.visibility = View.INVISIBLE
                }
            }
        }
    }

    private fun initViews() {
        progressBar = requireViewById(R.id.progressBar)
        webView = requireViewById(R.id.webView)
        fabShare = requireViewById(R.id.fabShare)
        fabDownload = requireViewById(R.id.fabDownload)
        llSuccess = requireViewById(R.id.llSuccess)
        bottomBar = requireViewById(R.id.bottomBar)
    }

    override fun initWebView() = setupWebView()

    /**
     * Uses the lateinit views, so it only works once initViews has run in onCreate.
     */
    override fun setupListeners() {
        fabShare.setOnClickListener {
            shareUrl(presenter.args.pdfUrl)
        }

        fabDownload.setOnClickListener {
            presenter.onSaveClick()
        }

        bottomBar.setOnClickListener {
            presenter.onPaymentOrderClick()
        }
    }

    override fun loadDocuments(url: String) {
        webView.loadUrl(url)
    }

    /**
     * Sends the receipt URL as plain text through a chooser, so the recipient gets the link rather
     * than the file, with the receipt title as subject.
     */
    private fun shareUrl(url: String) {
        Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)

            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.receipt_title))
            putExtra(Intent.EXTRA_TEXT, url)

            startActivity(Intent.createChooser(this, getString(R.string.send_receipt)))
        }
    }

    override fun showContent() {
        LoadingDialog.dismiss(supportFragmentManager)
    }

    override fun showLoading() {
        LoadingDialog.show(supportFragmentManager)
    }

    private fun showDownloadStarted() {
        AppUtils.showToast(this, getString(R.string.app_message_start_downloading))
    }

    override fun initToolbar(title: Int) {
        requireViewById<Toolbar>(R.id.app_toolbar).apply {
            setTitle(title)
            setNavigationOnClickListener {
                onBackPressed()
            }
        }
    }

    override fun setSuccessResultVisibility(isVisible: Boolean) {
        llSuccess.isVisible = isVisible
    }

    override fun setBottomBarVisibility(isVisible: Boolean) {
        bottomBar.isVisible = isVisible
    }

    override fun showError(payload: Bundle) {
        AppUtils.showToastMessage(this, AppUtils.getErrorMessage(this, payload))
    }

    override fun requestSelectPathForDownloadFile(fileName: String) {
        // The name must be stored before the request, because startDownload reads it only later,
        // from onRequestPermissionsResult.
        downloadFileName = fileName
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            STORAGE_ACCESS_REQUEST_CODE
        )
    }

    /**
     * Downloads the receipt into the public Downloads folder under the chosen name.
     */
    private fun startDownload() {
        // The source is the same pdfUrl the presenter was given, and the system notification stays
        // visible both during and after the download.
        val request = DownloadManager.Request(Uri.parse(presenter.args.pdfUrl))
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, downloadFileName)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        (getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
        showDownloadStarted()
    }

    /**
     * Maps between the string carried in the launch intent and the enum; for FINE that string is
     * "pdf", which differs from the constant name.
     */
    enum class FileType(val value: String) : Parcelable {
        PAYMENT("payment"),
        FINE("pdf");

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, i: Int) {
            // Parceling writes the constant name, not value, so createFromParcel reads it back
            // with valueOf; a null or unknown name throws there.
            out.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FileType> = object : Parcelable.Creator<FileType> {

                override fun createFromParcel(parcel: Parcel): FileType {
                    return valueOf(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<FileType?> {
                    return arrayOfNulls(size)
                }
            }

            fun fromValue(value: String): FileType {
                // Unknown or empty strings fall back to PAYMENT: fromValue("pdf") gives FINE,
                // while fromValue("fine") gives PAYMENT.
                return values().firstOrNull { it.value == value } ?: PAYMENT
            }
        }
    }

    companion object {
        private const val STORAGE_ACCESS_REQUEST_CODE = 0

        const val EXTRA_PDF_URL = "extra_pdf_url"
        const val EXTRA_ID = "extra_id"
        const val EXTRA_TYPE = "extra_type"
        const val EXTRA_FILE_TYPE = "extra_file_type"

        /**
         * Each extra is written as a plain string or long so the presenter factory can rebuild
         * ReceiptArgs through fromValue; fileType defaults to PAYMENT.
         */
        fun createIntent(
            context: Context,
            url: String,
            id: Long,
            type: DebtType,
            fileType: FileType = FileType.PAYMENT
        ): Intent {
            return Intent(context, ReceiptActivity::class.java).apply {
                putExtra(EXTRA_PDF_URL, url)
                putExtra(EXTRA_ID, id)
                putExtra(EXTRA_TYPE, type.value)
                putExtra(EXTRA_FILE_TYPE, fileType.value)
            }
        }
    }
}
