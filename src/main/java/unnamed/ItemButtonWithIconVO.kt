/*
 * Holds display data for a button with an optional icon and click tag.
 */
package unnamed

data class ItemButtonWithIconVO(
    val title: String,
    val icon: ImageSource?,
    val textColor: Int,
    val backgroundColor: Int,
    val iconPositionFirst: Boolean = false,
    val tagForClick: String? = null,
)
