/*
 * Wraps a PolicyOffer as a ViewObject with value equality: two instances are equal exactly when
 * their offers are equal, and the hash code is the offer's own.
 */
package unnamed

import ru.syredex.android.feed.widget.osago.OsagoPolicyItemWidget

class PolicyOfferVo(
    val policyOffer: OsagoPolicyItemWidget.PolicyOffer,
) : ViewObject {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PolicyOfferVo) return false

        if (policyOffer != other.policyOffer) return false

        return true
    }

    override fun hashCode(): Int {
        return policyOffer.hashCode()
    }

    override fun toString(): String {
        return "PolicyOfferVO(policyOffer=$policyOffer)"
    }
}
