/*
 * Holds the text for a header row along with a mutable status list.
 */
package unnamed

import android.text.SpannableStringBuilder

data class HeaderVO(
    val name: SpannableStringBuilder?,
    val description: String,
    val amount: String,
    val statusList: ArrayList<Any>
) {
    /**
     * range is declared in the class body, so it is left out of equals, hashCode and toString.
     */
    var range: Pair<Int, Int>? = null

    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + description.hashCode()
        result = 31 * result + amount.hashCode()
        // A constant false term is mixed in here, so equal fields always give equal hashes.
        result = 31 * 31 * result + false.hashCode()
        result = 31 * 31 * result + statusList.hashCode()
        return result
    }

    override fun toString(): String {
        // Besides the four properties, it prints fixed values for fullAmount, hasDiscount and
        // discountPercent.
        return "HeaderVO(name=$name, description=$description, amount=$amount" +
            ", fullAmount=null, hasDiscount=false, discountPercent=null, statusList=$statusList)"
    }
}
