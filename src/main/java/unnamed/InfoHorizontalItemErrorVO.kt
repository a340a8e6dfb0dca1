/*
 * Holds the url, backgrounds, images, texts, colours, button settings, action and event of a
 * horizontal info item, and maps them one-to-one into an InfoHorizontalItem state.
 */
package unnamed

data class InfoHorizontalItemErrorVO(
    override val url: String,
    val background1: Int?,
    val background2: Int?,
    val image: String?,
    val imageTopRight: String?,
    val title: String?,
    val subtitle: String?,
    val textColor: Int?,
    val buttonText: String?,
    val buttonTextColor: Int?,
    val buttonColor: Int?,
    val buttonAction: String?,
    val action: String?,
    override val event: String?
) : ClickableItem, ItemBinder, UrlHolder {

    /**
     * Every one of the fourteen fields is copied unchanged, with nulls passed through and no
     * defaults, so a field added to either class must be added here too.
     */
    override fun toItemState() =
        InfoHorizontalItem(
            url = url,
            background1 = background1,
            background2 = background2,
            image = image,
            imageTopRight = imageTopRight,
            title = title,
            subtitle = subtitle,
            textColor = textColor,
            buttonText = buttonText,
            buttonTextColor = buttonTextColor,
            buttonColor = buttonColor,
            buttonAction = buttonAction,
            action = action,
            event = event
        )
}
