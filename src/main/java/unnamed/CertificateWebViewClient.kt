package unnamed

import android.net.http.SslCertificate
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import java.io.ByteArrayInputStream
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * A WebView client that also trusts the certificates of the app's trust store: a page whose
 * certificate the system rejects loads when [trustManagerFactory] accepts it and it was issued
 * for the page's host; otherwise the user is
 * asked (WebViewHelper.showSslErrorDialog).
 */
open class CertificateWebViewClient(private val trustManagerFactory: TrustManagerFactory?) : WebViewClient() {

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        if (!error.hasError(SslError.SSL_IDMISMATCH) && isTrusted(error.certificate)) {
            handler.proceed()
        } else {
            WebViewHelper.showSslErrorDialog(view.context, handler, error)
        }
    }

    private fun isTrusted(certificate: SslCertificate?): Boolean {
        val factory = trustManagerFactory ?: return false
        val bytes = certificate?.let { SslCertificate.saveState(it).getByteArray("x509-certificate") } ?: return false
        return try {
            val x509 = CertificateFactory.getInstance("X.509")
                .generateCertificate(ByteArrayInputStream(bytes)) as X509Certificate
            factory.trustManagers.filterIsInstance<X509TrustManager>().any { manager ->
                runCatching { manager.checkServerTrusted(arrayOf(x509), "RSA") }.isSuccess
            }
        } catch (e: Exception) {
            false
        }
    }
}
