/*
 * Holds one card's content as decoded from JSON: 25 strings, of which title, amount and action are
 * required and the rest may be null. Color fields stay raw strings here. supply maps the widget
 * onto a CardItemVO, converting those strings with toColor and copying the rest. A new field
 * therefore needs a property, a matching JSON key and an argument in supply.
 */
package ru.syredex.android.feed.widget.card

import unnamed.CardItemVO
import unnamed.GridWidgetItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.ValueSupplier2
import unnamed.toColor

@JsonClass(generateAdapter = true)
data class CardItemWidget(
    @Json(name = "background1") val background1: String?,
    @Json(name = "background2") val background2: String?,
    @Json(name = "iconImage") val iconImage: String?,
    @Json(name = "title") val title: String,
    @Json(name = "titleColor") val titleColor: String?,
    @Json(name = "uinText") val uinText: String?,
    @Json(name = "uinTextColor") val uinTextColor: String?,
    @Json(name = "uinBackgroundColor") val uinBackgroundColor: String?,
    @Json(name = "date") val date: String?,
    @Json(name = "dateColor") val dateColor: String?,
    @Json(name = "photoImage") val photoImage: String?,
    @Json(name = "subtitle") val subtitle: String?,
    @Json(name = "subtitleColor") val subtitleColor: String?,
    @Json(name = "discountDate") val discountDate: String?,
    @Json(name = "discountPercent") val discountPercent: String?,
    @Json(name = "feeText") val feeText: String?,
    @Json(name = "amount") val amount: String,
    @Json(name = "amountColor") val amountColor: String?,
    @Json(name = "buttonText") val buttonText: String?,
    @Json(name = "buttonTextColor") val buttonTextColor: String?,
    @Json(name = "buttonColor") val buttonColor: String?,
    @Json(name = "buttonAction") val buttonAction: String?,
    @Json(name = "buttonBackgroundColor") val buttonBackgroundColor: String?,
    @Json(name = "event") val event: String?,
    @Json(name = "action") val action: String,
) : GridWidgetItem, ValueSupplier2<CardItemVO> {

    // Each *Color string goes through toColor, and text fields pass through unchanged.
    override fun supply(): CardItemVO {
        // toColor is called directly on nullable strings, so it must be an extension that accepts
        // a null receiver. Every argument is passed by name, so reordering CardItemVO's parameters
        // cannot swap values between fields.
        return CardItemVO(
            background1 = background1.toColor(),
            background2 = background2.toColor(),
            iconImage = iconImage,
            title = title,
            titleColor = titleColor.toColor(),
            uinText = uinText,
            uinTextColor = uinTextColor.toColor(),
            uinBackgroundColor = uinBackgroundColor.toColor(),
            date = date,
            dateColor = dateColor.toColor(),
            photoImage = photoImage,
            subtitle = subtitle,
            subtitleColor = subtitleColor.toColor(),
            discountDate = discountDate,
            discountPercent = discountPercent,
            feeText = feeText,
            amount = amount,
            amountColor = amountColor.toColor(),
            buttonText = buttonText,
            buttonTextColor = buttonTextColor.toColor(),
            buttonColor = buttonColor.toColor(),
            buttonAction = buttonAction,
            buttonBackgroundColor = buttonBackgroundColor.toColor(),
            event = event,
            action = action
        )
    }
}
