package unnamed

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal

/**
 * An [IssuerIndex] that uses a static list of [X509Certificate]s.
 *
 * This finds a certificate whose subject matches the issuer of the provided certificate
 * and that can verify the provided certificate's signature.
 */
class CertificateIssuerMatcher(
    vararg certificates: X509Certificate
) : IssuerIndex {

    /**
     * Several certificates may share one subject, so each subject maps to a set. Equal
     * certificates collapse into one entry.
     */
    val issuersBySubject = mutableMapOf<X500Principal, MutableSet<X509Certificate>>()

    init {
        certificates.forEach {
            issuersBySubject.getOrPut(it.subjectX500Principal) { mutableSetOf() }.add(it)
        }
    }

    override fun findIssuer(certificate: X509Certificate): X509Certificate? {
        // No certificate with a matching subject means no issuer.
        val potentialIssuers = issuersBySubject[certificate.issuerX500Principal]
            ?: return null

        // The first candidate whose public key verifies the signature wins. Any exception from
        // verify counts as no match, not an error.
        return potentialIssuers.find { potentialIssuer ->
            try {
                certificate.verify(potentialIssuer.publicKey)
                true
            } catch (e: Exception) {
                false
            }
        }
    }

    /**
     * Two matchers are equal when they index the same certificates by subject.
     */
    override fun equals(other: Any?): Boolean = other === this ||
        other is CertificateIssuerMatcher &&
            other.issuersBySubject == issuersBySubject

    override fun hashCode(): Int = issuersBySubject.hashCode()
}
