package unnamed

/**
 * Every field is nullable, so callers must handle any part of the banner being absent, including
 * the event.
 */
data class BannerOsagoItemVO(
    val imageTopLeft: String?,
    val badgeFirstText: String?,
    val badgeSecondText: String?,
    val badgesTextColor: Int?,
    val badgesBackgroundColor: Int?,
    val titleText: String?,
    val titleTextColor: Int?,
    val subtitleText: String?,
    val subtitleTextColor: Int?,
    val backgroundFirstColor: Int?,
    val backgroundSecondColor: Int?,
    val buttonsTextColor: Int?,
    val buttonsBackgroundColor: Int?,
    val buttonFirstText: String?,
    val buttonSecondText: String?,
    val buttonFirstAction: String?,
    val buttonSecondAction: String?,
    val backgroundImage: String?,
    val bannerAction: String?,
    override val event: String?,
) : HasEvent
