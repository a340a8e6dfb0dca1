/*
 * Value object that wraps one PolicyStatusItem; equals, hashCode and toString all delegate to that
 * status.
 */
package unnamed;

import ru.syredex.android.policy.status.entity.PolicyStatusItem;

public final class PolicyOfferUnpaidVO {
    public final PolicyStatusItem status;

    public PolicyOfferUnpaidVO(PolicyStatusItem status) {
        this.status = status;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PolicyOfferUnpaidVO) {
                // status must be non-null, because equals and hashCode both call methods on it
                // directly.
                return this.status.equals(((PolicyOfferUnpaidVO) obj).status);
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.status.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "PolicyOfferUnpaidVO(status=" + this.status + ")";
    }
}
