/*
 * Immutable header view data. The data class gives value equality over the constructor fields, and
 * the hand-written hashCode and toString each add a fixed click event id.
 */
package unnamed

import android.text.SpannableStringBuilder
import kotlin.Pair

data class HeaderVo3(

    val name: SpannableStringBuilder?,
    val description: String,
    val amount: String,
    val fullAmount: String?,
    val hasDiscount: Boolean,
    val discountPercent: String?,
    val isShow127ErrorView: Boolean,
    val transportId: Long,
    val statusList: ArrayList<Any>,
    val accrualTitle: String,
    val accrualAmount: String?,
    val isMovedToOrder: Boolean,
    val isShowIncorrectButton: Boolean,
    val banner: Any?
) {
    /**
     * This is declared in the body, so the generated equals ignores it and the hashCode below
     * leaves it out too. Changing it never changes equality.
     */
    var range: Pair<Int, Int>? = null

    /**
     * Folds the same constructor fields as the generated equals with the usual multiplier of 31,
     * with null fields counting as 0, so equal headers always hash equally.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + description.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + (fullAmount?.hashCode() ?: 0)
        result = 31 * result + hasDiscount.hashCode()
        result = 31 * result + (discountPercent?.hashCode() ?: 0)
        result = 31 * result + isShow127ErrorView.hashCode()
        result = 31 * result + transportId.hashCode()
        result = 31 * result + statusList.hashCode()
        result = 31 * result + accrualTitle.hashCode()
        result = 31 * result + (accrualAmount?.hashCode() ?: 0)
        result = 31 * result + isMovedToOrder.hashCode()
        result = 31 * result + isShowIncorrectButton.hashCode()
        // Fixed incorrect-button click event id
        result = 31 * result + 2131952009.hashCode()
        result = 31 * result + (banner?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HeaderVO(name=$name, description=$description, amount=$amount, fullAmount=$fullAmount, " +
            "hasDiscount=$hasDiscount, discountPercent=$discountPercent, isShow127ErrorView=$isShow127ErrorView, " +
            "transportId=$transportId, statusList=$statusList, accrualTitle=$accrualTitle, " +
            "accrualAmount=$accrualAmount, isMovedToOrder=$isMovedToOrder, " +
            "isShowIncorrectButton=$isShowIncorrectButton, incorrectButtonClickEvent=2131952009, banner=$banner)"
    }
}
