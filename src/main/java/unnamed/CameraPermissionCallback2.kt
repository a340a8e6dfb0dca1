/*
 * Answers the fragment's pending WebView permission request from a runtime permission result map:
 * video capture is granted only when the camera entry is true, and otherwise the request is
 * denied.
 */
package unnamed

import android.Manifest
import android.webkit.PermissionRequest

class CameraPermissionCallback2(private val owner: TrustedWebViewFragment) :
    ValueConsumer<Map<String, Boolean>> {

    override fun accept(result: Map<String, Boolean>) = with(owner) {
        val grantedPermissions = buildList {
            if (result[Manifest.permission.CAMERA] == true) {
                add(PermissionRequest.RESOURCE_VIDEO_CAPTURE)
            }
        }

        val pendingPermissionRequest = pendingPermissionRequest

        if (pendingPermissionRequest != null) {
            if (grantedPermissions.isNotEmpty()) {
                pendingPermissionRequest.grant(grantedPermissions.toTypedArray())
            } else {
                pendingPermissionRequest.deny()
            }

            // Clearing the field means a later result finds nothing pending and does nothing.
            this@with.pendingPermissionRequest = null
        }
    }
}
