/*
 * Value holder for one PolicyStatusItem; equality, hash code and text form all depend only on that
 * status.
 */
package unnamed;

import ru.syredex.android.policy.status.entity.PolicyStatusItem;

public final class BuyPolicyVO {
    public final PolicyStatusItem status;

    public BuyPolicyVO(PolicyStatusItem policyStatusItem) {
        this.status = policyStatusItem;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identical references are equal at once; otherwise the other object must be a BuyPolicyVO
        // whose status is equal.
        if (this != obj) {
            if (!(obj instanceof BuyPolicyVO)) {
                return false;
            }
            if (!this.status.equals(((BuyPolicyVO) obj).status)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Assumes status is non-null, as equals also does.
        return this.status.hashCode();
    }

    @Override
    public final String toString() {
        return "BuyPolicyVO(status=" + this.status + ")";
    }
}
