/*
 * Immutable view data for a horizontal info card: two background colors, images, texts, an
 * optional amount and button, and the action, url and event it exposes as HasEvent.
 */
package unnamed

data class InfoHorizontalItemVO(
    val background1: Int?,
    val background2: Int?,
    val image: String?,
    val imageTopRight: String?,
    val title: String,
    val subtitle: String?,
    val amount: Long?,
    val textColor: Int?,
    val buttonText: String?,
    val buttonTextColor: Int?,
    val buttonColor: Int?,
    val buttonAction: String?,
    val action: String,
    override val event: String?,
    val url: String?,
) : HasEvent
