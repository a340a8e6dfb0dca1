/*
 * Static helpers for a WebView client. They grant camera capture to page permission requests,
 * route URL loads to deep links, email, the dialer or other apps, and ask the user about SSL
 * errors. The methods share no state; each takes its Context and callbacks from the caller.
 * handleUrlOverride returns false only for a null URL or one starting with "https", and true in
 * every other case.
 */
package unnamed

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.net.http.SslError
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import java.util.Locale
import ru.syredex.android.common.app.App
import ru.syredex.android.deeplink.DeepLinkActivity

object WebViewHelper {

    /**
     * Only RESOURCE_VIDEO_CAPTURE is handled; any other requested resource is neither granted nor
     * reported. For example, a request for video and audio with camera permission held grants only
     * video. Without the permission nothing is granted and onMissingPermission gets [CAMERA]. A
     * null request does nothing.
     */
    @JvmStatic
    fun grantVideoCapture(
        context: Context,
        request: PermissionRequest?,
        onMissingPermission: (Array<String>) -> Unit
    ) {
        val resources = mutableListOf<String>()
        val permissions = mutableListOf<String>()

        request?.resources?.forEach { res ->
            when (res) {
                PermissionRequest.RESOURCE_VIDEO_CAPTURE -> {
                    val hasCameraPermission = ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                    if (hasCameraPermission) {
                        resources += res
                    } else {
                        permissions += Manifest.permission.CAMERA
                    }
                }
            }
        }

        if (resources.isNotEmpty()) {
            request?.grant(resources.toTypedArray())
        }
        if (permissions.isNotEmpty()) {
            onMissingPermission.invoke(permissions.toTypedArray())
        }
    }

    /**
     * Checks run in a fixed order: deep link, mailto, tel, https, and anything else goes to an
     * external ACTION_VIEW.
     */
    @JvmStatic
    fun handleUrlOverride(
        context: Context,
        request: WebResourceRequest?,
        openDeeplink: (String) -> Unit
    ): Boolean {
        val url = request?.url?.toString()
        if (url != null) {
            val uri = url.toUri()
            // Action deep links go to openDeeplink and other deep links start DeepLinkActivity;
            // both return true before any scheme test.
            if (AppUtils.isDeepLinkUri(uri)) {
                if (AppUtils.isActionUri(url.toUri())) {
                    openDeeplink(url)
                } else {
                    context.startActivity(DeepLinkActivity.createIntent(context, url))
                }
                return true
            }

            // The lowercased copy serves only the mailto and tel prefix checks. The https check
            // below uses the original string, so it is case-sensitive.
            val lowercase = url.lowercase(Locale.ROOT)
            if (lowercase.startsWith("mailto:")) {
                var mailto = url
                if (!mailto.startsWith("mailto:")) {
                    throw android.net.ParseException("Not a mailto scheme")
                }
                // Drop the fragment, then split the address from the query
                val fragmentIndex = mailto.indexOf('#')
                if (fragmentIndex != -1) {
                    mailto = mailto.substring(0, fragmentIndex)
                }
                val queryIndex = mailto.indexOf('?')
                val address: String
                val query: String?
                if (queryIndex == -1) {
                    // 7 is the length of "mailto:", so the address is everything after the scheme
                    // up to any query.
                    address = Uri.decode(mailto.substring(7))
                    query = null
                } else {
                    address = Uri.decode(mailto.substring(7, queryIndex))
                    query = mailto.substring(queryIndex + 1)
                }

                val headers = HashMap<String, String?>()
                if (query != null) {
                    for (pair in query.split("&")) {
                        val nameValue = pair.split("=", limit = 2)
                        if (nameValue.isNotEmpty()) {
                            headers[Uri.decode(nameValue[0]).lowercase(Locale.ROOT)] =
                                if (nameValue.size > 1) Uri.decode(nameValue[1]) else null
                        }
                    }
                }
                // The address goes before any recipients from the query
                val to = headers["to"]
                headers["to"] = if (to != null) address + ", " + to else address

                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = "message/rfc822"
                    putExtra(Intent.EXTRA_SUBJECT, headers["subject"])
                    putExtra(Intent.EXTRA_EMAIL, arrayOf(headers["to"]))
                }

                try {
                    context.startActivity(intent)
                } catch (ex: Exception) {
                    // no app can handle the intent
                }
                return true
            }

            if (lowercase.startsWith("tel:")) {
                val sendIntent = Intent(Intent.ACTION_DIAL, url.toUri())
                try {
                    context.startActivity(sendIntent)
                } catch (ex: Exception) {
                    // no app can handle the intent
                }
                return true
            }

            // Plain http and every other scheme fall through to an external ACTION_VIEW.
            if (url.startsWith("https")) {
                return false
            }

            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, url.toUri()))
            } catch (ex: Exception) {
                // When no activity can start, the user sees a message dialog with a dismiss button
                // and the exception goes to the error reporter; the URL still counts as handled.
                val builder = AlertDialog.Builder(context)
                builder.setMessage(2131952565)
                builder.setPositiveButton(2131951722, DismissOnClickListener())
                builder.create().show()
                App.appComponent.errorReporterProvider.get().report(ex, true)
            }
            return true
        }
        return false
    }

    @JvmStatic
    fun showSslErrorDialog(context: Context?, handler: SslErrorHandler?, sslError: SslError?) {
        // Without a context no dialog can be built, so the handler is cancelled at once.
        if (context == null) {
            handler?.cancel()
            return
        }

        // Any other primary error, or a null sslError, falls back to the else message ID.
        val errorResId = when (sslError?.primaryError) {
            SslError.SSL_NOTYETVALID -> 2131952937
            SslError.SSL_EXPIRED -> 2131952935
            SslError.SSL_IDMISMATCH -> 2131952936
            SslError.SSL_UNTRUSTED -> 2131952938
            SslError.SSL_DATE_INVALID -> 2131952933
            else -> 2131952934
        }

        val builder = AlertDialog.Builder(context)
        builder.setTitle(2131952931)
        builder.setMessage(errorResId)
        builder.setPositiveButton(2131951711, ProceedOnClickListener(handler))
        builder.setNegativeButton(2131952932, CancelOnClickListener(handler))
        // not cancelable
        builder.setCancelable(false)
        val dialog: Dialog = builder.create()
        // Together with setCancelable(false), this lets the dialog close only through its two
        // buttons, whose listeners receive the handler.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

}
