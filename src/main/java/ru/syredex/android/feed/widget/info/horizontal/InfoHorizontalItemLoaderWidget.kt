/*
 * Describes one item of a horizontal block together with its url and builds an InfoHorizontalItem
 * from it through create. Image, imageTopRight, title, subtitle, button text and actions and event
 * are copied as they are. Each of the five colour strings is parsed on its own, so one bad colour
 * does not affect the others.
 */
package ru.syredex.android.feed.widget.info.horizontal

import android.graphics.Color
import unnamed.InfoHorizontalItem
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import unnamed.WidgetFactory

@JsonClass(generateAdapter = true)
class InfoHorizontalItemLoaderWidget(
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

    @Json(name = "amount")
    val amount: Long?,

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
    val event: String?
) : WidgetFactory {

    /**
     * A new InfoHorizontalItem is built on every call to create.
     */
    override fun create() = InfoHorizontalItem(
        url = url,
        background1 = try {
            // Each colour follows the same rule: null stays null, a string Color.parseColor
            // rejects becomes null, and "#80FFFFFF" gives a half-transparent white int.
            background1?.let { Color.parseColor(it) }
        } catch (ignored: Exception) {
            null
        },
        background2 = try {
            // background2 is parsed separately from background1, so one may be null while the
            // other is set.
            background2?.let { Color.parseColor(it) }
        } catch (ignored: Exception) {
            null
        },
        image = image,
        imageTopRight = imageTopRight,
        title = title,
        subtitle = subtitle,
        textColor = try {
            // textColor goes through the same parse-or-null step, independent of the button
            // colours.
            textColor?.let { Color.parseColor(it) }
        } catch (ignored: Exception) {
            null
        },
        buttonText = buttonText,
        buttonTextColor = try {
            // buttonTextColor and buttonColor are each parsed on their own and fall back to null
            // on a string parseColor rejects.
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
