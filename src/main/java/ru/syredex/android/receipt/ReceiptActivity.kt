package ru.syredex.android.receipt

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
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

class ReceiptActivity : MvpAppCompatActivity(R.layout.activity_receipt), ReceiptView {

    /**
     * The presenter receives the extras written by createIntent before its first use. Starting
     * this activity without them passes null.
     */
    private val presenter by moxyPresenter {
        App.appComponent.receiptPresenter().apply {
            setArguments(intent.extras)
        }
    }

    private lateinit var progressBar: View
    private lateinit var webView: WebView
    private lateinit var fabShare: FloatingActionButton
    private lateinit var fabDownload: FloatingActionButton
    private lateinit var bottomBar: View
    private lateinit var llSuccess: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppUtils.applyTheme(this)
        initViews()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // grantResults can be empty if the request is cancelled. Only one permission is requested,
        // so only the first result is checked.
        if (requestCode == STORAGE_ACCESS_REQUEST_CODE &&
            grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            presenter.onStoragePermissionGranted()
        }
    }

    /**
     * JavaScript is enabled for whatever page loadPdf opens. Pinch zoom works, but the on-screen
     * zoom buttons stay hidden.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        with(webView.settings) {
            javaScriptEnabled = true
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
                    // The spinner is hidden once the page finishes loading. INVISIBLE keeps its
                    // layout space.
                    progressBar.visibility = View.INVISIBLE
                }
            }
        }
    }

    private fun initViews() {
        progressBar = findViewById(R.id.progressBar)
        webView = findViewById(R.id.webView)
        fabShare = findViewById(R.id.fabShare)
        fabDownload = findViewById(R.id.fabDownload)
        llSuccess = findViewById(R.id.llSuccess)
        bottomBar = findViewById(R.id.bottomBar)

        setupWebView()

        fabShare.setOnClickListener {
            presenter.share()
        }

        fabDownload.setOnClickListener {
            presenter.download()
        }

        bottomBar.setOnClickListener {
            presenter.openBottomBar()
        }
    }

    override fun loadPdf(url: String) {
        webView.loadUrl(url)
    }

    override fun shareUrl(url: String) {
        Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)

            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.receipt_title))
            putExtra(Intent.EXTRA_TEXT, url)

            // Shows a chooser, so the user picks the target app every time.
            startActivity(Intent.createChooser(this, getString(R.string.send_receipt)))
        }
    }

    override fun hideLoading() {
        LoadingDialog.dismiss(supportFragmentManager)
    }

    override fun showLoading() {
        LoadingDialog.show(supportFragmentManager)
    }

    override fun showDownloadStarted() {
        AppUtils.showToast(this, getString(R.string.app_message_start_downloading))
    }

    override fun setToolbarTitle(title: Int) {
        findViewById<Toolbar>(R.id.app_toolbar).apply {
            setTitle(title)
            setNavigationOnClickListener {
                onBackPressed()
            }
        }
    }

    override fun setSuccessVisible(isVisible: Boolean) {
        llSuccess.isVisible = isVisible
    }

    override fun setBottomBarVisible(isVisible: Boolean) {
        bottomBar.isVisible = isVisible
    }

    override fun startIntentFromBundle(payload: Bundle) {
        val intent = AppUtils.intentFromBundle(payload, this)
        AppUtils.startActivity(this, intent)
    }

    override fun requestStoragePermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            STORAGE_ACCESS_REQUEST_CODE
        )
    }

    /**
     * Intents carry the value string (see createIntent and fromValue), but a parcel carries the
     * enum name. FINE is written as "FINE", not "pdf".
     */
    enum class FileType(val value: String) : Parcelable {
        PAYMENT("payment"),
        FINE("pdf");

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, i: Int) {
            out.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FileType> = object : Parcelable.Creator<FileType> {

                override fun createFromParcel(parcel: Parcel): FileType {
                    // Throws if the parcel holds null or a name that isn't a constant.
                    return valueOf(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<FileType?> {
                    return arrayOfNulls(size)
                }
            }

            fun fromValue(value: String): FileType {
                // Unknown values fall back to PAYMENT. For example, "pdf" gives FINE and "xyz"
                // gives PAYMENT.
                return values().firstOrNull { it.value == value } ?: PAYMENT
            }
        }
    }

    companion object {
        /**
         * Request code for the storage permission; onRequestPermissionsResult reacts only to this
         * code.
         */
        private const val STORAGE_ACCESS_REQUEST_CODE = 0

        const val EXTRA_PDF_URL = "extra_pdf_url"
        const val EXTRA_ID = "extra_id"
        const val EXTRA_TYPE = "extra_type"
        const val EXTRA_FILE_TYPE = "extra_file_type"

        /**
         * The debt type and file type are stored as their value strings, not as enums. fileType
         * defaults to PAYMENT.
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
