package unnamed

import android.Manifest
import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * The trusted web screen's chrome client: the page's file choosers go to the screen's
 * FileChooserLauncher, and a page asking for the camera gets it once the user allows it.
 */
class WebChromeClientImpl(private val fragment: TrustedWebViewFragment) : WebChromeClient() {

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        fragment.webViewHelper.onShowFileChooser(filePathCallback, fileChooserParams)
        return true
    }

    override fun onPermissionRequest(request: PermissionRequest) {
        // The answer comes in the screen's permission callback, which grants or denies it.
        fragment.pendingPermissionRequest = request
        fragment.permissionLauncher.launch(Manifest.permission.CAMERA)
    }
}
