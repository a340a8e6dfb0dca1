/*
 * Value implementation of the Play Integrity IntegrityTokenRequest that holds a nonce and an
 * optional cloud project number. Equality, hashing and the text form depend only on these two
 * fields, and the network part is always absent.
 */
package unnamed;

import com.google.android.play.core.integrity.IntegrityTokenRequest;

public final class IntegrityTokenRequestValue extends IntegrityTokenRequest {
    public final Long cloudProjectNumber;
    public final String nonce;

    /**
     * nonce must be non-null because equals and hashCode dereference it; the project number may be
     * null.
     */
    public IntegrityTokenRequestValue(String str, Long l) {
        this.nonce = str;
        this.cloudProjectNumber = l;
    }

    @Override // com.google.android.play.core.integrity.IntegrityTokenRequest
    public final Long a() {
        return this.cloudProjectNumber;
    }

    @Override // com.google.android.play.core.integrity.IntegrityTokenRequest
    public final String b() {
        return this.nonce;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj != this) {
            boolean z2 = false;
            // Any IntegrityTokenRequest with the same nonce and project number counts as equal,
            // not just instances of this class.
            if (obj instanceof IntegrityTokenRequest) {
                IntegrityTokenRequest integrityTokenRequest = (IntegrityTokenRequest) obj;
                if (this.nonce.equals(integrityTokenRequest.b())) {
                    Long l = this.cloudProjectNumber;
                    // Two null project numbers match, but a null never matches a set one.
                    if (l == null) {
                        if (integrityTokenRequest.a() == null) {
                            z2 = true;
                        }
                    } else if (l.equals(integrityTokenRequest.a())) {
                        z2 = true;
                    }
                }
            }
            if (!(obj instanceof IntegrityTokenRequestValue)) {
                return z2;
            }
            z = z2;
        }
        return z;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int hashCode = this.nonce.hashCode();
        Long l = this.cloudProjectNumber;
        // Fields are mixed with the multiplier 1000003. The trailing ^ 0 is the share of the null
        // network, which matches network=null in toString.
        return ((((hashCode ^ 1000003) * 1000003) ^ (l == null ? 0 : l.hashCode())) * 1000003) ^ 0;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "IntegrityTokenRequest{nonce=" + this.nonce + ", cloudProjectNumber=" + this.cloudProjectNumber + ", network=null}";
    }
}
