/*
 * Holds one list row: an optional network icon on the left, a title, a subtitle, an optional
 * local-resource icon on the right and an id. Equality, hashing and the text form all work on
 * these five nullable properties.
 */
package unnamed

class IconTextListItem(
    val iconLeft: ImageSource.NetworkImageSource?,
    val title: String?,
    val subTitle: String?,
    val iconRight: ImageSource.LocalResImageSource?,
    val itemId: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IconTextListItem) return false
        if (iconLeft != other.iconLeft) return false
        if (title != other.title) return false
        if (subTitle != other.subTitle) return false
        if (iconRight != other.iconRight) return false
        if (itemId != other.itemId) return false
        return true
    }

    override fun hashCode(): Int {
        // A null property adds 0, and each step multiplies by 31, so items that are equal by
        // equals also get equal hashes.
        var result = iconLeft?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subTitle?.hashCode() ?: 0)
        result = 31 * result + (iconRight?.hashCode() ?: 0)
        result = 31 * result + (itemId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ItemVertIcon2textsIconVO(iconLeft=$iconLeft, title=$title, subTitle=$subTitle, iconRight=$iconRight, id=$itemId)"
    }
}
