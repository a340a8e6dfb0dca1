/*
 * Holds one payable fine as a row for a selectable list and exposes it through SelectableItem.
 * Most fields are fixed at construction. showCheckBox and backgroundResId change in place through
 * markShowCheckBox and setBackgroundResId. copy instead returns a new item with new selection and
 * photo values. equals, hashCode and toString all cover every one of the seventeen constructor
 * fields, including the two mutable ones.
 */
package unnamed

/**
 * Parameters that override SelectableItem members are public; the rest stay private and are only
 * reachable through equals, hashCode, toString and copy.
 */
class FineListItem(
    private val orderId: Long,
    private val canPay: Boolean,
    private val date: String,
    private val title: String,
    private val discountDate: Long?,
    private val discountPercent: String?,
    private val discountAmount: Long?,
    private val hidePhoto: Boolean,
    override val photos: List<ReceiptLink>?,
    private val checked: Boolean,
    override val photoUrl: ReceiptLink?,
    override var showCheckBox: Boolean,
    override val amountToPay: Long,
    override val amount: Long,
    private var backgroundResId: Int,
    override val ordinanceNumber: String,
    override val createdTime: Long
) : SelectableItem {

    /**
     * Maps the interface names onto the private constructor fields without storing anything extra.
     */
    override val id get() = orderId
    override val isCanPay get() = canPay
    override val isChecked get() = checked
    /**
     * Only the four arguments are replaced; every other field, including backgroundResId as it
     * stands now, is carried over into the new instance.
     */
    override fun copy(
        showCheckBox: Boolean,
        checked: Boolean,
        photoUrl: ReceiptLink?,
        photos: List<ReceiptLink>?
    ): SelectableItem {
        return FineListItem(
            orderId = orderId,
            canPay = canPay,
            date = date,
            title = title,
            discountDate = discountDate,
            discountPercent = discountPercent,
            discountAmount = discountAmount,
            hidePhoto = hidePhoto,
            photos = photos,
            checked = checked,
            photoUrl = photoUrl,
            showCheckBox = showCheckBox,
            amountToPay = amountToPay,
            amount = amount,
            backgroundResId = backgroundResId,
            ordinanceNumber = ordinanceNumber,
            createdTime = createdTime
        )
    }

    /**
     * Changes this instance rather than returning a copy, so its equals and hashCode results
     * change afterwards.
     */
    override fun markShowCheckBox() {
        showCheckBox = true
    }

    override fun setBackgroundResId(backgroundResId: Int) {
        this.backgroundResId = backgroundResId
    }

    /**
     * Only another FineListItem can be equal; an item of another SelectableItem class is never
     * equal, even with the same id.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FineListItem) return false
        return orderId == other.orderId &&
                canPay == other.canPay &&
                date == other.date &&
                title == other.title &&
                discountDate == other.discountDate &&
                discountPercent == other.discountPercent &&
                discountAmount == other.discountAmount &&
                hidePhoto == other.hidePhoto &&
                photos == other.photos &&
                checked == other.checked &&
                photoUrl == other.photoUrl &&
                showCheckBox == other.showCheckBox &&
                amountToPay == other.amountToPay &&
                amount == other.amount &&
                backgroundResId == other.backgroundResId &&
                ordinanceNumber == other.ordinanceNumber &&
                createdTime == other.createdTime
    }

    /**
     * Chains the fields with a factor of 31 in the same order as equals; a null nullable field
     * contributes 0.
     */
    override fun hashCode(): Int {
        var result = orderId.hashCode()
        result = result * 31 + canPay.hashCode()
        result = result * 31 + date.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + (discountDate?.hashCode() ?: 0)
        result = result * 31 + (discountPercent?.hashCode() ?: 0)
        result = result * 31 + (discountAmount?.hashCode() ?: 0)
        result = result * 31 + hidePhoto.hashCode()
        result = result * 31 + (photos?.hashCode() ?: 0)
        result = result * 31 + checked.hashCode()
        result = result * 31 + (photoUrl?.hashCode() ?: 0)
        result = result * 31 + showCheckBox.hashCode()
        result = result * 31 + amountToPay.hashCode()
        result = result * 31 + amount.hashCode()
        // backgroundResId is already an Int, so it is added as its own hash.
        result = result * 31 + backgroundResId
        result = result * 31 + ordinanceNumber.hashCode()
        // createdTime is added without the extra multiply by 31 that the other fields get.
        return result + createdTime.hashCode()
    }

    /**
     * The output starts with the label FinePayObjectVO and uses the isX names for the flags, not
     * the class and field names.
     */
    override fun toString(): String {
        return "FinePayObjectVO(id=$orderId" +
                ", isCanPay=$canPay, date=$date, title=$title, discountDate=$discountDate" +
                ", discountPercent=$discountPercent, discountAmount=$discountAmount" +
                ", isHidePhoto=$hidePhoto, photos=$photos, isChecked=$checked" +
                ", photoUrl=$photoUrl, isShowCheckBox=$showCheckBox, amountToPay=$amountToPay" +
                ", amount=$amount, backgroundResId=$backgroundResId, ordinanceNumber=$ordinanceNumber" +
                ", createdTime=$createdTime)"
    }
}
