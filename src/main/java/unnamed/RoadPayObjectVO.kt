/*
 * Holds one road payment entry for a selectable list, with its amounts, ordinance number and
 * receipt photos.
 */
package unnamed

data class RoadPayObjectVO(
    override val id: Long,
    override val isCanPay: Boolean,
    override val isChecked: Boolean,
    val title: String,
    val date: String,
    override val amount: Long,
    override var backgroundResId: Int,
    override var isShowCheckBox: Boolean,
    override val photoUrl: ReceiptLink?,
    override val amountToPay: Long,
    override val ordinanceNumber: String,
    override val photos: List<ReceiptLink>?,
    override val createdTime: Long
) : SelectableItem {
    /**
     * Changes the item in place, unlike copyWith. Since isShowCheckBox is a constructor property,
     * equals and hashCode change with it.
     */
    override fun showCheckBox() {
        isShowCheckBox = true
    }

    /**
     * Returns a new copy that replaces only the check box flag, the checked state and the photos;
     * the id, amounts and other fields carry over.
     */
    override fun copyWith(
        isShowCheckBox: Boolean,
        isChecked: Boolean,
        photo: ReceiptLink?,
        photos: List<ReceiptLink>?
    ): SelectableItem {
        return copy(
            isShowCheckBox = isShowCheckBox,
            isChecked = isChecked,
            photoUrl = photo,
            photos = photos
        )
    }
}
