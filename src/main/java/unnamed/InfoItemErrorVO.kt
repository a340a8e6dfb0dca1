/*
 * Holds the texts, colors, images and actions of a clickable info item with an event, and converts
 * them into an InfoItemLoader state.
 */
package unnamed

data class InfoItemErrorVO(
    override val url: String,
    private val background1: Int?,
    private val background2: Int?,
    private val image: String?,
    private val imageTopRight: String?,
    private val title: String?,
    private val subtitle: String?,
    private val textColor: Int?,
    private val buttonText: String?,
    private val buttonTextColor: Int?,
    private val buttonColor: Int?,
    private val buttonAction: String?,
    private val action: String?,
    override val event: String?
): ClickableItem, HasEvent, ItemBinder {
    /**
     * Every field is passed by position in declaration order, so reordering either parameter list
     * would silently swap same-typed values such as the Int colors or String texts.
     */
    override fun toInfoItem(): InfoItemState = InfoItemLoader(
        url,
        background1, background2,
        image, imageTopRight,
        title, subtitle, textColor,
        buttonText, buttonTextColor,
        buttonColor, buttonAction,
        action, event
    )
}
