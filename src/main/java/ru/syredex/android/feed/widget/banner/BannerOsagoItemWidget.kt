/*
 * Carries a banner's twenty optional string fields as they arrive in JSON and turns them on demand
 * into a BannerOsagoItemVO. BannerOsagoItemWidgetJsonAdapter fills every property when parsing,
 * and supply then maps each one to the view object. Texts, images, actions and the event string
 * are copied unchanged. The nine color fields go through the aliased toColor conversion, so the
 * value object receives their converted form instead of the raw strings.
 */
package ru.syredex.android.feed.widget.banner

import unnamed.BannerOsagoItemVO
import unnamed.GridWidgetItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.ValueSupplier2
import unnamed.toColor as toColorIntOrNull

/**
 * With generateAdapter set, Moshi looks up an adapter named BannerOsagoItemWidgetJsonAdapter in
 * this same package. Renaming or moving this class without that adapter breaks parsing. Every
 * property is nullable, so a payload missing any key still parses and leaves that field null.
 */
@JsonClass(generateAdapter = true)
data class BannerOsagoItemWidget(
    @Json(name = "imageTopLeft") val imageTopLeft: String?,
    @Json(name = "badgeFirstText") val badgeFirstText: String?,
    @Json(name = "badgeSecondText") val badgeSecondText: String?,
    @Json(name = "badgesTextColor") val badgesTextColor: String?,
    @Json(name = "badgesBackgroundColor") val badgesBackgroundColor: String?,
    @Json(name = "titleText") val titleText: String?,
    @Json(name = "titleTextColor") val titleTextColor: String?,
    @Json(name = "subtitleText") val subtitleText: String?,
    @Json(name = "subtitleTextColor") val subtitleTextColor: String?,
    @Json(name = "backgroundFirstColor") val backgroundFirstColor: String?,
    @Json(name = "backgroundSecondColor") val backgroundSecondColor: String?,
    @Json(name = "buttonsTextColor") val buttonsTextColor: String?,
    @Json(name = "buttonsBackgroundColor") val buttonsBackgroundColor: String?,
    @Json(name = "buttonFirstText") val buttonFirstText: String?,
    @Json(name = "buttonSecondText") val buttonSecondText: String?,
    @Json(name = "buttonFirstAction") val buttonFirstAction: String?,
    @Json(name = "buttonSecondAction") val buttonSecondAction: String?,
    @Json(name = "backgroundImage") val backgroundImage: String?,
    @Json(name = "bannerAction") val bannerAction: String?,
    @Json(name = "event") val event: String?,
) : GridWidgetItem, ValueSupplier2<BannerOsagoItemVO> {

    /**
     * Builds a new value object on every call, with nothing cached. A null color string is still
     * passed to toColorIntOrNull, so that function alone decides what the banner gets for null or
     * malformed color input. Named arguments keep each field mapped correctly whatever the order
     * of BannerOsagoItemVO's parameters.
     */
    override fun supply(): BannerOsagoItemVO {
        return BannerOsagoItemVO(
            imageTopLeft = imageTopLeft,
            badgeFirstText = badgeFirstText,
            badgeSecondText = badgeSecondText,
            badgesTextColor = badgesTextColor.toColorIntOrNull(),
            badgesBackgroundColor = badgesBackgroundColor.toColorIntOrNull(),
            titleText = titleText,
            titleTextColor = titleTextColor.toColorIntOrNull(),
            subtitleText = subtitleText,
            subtitleTextColor = subtitleTextColor.toColorIntOrNull(),
            backgroundFirstColor = backgroundFirstColor.toColorIntOrNull(),
            backgroundSecondColor = backgroundSecondColor.toColorIntOrNull(),
            buttonsTextColor = buttonsTextColor.toColorIntOrNull(),
            buttonsBackgroundColor = buttonsBackgroundColor.toColorIntOrNull(),
            buttonFirstText = buttonFirstText,
            buttonSecondText = buttonSecondText,
            buttonFirstAction = buttonFirstAction,
            buttonSecondAction = buttonSecondAction,
            backgroundImage = backgroundImage,
            bannerAction = bannerAction,
            event = event
        )
    }
}
