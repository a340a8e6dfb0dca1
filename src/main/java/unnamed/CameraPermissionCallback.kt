/*
 * Answers the fragment's pending WebView permission request from the runtime permission results, a
 * map from permission name to granted flag.
 */
package unnamed

import android.Manifest
import android.webkit.PermissionRequest
import ru.syredex.android.webview.WebViewFragment

class CameraPermissionCallback(private val view: WebViewFragment) : ValueConsumer<Map<String, Boolean>> {
    override fun accept(value: Map<String, Boolean>) {
        val permissions = mutableListOf<String>().apply {
            if (value[Manifest.permission.CAMERA] == true) this += PermissionRequest.RESOURCE_VIDEO_CAPTURE
        }
        // With no pending request nothing happens; otherwise video capture is granted only when
        // camera was granted, and the request is denied in every other case and then cleared.
        view.pendingRequest?.run {
            if (permissions.isNotEmpty()) {
                grant(permissions.toTypedArray())
            } else {
                deny()
            }
            view.pendingRequest = null
        }
    }
}
