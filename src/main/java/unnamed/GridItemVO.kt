/*
 * Grid item data: title, optional colors and image, action, event.
 */
package unnamed

data class GridItemVO(
    val title: String,

    val textColor: Int?,

    val image: String?,

    val imageColor: Int?,

    val action: String,

    override val event: String?
) : HasEvent
