/*
 * Turns an incoming intent into a deep-link call on the presenter's notification handler. A share
 * intent carrying a stream URI is first rewritten into a view intent whose app URI carries the
 * shared file as a query parameter, while other intents pass through as they are. Only a view
 * intent with data, a scheme and path segments reaches handleDeepLink.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.BadParcelableException
import android.os.Bundle
import ru.syredex.android.deeplink.DeepLinkPresenter

suspend fun deepLinkIntentCoroutine(presenter: DeepLinkPresenter, intent: Intent, weakCallback: User) {
    val deepLink = presenter.notificationHandler
    var sendAction: Intent? = null
    
    if (intent.action == Intent.ACTION_SEND) {
        val sentUri: Uri? = try {
            // The Uri class loader lets the extras unparcel; a BadParcelableException becomes
            // null, which is reported below.
            intent.setExtrasClassLoader(Uri::class.java.classLoader)
            intent.parcelableCompat(Intent.EXTRA_STREAM, Uri::class.java) as Uri?
        } catch (ex: BadParcelableException) {
            null
        }

        if (sentUri != null) {
            sendAction = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.Builder()
                    .scheme("syredex")
                    .authority("app")
                    .appendPath("services")
                    .appendPath("pay_by_order")
                    .appendQueryParameter("file_uri", sentUri.toString())
                    .appendQueryParameter("utm_source", "share_file")
                    .build()
            }
        } else {
            deepLink.errorReporter.report(IllegalArgumentException("SendActionIntent was null uri"), true)
        }
    }

    // The rewritten view intent takes precedence, so a shared file follows the same view path as
    // any deep link.
    val resolvedIntent = sendAction ?: intent
    val action = resolvedIntent.action
    val data = resolvedIntent.data
    val scheme = data?.scheme
    val path = data?.pathSegments

    data?.toString()
    path?.toString()

    if (Intent.ACTION_VIEW == action && data != null && scheme != null && path != null) {
        val uri = data.toString()
        val args: Bundle? = BundleFactory.create()
        deepLink.handleDeepLink(weakCallback, uri, args)
        return
    }
}
