package unnamed

/**
 * Every field is nullable, so callers must handle any part of the banner being absent, including
 * the HasEvent overrides.
 */
data class BannerOsagoItemVO(
    override val imageTopLeft: String?,
    val badgeFirstText: String?,
    val badgeSecondText: String?,
    val badgesTextColor: Int?,
    val badgesBackgroundColor: Int?,
    val titleText: String?,
    val titleTextColor: Int?,
    val subtitleText: String?,
    val subtitleTextColor: Int?,
    override val backgroundFirstColor: Int?,
    override val backgroundSecondColor: Int?,
    override val buttonsTextColor: Int?,
    override val buttonsBackgroundColor: Int?,
    override val buttonFirstText: String?,
    override val buttonSecondText: String?,
    override val buttonFirstAction: String?,
    override val buttonSecondAction: String?,
    override val backgroundImage: String?,
    override val bannerAction: String?,
    override val event: String?,
) : HasEvent
