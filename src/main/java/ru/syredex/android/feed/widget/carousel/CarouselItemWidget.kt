/*
 * Holds one carousel card decoded from JSON, with colors kept as strings, and converts it into a
 * CarouselItemVO. supply parses the five color fields with Color.parseColor and turns a missing or
 * unparseable color into null. It passes every other field through unchanged.
 */
package ru.syredex.android.feed.widget.carousel

import android.graphics.Color
import unnamed.CarouselItemVO
import unnamed.GridWidgetItem
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import unnamed.ValueSupplier2

@JsonClass(generateAdapter = true)
data class CarouselItemWidget(
    @Json(name = "background1")
    val background1: String?,
    @Json(name = "background2")
    val background2: String?,
    @Json(name = "title")
    val title: String,
    @Json(name = "subtitle")
    val subtitle: String?,
    @Json(name = "textColor")
    val textColor: String?,
    @Json(name = "buttonText")
    val buttonText: String?,
    @Json(name = "buttonTextColor")
    val buttonTextColor: String?,
    @Json(name = "buttonColor")
    val buttonColor: String?,
    @Json(name = "backgroundImage")
    val backgroundImage: String?,
    @Json(name = "isBackgroundMultiply")
    val isBackgroundMultiply: Boolean?,
    @Json(name = "buttonAction")
    val buttonAction: String?,
    @Json(name = "action")
    val action: String,
    @Json(name = "event")
    val event: String?
) : GridWidgetItem, ValueSupplier2<CarouselItemVO> {

    override fun supply(): CarouselItemVO {
        return CarouselItemVO(
            background1 = background1?.let {
                try {
                    // "#FF0000" gives opaque red, 0xFFFF0000. "#F00" is not an accepted form, so
                    // parseColor throws and background1 becomes null rather than failing the whole
                    // item.
                    Color.parseColor(background1)
                } catch (exception: Exception) {
                    null
                }
            },
            background2 = background2?.let {
                try {
                    // Each color is handled on its own, so a bad background2 leaves background1
                    // intact.
                    Color.parseColor(background2)
                } catch (exception: Exception) {
                    null
                }
            },
            title = title,
            subtitle = subtitle,
            textColor = textColor?.let {
                try {
                    // A missing textColor and an unparseable one both yield null, so the VO cannot
                    // tell them apart.
                    Color.parseColor(textColor)
                } catch (exception: Exception) {
                    null
                }
            },
            buttonText = buttonText,
            buttonTextColor = buttonTextColor?.let {
                // Names such as "red" are accepted by parseColor as well as hex forms.
                try {
                    Color.parseColor(buttonTextColor)
                } catch (exception: Exception) {
                    null
                }
            },
            buttonColor = buttonColor?.let {
                // Catching Exception covers the IllegalArgumentException parseColor throws for
                // unknown values.
                try {
                    Color.parseColor(buttonColor)
                } catch (exception: Exception) {
                    null
                }
            },
            backgroundImage = backgroundImage,
            isBackgroundMultiply = isBackgroundMultiply,
            buttonAction = buttonAction,
            action = action,
            event = event
        )
    }
}
