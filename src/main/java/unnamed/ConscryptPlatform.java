/*
 * Adapts TLS sockets backed by the Conscrypt provider. A static probe, run once at class load,
 * sets IS_CONSCRYPT_AVAILABLE only if the Conscrypt classes load, the provider reports itself
 * available and its version is at least 2.1. FACTORY combines that flag with a per-socket check to
 * decide whether to hand out an adapter, and getSelectedProtocol and configureTls confirm the
 * socket is a Conscrypt one before touching it.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptPlatform implements SslSocketAdapter {
    /**
     * matchesSocket short-circuits on the cached flag, so Conscrypt.isConscrypt is not reached
     * when the probe failed; create ignores its socket and returns a fresh adapter.
     */
    public static final DelegatingSocketAdapter.DelegateFactory FACTORY = new DelegatingSocketAdapter.DelegateFactory() {
        @Override
        public final boolean matchesSocket(SSLSocket sSLSocket) {
            return ConscryptPlatform.IS_CONSCRYPT_AVAILABLE && Conscrypt.isConscrypt(sSLSocket);
        }

        @Override
        public final SslSocketAdapter create(SSLSocket sSLSocket) {
            return new ConscryptPlatform();
        }
    };
    public static final boolean IS_CONSCRYPT_AVAILABLE;

    static {
        boolean z;
        try {
            // Passing false loads the class without running its static initializer; if the library
            // is absent this throws ClassNotFoundException or NoClassDefFoundError, both caught
            // below and treated as unavailable.
            Class.forName("org.conscrypt.Conscrypt$Version", false, ConscryptVersionCheck.class.getClassLoader());
            if (!Conscrypt.isAvailable() || !ConscryptVersionCheck.isVersionSupported()) {
                z = false;
            } else {
                z = true;
            }
        } catch (ClassNotFoundException unused) {
            z = false;
        } catch (NoClassDefFoundError unused2) {
            z = false;
        }
        IS_CONSCRYPT_AVAILABLE = z;
    }

    public static final class ConscryptVersionCheck {
        /**
         * Compares against 2.1: a major above 2 passes and below 2 fails; with major 2 the minor
         * decides, and at exactly 2.1 any non-negative patch passes. So 2.0.9 fails while 2.1.0
         * and 3.0.0 pass; a null version fails.
         */
        public static boolean isVersionSupported() {
            Conscrypt.Version version = Conscrypt.version();
            if (version == null) {
                return false;
            }
            if (version.major() != 2) {
                return version.major() > 2;
            }
            if (version.minor() != 1) {
                return version.minor() > 1;
            }
            return version.patch() >= 0;
        }
    }

    @Override // unnamed.SslSocketAdapter
    public final boolean isConscrypt(SSLSocket sSLSocket) {
        return Conscrypt.isConscrypt(sSLSocket);
    }

    @Override // unnamed.SslSocketAdapter
    public final String getSelectedProtocol(SSLSocket sSLSocket) {
        // Returns the negotiated ALPN protocol, or null when the socket is not a Conscrypt one.
        if (isConscrypt(sSLSocket)) {
            return Conscrypt.getApplicationProtocol(sSLSocket);
        }
        return null;
    }

    @Override // unnamed.SslSocketAdapter
    public final void configureTls(SSLSocket sSLSocket, String str, List<? extends TlsProtocol> list) {
        // Non-Conscrypt sockets are left unconfigured.
        if (isConscrypt(sSLSocket)) {
            Conscrypt.setUseSessionTickets(sSLSocket, true);
            okhttp3.internal.platform.c platform = okhttp3.internal.platform.c.a_4;
            // The platform helper turns the protocol list into names, which go to Conscrypt as a
            // String array for ALPN.
            Conscrypt.setApplicationProtocols(sSLSocket,
                    (String[]) okhttp3.internal.platform.c.a.a(list).toArray(new String[0]));
        }
    }

    @Override // unnamed.SslSocketAdapter
    public final boolean isAvailable() {
        // Reports the value fixed by the static probe and does not re-check at call time.
        return IS_CONSCRYPT_AVAILABLE;
    }
}
