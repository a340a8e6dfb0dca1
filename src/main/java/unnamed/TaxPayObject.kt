/*
 * Selectable list item for one payable tax. It exposes the SelectableItem contract through its
 * overridden properties and methods, and it changes state in two ways. The checkbox visibility and
 * background are mutable vars that are changed in place, while the checked state and photos change
 * only through copyWithState, which returns a new instance.
 */
package unnamed

data class TaxPayObject(
    override val id: Long,
    val isCanPay: Boolean,
    override val isChecked: Boolean,
    val number: String,
    val title: String,
    override val amount: Long,
    val partOfTotal: String?,
    val iconSrc: Int,
    var backgroundResId: Int,
    var isShowCheckBox: Boolean,
    override val photoUrl: ReceiptLink?,
    override val amountToPay: Long,
    override val ordinanceNumber: String,
    override val photos: List<ReceiptLink>?,
    override val createdTime: Long
) : SelectableItem {

    /**
     * Mutates this instance rather than copying it; because the field is a constructor property,
     * this also changes equals and hashCode.
     */
    override fun enableCheckBox() {
        isShowCheckBox = true
    }

    override fun updateBackgroundResId(resId: Int) {
        backgroundResId = resId
    }

    override fun isCanPayFlag() = isCanPay

    override fun isShowCheckBoxChecked() = isShowCheckBox

    /**
     * Replaces only these four fields; backgroundResId and every other property are carried over
     * unchanged into the copy.
     */
    override fun copyWithState(
        isShowCheckBox: Boolean,
        isChecked: Boolean,
        photoUrl: ReceiptLink?,
        photos: List<ReceiptLink>?
    ): SelectableItem {
        return copy(
            isShowCheckBox = isShowCheckBox,
            isChecked = isChecked,
            photoUrl = photoUrl,
            photos = photos
        )
    }

    /**
     * Prints all fifteen properties with the prefix "TaxPayObjectVO(" instead of the class name.
     */
    override fun toString(): String =
        "TaxPayObjectVO(id=$id, isCanPay=$isCanPay, isChecked=$isChecked, number=$number, title=$title, " +
            "amount=$amount, partOfTotal=$partOfTotal, iconSrc=$iconSrc, backgroundResId=$backgroundResId, " +
            "isShowCheckBox=$isShowCheckBox, photoUrl=$photoUrl, amountToPay=$amountToPay, " +
            "ordinanceNumber=$ordinanceNumber, photos=$photos, createdTime=$createdTime)"
}
