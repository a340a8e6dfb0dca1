/*
 * Builds one TrustManagerFactory whose key store holds just two certificates, "sub_ca" and
 * "root_ca", each loaded from a raw resource of the same name. readCertificate reads a resource as
 * text, strips PEM certificate or public-key markers and newlines, and Base64-decodes the rest.
 * The constructor calls it twice and passes both byte streams to an X.509 CertificateFactory. It
 * looks up the package name through App.appComponent, so that component must be set before
 * construction. Any failure surfaces as a single Exception with a fixed message.
 */
package unnamed;

import android.content.res.Resources;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.text.NumberFormat;

import javax.net.ssl.TrustManagerFactory;

import kotlin.text.StringsKt;

import ru.syredex.android.common.app.App;

public final class CertificateTrustFactory {
    public final Resources resources;
    public final TrustManagerFactory trustManagerFactory;

    public CertificateTrustFactory(Resources resources) {
        this.resources = resources;
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            Certificate certificate = certificateFactory.generateCertificate(readCertificate("sub_ca"));
            Certificate certificate2 = certificateFactory.generateCertificate(readCertificate("root_ca"));
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with a null stream creates an empty store, and entries cannot be added until
            // load has been called.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("sub_ca", certificate);
            keyStore.setCertificateEntry("root_ca", certificate2);
            TrustManagerFactory trustManagerFactory2 = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Trust managers from this factory use only the two entries above as trust anchors,
            // not the platform's default authorities.
            trustManagerFactory2.init(keyStore);
            trustManagerFactory = trustManagerFactory2;
        } catch (Exception exception) {
            throw CertificateTrustFactory.<RuntimeException>sneakyThrow(new Exception("Error during TrustManagerFactory initialization"));
        }
    }

    public final ByteArrayInputStream readCertificate(String name) {
        AppComponent2 appComponent = App.appComponent;
        String packageName = appComponent.app.getPackageName();
        Resources resources = this.resources;
        // getIdentifier returns 0 when no raw resource has this name, and openRawResource then
        // throws Resources.NotFoundException, which the constructor turns into its fixed-message
        // exception.
        InputStream stream = resources.openRawResource(resources.getIdentifier(name, "raw", packageName));
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream,
                Charset.forName(StandardCharsets.UTF_8.name())))) {
            while (true) {
                int read = reader.read();
                if (read == -1) {
                    break;
                }
                builder.append((char) read);
            }
        } catch (IOException e) {
            // Read errors are ignored; whatever was read so far gets decoded.
            NumberFormat numberFormat = AppUtils.numberFormat;
        }
        // Both kinds of PEM marker are removed before decoding, so a resource may hold a
        // certificate block, a public-key block or a bare Base64 body.
        byte[] decoded = Base64.decode(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(builder.toString(),
                "\\s+", "", false), "\n", "", false), "-----BEGIN PUBLIC KEY-----", "", false), "-----END PUBLIC KEY-----", "", false),
                "-----BEGIN CERTIFICATE-----", "", false), "-----END CERTIFICATE-----", "", false), 2);
        return new ByteArrayInputStream(decoded);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
