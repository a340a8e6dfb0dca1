/*
 * Describes a loader info tile read from JSON, and create turns it into an InfoItemLoader. url is
 * the only required value. Of the thirteen optional strings, the five color fields are parsed into
 * color ints and the rest pass through unchanged.
 */
package ru.syredex.android.feed.widget.info

import android.graphics.Color
import unnamed.InfoItemLoader
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.WidgetFactory

@JsonClass(generateAdapter = true)
class InfoItemLoaderWidget(
    val url: String,
    @Json(name = "background1")
    val background1: String?,
    @Json(name = "background2")
    val background2: String?,
    @Json(name = "image")
    val image: String?,
    @Json(name = "imageTopRight")
    val imageTopRight: String?,
    @Json(name = "title")
    val title: String?,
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
    @Json(name = "buttonAction")
    val buttonAction: String?,
    @Json(name = "action")
    val action: String?,
    @Json(name = "event")
    val event: String?,
) : WidgetFactory {

    override fun create(): Any {
        return InfoItemLoader(
            url = url,
            background1 = background1?.let {
                try {
                    Color.parseColor(it)
                } catch (e: Exception) {
                    null
                }
            },
            background2 = background2?.let {
                try {
                    Color.parseColor(it)
                } catch (e: Exception) {
                    null
                }
            },
            image = image,
            imageTopRight = imageTopRight,
            title = title,
            subtitle = subtitle,
            textColor = textColor?.let {
                try {
                    Color.parseColor(it)
                } catch (e: Exception) {
                    null
                }
            },
            buttonText = buttonText,
            buttonTextColor = buttonTextColor?.let {
                try {
                    Color.parseColor(it)
                } catch (e: Exception) {
                    null
                }
            },
            buttonColor = buttonColor?.let {
                try {
                    Color.parseColor(it)
                } catch (e: Exception) {
                    null
                }
            },
            buttonAction = buttonAction,
            action = action,
            event = event,
        )
    }
}
