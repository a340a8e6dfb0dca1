package ru.syredex.android.feed.widget.info.horizontal

import android.graphics.Color
import unnamed.InfoHorizontalItem
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json as JsonName
import unnamed.WidgetFactory

/**
 * Only url is required; every other field is optional and may be absent from the JSON.
 */
@JsonClass(generateAdapter = true)
class InfoHorizontalItemLoaderWidget(
    val url: String,

    @JsonName(name = "background1")
    val background1: String?,

    @JsonName(name = "background2")
    val background2: String?,

    @JsonName(name = "image")
    val image: String?,

    @JsonName(name = "imageTopRight")
    val imageTopRight: String?,

    @JsonName(name = "title")
    val title: String?,

    @JsonName(name = "subtitle")
    val subtitle: String?,

    @JsonName(name = "amount")
    val amount: Long?,

    @JsonName(name = "textColor")
    val textColor: String?,

    @JsonName(name = "buttonText")
    val buttonText: String?,

    @JsonName(name = "buttonTextColor")
    val buttonTextColor: String?,

    @JsonName(name = "buttonColor")
    val buttonColor: String?,

    @JsonName(name = "buttonAction")
    val buttonAction: String?,

    @JsonName(name = "action")
    val action: String?,

    @JsonName(name = "event")
    val event: String?
) : WidgetFactory {

    /**
     * Colors become parsed ints; url, texts, images and actions pass through unchanged.
     */
    override fun create() = InfoHorizontalItem(
        url = url,
        background1 = try {
            // Each color is parsed on its own, so one bad value nulls only that color, not the
            // item.
            background1?.let { Color.parseColor(it) }
        } catch (ignored: Exception) {
            null
        },
        background2 = try {
            background2?.let { Color.parseColor(it) }
        } catch (ignored: Exception) {
            null
        },
        image = image,
        imageTopRight = imageTopRight,
        title = title,
        subtitle = subtitle,
        textColor = try {
            // Any exception from Color.parseColor, for an unknown name or malformed hex, is
            // swallowed and gives null.
            textColor?.let { Color.parseColor(it) }
        } catch (ignored: Exception) {
            null
        },
        buttonText = buttonText,
        buttonTextColor = try {
            buttonTextColor?.let { Color.parseColor(it) }
        } catch (ignored: Exception) {
            null
        },
        buttonColor = try {
            buttonColor?.let { Color.parseColor(it) }
        } catch (ignored: Exception) {
            null
        },
        buttonAction = buttonAction,
        action = action,
        event = event
    )
}
