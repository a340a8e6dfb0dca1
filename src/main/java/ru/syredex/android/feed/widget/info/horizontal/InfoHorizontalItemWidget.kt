/*
 * Holds one horizontal info item as read from JSON, with its colours still as strings, and turns
 * it into an InfoHorizontalItemVO for display. Moshi builds instances through
 * InfoHorizontalItemWidgetJsonAdapter. supply() then parses each colour string into a colour int,
 * and copies every other field unchanged.
 */
package ru.syredex.android.feed.widget.info.horizontal

import android.graphics.Color
import unnamed.GridWidgetItem
import unnamed.InfoHorizontalItemVO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.ValueSupplier2

/**
 * With generateAdapter = true, Moshi finds InfoHorizontalItemWidgetJsonAdapter for this class by
 * name. title and action are the only non-null properties, so JSON that lacks either of them
 * cannot be parsed.
 */
@JsonClass(generateAdapter = true)
internal data class InfoHorizontalItemWidget(

    @Json(name = "background1")
    val background1: String?,

    @Json(name = "background2")
    val background2: String?,

    @Json(name = "image")
    val image: String?,

    @Json(name = "imageTopRight")
    val imageTopRight: String?,

    @Json(name = "title")
    val title: String,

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
    val action: String,

    @Json(name = "event")
    val event: String?

) : GridWidgetItem, ValueSupplier2<InfoHorizontalItemVO> {

    /**
     * Color.parseColor throws on text it cannot read, and each catch turns that into null, so a
     * bad colour leaves that colour unset instead of failing the item. For example, "#FF0000"
     * becomes an int, while "#12" becomes null. The last constructor argument is passed by
     * position as null.
     */
    override fun supply(): InfoHorizontalItemVO = InfoHorizontalItemVO(
        background1 = background1?.let { try { Color.parseColor(it) } catch (e: Exception) { null } },
        background2 = background2?.let { try { Color.parseColor(it) } catch (e: Exception) { null } },
        image = image,
        imageTopRight = imageTopRight,
        title = title,
        subtitle = subtitle,
        amount = amount,
        textColor = textColor?.let { try { Color.parseColor(it) } catch (e: Exception) { null } },
        buttonText = buttonText,
        buttonTextColor = buttonTextColor?.let { try { Color.parseColor(it) } catch (e: Exception) { null } },
        buttonColor = buttonColor?.let { try { Color.parseColor(it) } catch (e: Exception) { null } },
        buttonAction = buttonAction,
        action = action,
        event = event,
        null
    )

}
