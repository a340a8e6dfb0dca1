/*
 * View data for an add item: title, action, and optional colors, subtitle, icon and event.
 */
package unnamed

data class InfoItemAddVO(
    val title: String,
    val textColor: Int?,
    val subtitle: String?,
    val subtitleTextColor: Int?,
    val icon: String?,
    val action: String,
    override val event: String?,
) : HasEvent
