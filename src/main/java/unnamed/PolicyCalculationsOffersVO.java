/*
 * Value wrapper around one PolicyStatusItem whose equality, hash and text all come from that item.
 */
package unnamed;

import ru.syredex.android.policy.status.entity.PolicyStatusItem;

public final class PolicyCalculationsOffersVO {
    public final PolicyStatusItem status;

    public PolicyCalculationsOffersVO(PolicyStatusItem status) {
        this.status = status;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Equal only to another instance of this class with an equal status. status must be
            // non-null here and in hashCode.
            return (obj instanceof PolicyCalculationsOffersVO) && this.status.equals(((PolicyCalculationsOffersVO) obj).status);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.status.hashCode();
    }

    @Override
    public String toString() {
        return "PolicyCalculationsOffersVO(status=" + this.status + ")";
    }
}
