/*
 * Holds the display data for one carousel slide, with optional styling, a required title and
 * action, and an optional HasEvent event.
 */
package unnamed

data class CarouselItemVO(
    val background1: Int?,
    val background2: Int?,
    val title: String,
    val subtitle: String?,
    val textColor: Int?,
    val buttonText: String?,
    val buttonTextColor: Int?,
    val buttonColor: Int?,
    val backgroundImage: String?,
    val isBackgroundMultiply: Boolean?,
    val buttonAction: String?,
    val action: String,
    override val event: String?
) : HasEvent
