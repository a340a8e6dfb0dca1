/*
 * Verifies a server's X.509 certificate chain for a host name through the platform's
 * X509TrustManagerExtensions and returns the chain that check validates. A rejected chain becomes
 * SSLPeerUnverifiedException. Every throwable, checked ones included, leaves N undeclared through
 * sneakyThrow. Two verifiers are equal only when they hold the very same X509TrustManager
 * instance.
 */
package unnamed;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public final class ChainTrustVerifier extends x35 {

    public final X509TrustManager trustManager;

    public final X509TrustManagerExtensions trustManagerExtensions;

    public ChainTrustVerifier(X509TrustManager trustManager, X509TrustManagerExtensions trustManagerExtensions) {
        this.trustManager = trustManager;
        this.trustManagerExtensions = trustManagerExtensions;
    }

    @Override
    public final List N(String hostName, List x509List) {
        try {
            // These getClass calls act as null checks, so a null list or host throws
            // NullPointerException before any verification.
            x509List.getClass();
            hostName.getClass();
            X509Certificate[] array = (X509Certificate[]) x509List.toArray(new X509Certificate[0]);
            try {
                // The auth type is always passed as "RSA", and the list returned by the platform
                // check is handed back as it is.
                List<X509Certificate> checkServerTrusted = this.trustManagerExtensions.checkServerTrusted(array, "RSA", hostName);
                checkServerTrusted.getClass();
                return checkServerTrusted;
            } catch (CertificateException e) {
                // Converts the certificate failure into the SSL exception callers expect and keeps
                // the original as its cause.
                SSLPeerUnverifiedException sSLPeerUnverifiedException = new SSLPeerUnverifiedException(e.getMessage());
                sSLPeerUnverifiedException.initCause(e);
                throw sSLPeerUnverifiedException;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final boolean equals(Object obj) {
        // Compares only the trust manager, by reference, and ignores the extensions object, so
        // hashCode below uses the same identity.
        return (obj instanceof ChainTrustVerifier) && ((ChainTrustVerifier) obj).trustManager == this.trustManager;
    }

    public final int hashCode() {
        return System.identityHashCode(this.trustManager);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
