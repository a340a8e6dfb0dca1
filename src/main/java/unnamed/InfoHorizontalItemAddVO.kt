/*
 * Holds texts, optional colors and icon, an action string, and an event exposed through HasEvent.
 */
package unnamed

data class InfoHorizontalItemAddVO(
    val title: String,
    val textColor: Int?,
    val subtitle: String?,
    val subtitleTextColor: Int?,
    val icon: String?,
    val action: String,
    override val event: String?
) : HasEvent
