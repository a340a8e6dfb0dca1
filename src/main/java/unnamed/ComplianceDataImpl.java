/*
 * Immutable pair of a privacy context and a product-id origin, either of which may be null.
 * Equality and hashing are by value over these two fields, and equality holds against any
 * ComplianceDataBase implementation.
 */
package unnamed;

public final class ComplianceDataImpl extends ComplianceDataBase {
    public final PrivacyContextValue privacyContext;
    public final ComplianceDataBase.ProductIdOrigin productIdOrigin;

    public ComplianceDataImpl(PrivacyContextValue privacyContextValue, ComplianceDataBase.ProductIdOrigin origin) {
        this.privacyContext = privacyContextValue;
        this.productIdOrigin = origin;
    }

    @Override // unnamed.ComplianceDataBase
    public final PrivacyContextBase getPrivacyContext() {
        return this.privacyContext;
    }

    @Override // unnamed.ComplianceDataBase
    public final ComplianceDataBase.ProductIdOrigin getProductIdOrigin() {
        return this.productIdOrigin;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Reads the other object through the base-class getters, so a different ComplianceDataBase
        // subclass with equal fields also compares equal.
        if (obj instanceof ComplianceDataBase) {
            ComplianceDataBase other = (ComplianceDataBase) obj;
            PrivacyContextValue context = this.privacyContext;
            // A null field matches only null on the other side; otherwise the field's own equals
            // decides.
            if (context == null ? other.getPrivacyContext() == null : context.equals(other.getPrivacyContext())) {
                ComplianceDataBase.ProductIdOrigin origin = this.productIdOrigin;
                if (origin == null ? other.getProductIdOrigin() == null : origin.equals(other.getProductIdOrigin())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        PrivacyContextValue context = this.privacyContext;
        // Each field's hash is mixed with the constant 1000003, and a null field contributes 0;
        // with both fields null the result is (0 ^ 1000003) * 1000003 truncated to int, then XOR
        // 0.
        int hashCode = ((context == null ? 0 : context.hashCode()) ^ 1000003) * 1000003;
        ComplianceDataBase.ProductIdOrigin origin = this.productIdOrigin;
        return hashCode ^ (origin != null ? origin.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ComplianceData{privacyContext=" + this.privacyContext + ", productIdOrigin=" + this.productIdOrigin + "}";
    }
}
