/*
 * Holds a widget with titles, an image, a list of plates and an event, parsed from JSON, and turns
 * it into an OsagoPolicyLiteItem value object through supply. Every property, down to the nested
 * plate parts, is nullable, so a missing key or a JSON null leaves that part null instead of
 * failing. supply copies the tree level by level: the widget, each plate, then each plate's
 * vehicle plate, status label, offer and extra offers.
 */
package ru.syredex.android.feed.widget.osago

import ru.syredex.android.feed.widget.base.WidgetButton
import ru.syredex.android.feed.widget.base.WidgetText
import unnamed.GridWidgetItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.OsagoPolicyLiteItemVO as OsagoPolicyLiteItem
import unnamed.ValueSupplier2

@JsonClass(generateAdapter = true)
data class OsagoPolicyItemLiteWidget(
    @Json(name = "title") val title: WidgetText?,
    @Json(name = "secondTitle") val secondTitle: WidgetText?,
    @Json(name = "imageTopLeft") val imageTopLeft: String?,
    @Json(name = "plates") val plates: List<PlateLite>?,
    @Json(name = "event") val event: String?,
) : GridWidgetItem, ValueSupplier2<Any> {

    /**
     * A null plates list stays null, an empty one maps to an empty list, and plate order is kept
     * because map walks the list in order.
     */
    override fun supply(): Any = OsagoPolicyLiteItem(
        title = this@OsagoPolicyItemLiteWidget.title,
        secondTitle = this@OsagoPolicyItemLiteWidget.secondTitle,
        imageTopLeft = this@OsagoPolicyItemLiteWidget.imageTopLeft,
        plates = this@OsagoPolicyItemLiteWidget.plates?.map {
            // Here it is the source plate; inside each let below it is rebound to the nested part,
            // so plate fields cannot be read as it there. button and action are passed through
            // without conversion.
            OsagoPolicyLiteItem.PlateLite(
                markModel = it.markModel,
                vehiclePlate = it.vehiclePlate?.let {
                    // A null vehiclePlate skips this constructor and stays null; the other three
                    // nested parts behave the same way.
                    OsagoPolicyLiteItem.PlateLite.VehiclePlate(
                        number = it.number,
                        region = it.region,
                        backgroundColor = it.backgroundColor,
                        delimiterColor = it.delimiterColor,
                        showDelimiter = it.showDelimiter
                    )
                },
                statusLabel = it.statusLabel?.let {
                    OsagoPolicyLiteItem.PlateLite.StatusLabel(
                        text = it.text,
                        backgroundColor = it.backgroundColor
                    )
                },
                button = it.button,
                policyOfferLite = it.policyOfferLite?.let {
                    OsagoPolicyLiteItem.PlateLite.PolicyOfferLite(
                        image = it.image,
                        text = it.text,
                        backgroundColor = it.backgroundColor,
                        arrowColor = it.arrowColor
                    )
                },
                extraOffers = it.extraOffers?.let {
                    OsagoPolicyLiteItem.PlateLite.ExtraOffers(
                        text = it.text,
                        backgroundColor = it.backgroundColor
                    )
                },
                action = it.action
            )
        },
        event = this@OsagoPolicyItemLiteWidget.event,
    )

    /**
     * One plate entry; any of its parts may be absent in JSON, and each absent part becomes null.
     */
    @JsonClass(generateAdapter = true)
    data class PlateLite(
        @Json(name = "markModel") val markModel: WidgetText?,
        @Json(name = "vehiclePlate") val vehiclePlate: VehiclePlate?,
        @Json(name = "statusLabel") val statusLabel: StatusLabel?,
        @Json(name = "button") val button: WidgetButton?,
        @Json(name = "policyOfferLite") val policyOfferLite: PolicyOfferLite?,
        @Json(name = "extraOffers") val extraOffers: ExtraOffers?,
        @Json(name = "action") val action: String?,
    )

    /**
     * Text and background color of a plate's extra offers, copied one-to-one into ExtraOffers of
     * the value object.
     */
    @JsonClass(generateAdapter = true)
    data class ExtraOffers(
        @Json(name = "text") val text: WidgetText?,
        @Json(name = "backgroundColor") val backgroundColor: String?,
    )

    /**
     * Image, text and two colors of a plate's offer, copied one-to-one by supply.
     */
    @JsonClass(generateAdapter = true)
    data class PolicyOfferLite(
        @Json(name = "image") val image: String?,
        @Json(name = "text") val text: WidgetText?,
        @Json(name = "backgroundColor") val backgroundColor: String?,
        @Json(name = "arrowColor") val arrowColor: String?,
    )

    @JsonClass(generateAdapter = true)
    data class StatusLabel(
        @Json(name = "text") val text: WidgetText?,
        @Json(name = "backgroundColor") val backgroundColor: String?,
    )

    /**
     * showDelimiter is a Boolean?, so an absent key yields null, not false, and supply passes that
     * null through unchanged.
     */
    @JsonClass(generateAdapter = true)
    data class VehiclePlate(
        @Json(name = "number") val number: WidgetText?,
        @Json(name = "region") val region: WidgetText?,
        @Json(name = "backgroundColor") val backgroundColor: String?,
        @Json(name = "delimiterColor") val delimiterColor: String?,
        @Json(name = "showDelimiter") val showDelimiter: Boolean?,
    )

}
