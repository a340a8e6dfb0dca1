package unnamed

/**
 * An info item of the feed (a fines, taxes or documents summary with its button).
 */
data class InfoItemVO(
    val backgroundImageColor1: Int?,
    val backgroundImageColor2: Int?,
    val imageUrl: String?,
    val extraImageUrl: String?,
    val title: String,
    val subtitle: String?,
    val amount: Long?,
    val textColor: Int?,
    val buttonText: String?,
    val buttonTextColor: Int?,
    val buttonColor: Int?,
    val buttonAction: String?,
    val primaryAction: String,
    override val event: String?,
    val badge: String?
) : HasEvent
