/*
 * Turns a feed widget item read from JSON into the InfoItemVO that is used to display it. Moshi
 * fills the constructor properties, and supply() then converts the five color strings into Android
 * color ints. All other values pass through unchanged.
 */
package ru.syredex.android.feed.widget.info

import android.graphics.Color
import unnamed.InfoItemVO
import unnamed.GridWidgetItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.ValueSupplier2

/**
 * title and action are the only non-null properties, so a JSON object without either of them fails
 * to parse. Every other property may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class InfoItemWidget(
    @Json(name = "background1") val background1: String?,
    @Json(name = "background2") val background2: String?,
    @Json(name = "image") val image: String?,
    @Json(name = "imageTopRight") val imageTopRight: String?,
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String?,
    @Json(name = "amount") val amount: Long?,
    @Json(name = "textColor") val textColor: String?,
    @Json(name = "buttonText") val buttonText: String?,
    @Json(name = "buttonTextColor") val buttonTextColor: String?,
    @Json(name = "buttonColor") val buttonColor: String?,
    @Json(name = "buttonAction") val buttonAction: String?,
    @Json(name = "action") val action: String,
    @Json(name = "event") val event: String?
) : GridWidgetItem, ValueSupplier2<InfoItemVO> {

    /**
     * Each color string is parsed on its own. A null string, or one that Color.parseColor rejects,
     * becomes a null color instead of failing the whole item. For example, "#FF0000" gives
     * 0xFFFF0000 (-65536), and an unparseable value gives null.
     */
    override fun supply(): InfoItemVO {
        val background1SwatchColor = background1?.let { try { Color.parseColor(it) } catch (e: Exception) { null } }
        val background2SwatchColor = background2?.let { try { Color.parseColor(it) } catch (e: Exception) { null } }
        val textSwatchColor = textColor?.let { try { Color.parseColor(it) } catch (e: Exception) { null } }
        val buttonTextSwatchColor = buttonTextColor?.let { try { Color.parseColor(it) } catch (e: Exception) { null } }
        val buttonSwatchColor = buttonColor?.let { try { Color.parseColor(it) } catch (e: Exception) { null } }

        // Some properties are renamed on the way: image becomes imageUrl, imageTopRight becomes
        // extraImageUrl and action becomes primaryAction. badge is always null here.
        return InfoItemVO(
            backgroundImageColor1 = background1SwatchColor,
            backgroundImageColor2 = background2SwatchColor,
            imageUrl = image,
            extraImageUrl = imageTopRight,
            title = title,
            subtitle = subtitle,
            amount = amount,
            textColor = textSwatchColor,
            buttonText = buttonText,
            buttonTextColor = buttonTextSwatchColor,
            buttonColor = buttonSwatchColor,
            buttonAction = buttonAction,
            primaryAction = action,
            event = event,
            badge = null
        )
    }

}
