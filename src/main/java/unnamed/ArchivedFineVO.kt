/*
 * This value object describes an archived fine with an optional date, map URL and photo URL. Its
 * hand-written equals, hashCode and toString compare and print all seven fields in declaration
 * order.
 */
package unnamed

data class ArchivedFineVO(
    val date: String?,
    val text: String,
    val action: String,
    val event: String,
    val actionText: String,
    val mapUrl: String?,
    val photoUrl: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArchivedFineVO) return false

        if (date != other.date) return false
        if (text != other.text) return false
        if (action != other.action) return false
        if (event != other.event) return false
        if (actionText != other.actionText) return false
        if (mapUrl != other.mapUrl) return false
        if (photoUrl != other.photoUrl) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash starts at 0 and folds in each field as 31 times the running result plus that
        // field's hash. A null date or URL adds 0 at its step but still shifts by 31, so field
        // position still affects the hash.
        var result = 0
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (text.hashCode())
        result = 31 * result + (action.hashCode())
        result = 31 * result + (event.hashCode())
        result = 31 * result + (actionText.hashCode())
        result = 31 * result + (mapUrl?.hashCode() ?: 0)
        result = 31 * result + (photoUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ArchivedFineVO(date=$date, text=$text, action=$action, event=$event, actionText=$actionText, mapUrl=$mapUrl, photoUrl=$photoUrl)"
    }
}
