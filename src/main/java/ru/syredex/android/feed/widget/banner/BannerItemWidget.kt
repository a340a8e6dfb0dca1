/*
 * Holds one banner item as parsed from JSON, with every color still a raw string, and turns it
 * into a BannerItemVO on demand. Only title and action are non-null, so the class cannot be built
 * without them; every other field may be null and is passed on as it is, apart from the color
 * strings, which go through toColor.
 */
package ru.syredex.android.feed.widget.banner

import unnamed.BannerItemVO
import unnamed.GridWidgetItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.ValueSupplier2
import unnamed.toColor

@JsonClass(generateAdapter = true)
internal data class BannerItemWidget(
    @Json(name = "background1") val background1: String?,
    @Json(name = "background2") val background2: String?,
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String?,
    @Json(name = "textColor") val textColor: String?,
    @Json(name = "closeColor") val closeColor: String?,
    @Json(name = "mainButtonText") val mainButtonText: String?,
    @Json(name = "mainButtonTextColor") val mainButtonTextColor: String?,
    @Json(name = "mainButtonColor") val mainButtonColor: String?,
    @Json(name = "secondaryButtonText") val secondaryButtonText: String?,
    @Json(name = "secondaryButtonTextColor") val secondaryButtonTextColor: String?,
    @Json(name = "secondaryButtonColor") val secondaryButtonColor: String?,
    @Json(name = "eridText") val eridText: String?,
    @Json(name = "eridTextColor") val eridTextColor: String?,
    @Json(name = "backgroundImage") val backgroundImage: String?,
    @Json(name = "isBackgroundMultiply") val isBackgroundMultiply: Boolean?,
    @Json(name = "mainButtonAction") val mainButtonAction: String?,
    @Json(name = "secondaryButtonAction") val secondaryButtonAction: String?,
    @Json(name = "action") val action: String,
    @Json(name = "event") val event: String?
) : GridWidgetItem, ValueSupplier2<BannerItemVO> {

    /**
     * Builds a new BannerItemVO on every call, since nothing is cached. The nine color fields
     * (background1, background2, textColor, closeColor, both main button colors, both secondary
     * button colors and eridTextColor) are converted through toColor. Text, backgroundImage, the
     * isBackgroundMultiply flag, the actions and event are copied unchanged.
     */
    override fun supply(): BannerItemVO = BannerItemVO(
        background1 = background1.toColor(),
        background2 = background2.toColor(),
        title = title,
        subtitle = subtitle,
        textColor = textColor.toColor(),
        closeColor = closeColor.toColor(),
        mainButtonText = mainButtonText,
        mainButtonTextColor = mainButtonTextColor.toColor(),
        mainButtonColor = mainButtonColor.toColor(),
        secondaryButtonText = secondaryButtonText,
        secondaryButtonTextColor = secondaryButtonTextColor.toColor(),
        secondaryButtonColor = secondaryButtonColor.toColor(),
        eridText = eridText,
        eridTextColor = eridTextColor.toColor(),
        backgroundImage = backgroundImage,
        isBackgroundMultiply = isBackgroundMultiply,
        mainButtonAction = mainButtonAction,
        secondaryButtonAction = secondaryButtonAction,
        action = action,
        event = event
    )
}
