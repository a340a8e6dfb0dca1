/*
 * WebView client that decides on TLS errors with its own TrustManagerFactory. For an
 * untrusted-certificate error that is not also a host mismatch, it pulls the X509 certificate out
 * of the platform SslCertificate and offers it to each X509TrustManager in turn. It proceeds as
 * soon as one manager accepts the certificate. With a factory set, every other error, a refusal by
 * all managers, or any exception along the way leads to cancel.
 */
package unnamed;

import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.reflect.Field;
import java.security.cert.X509Certificate;
import java.text.NumberFormat;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslErrorClient extends WebViewClient {
    public final TrustManagerFactory _trustManagerFactory;

    public SslErrorClient(TrustManagerFactory trustManagerFactory) {
        this._trustManagerFactory = trustManagerFactory;
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        TrustManagerFactory trustManagerFactory = this._trustManagerFactory;
        if (trustManagerFactory == null) {
            return;
        }
        NumberFormat format = AppUtils.getNumberFormat();
        int primaryError = sslError.getPrimaryError();
        boolean trusted = false;
        // 3 is SslError.SSL_UNTRUSTED; a certificate issued for another host is not trusted
        if (primaryError == 3 && !sslError.hasError(SslError.SSL_IDMISMATCH)) {
            // The trust check takes a chain; only the server's own certificate is offered, as a
            // chain of one.
            X509Certificate[] x509CertificateArr = new X509Certificate[1];
            SslCertificate certificate = sslError.getCertificate();
            certificate.getIssuedTo().getDName();
            try {
                // the platform keeps the X509 certificate in a hidden field
                Field declaredField = certificate.getClass().getDeclaredField("mX509Certificate");
                declaredField.setAccessible(true);
                Object x509Certificate = declaredField.get(certificate);
                // getClass throws on a null field value, and the outer catch turns that into a
                // cancel.
                x509Certificate.getClass();
                x509CertificateArr[0] = (X509Certificate) x509Certificate;
                TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
                trustManagers.getClass();
                for (TrustManager trustManager : trustManagers) {
                    if (trustManager instanceof X509TrustManager) {
                        try {
                            ((X509TrustManager) trustManager).checkServerTrusted(x509CertificateArr, "generic");
                            trusted = true;
                            // The first acceptance ends the loop; later managers are not asked.
                            break;
                        } catch (Exception e) {
                            e.toString();
                            NumberFormat errorFormat = AppUtils.getNumberFormat();
                        }
                    }
                }
                NumberFormat resultFormat = AppUtils.getNumberFormat();
            } catch (Exception e2) {
                e2.toString();
                NumberFormat errorFormat = AppUtils.getNumberFormat();
            }
        }
        if (trusted) {
            sslErrorHandler.proceed();
        } else {
            sslErrorHandler.cancel();
        }
    }
}
