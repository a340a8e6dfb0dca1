/*
 * Wraps one PolicyStatusItem, and equals, hashCode and toString all delegate to that item, so two
 * wrappers are equal exactly when their items are.
 */
package unnamed;

import ru.syredex.android.policy.status.entity.PolicyStatusItem;

public final class PolicyStatusVo {
    public final PolicyStatusItem policyStatusItem;

    public PolicyStatusVo(PolicyStatusItem policyStatusItem) {
        this.policyStatusItem = policyStatusItem;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            // A null item makes equals and hashCode throw NullPointerException.
            if (o instanceof PolicyStatusVo && this.policyStatusItem.equals(((PolicyStatusVo)o).policyStatusItem)) {
                return true;
            }

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return this.policyStatusItem.hashCode();
    }

    @Override
    public final String toString() {
        return "PolicyStatusVO(policyStatusItem=" + this.policyStatusItem + ')';
    }
}
