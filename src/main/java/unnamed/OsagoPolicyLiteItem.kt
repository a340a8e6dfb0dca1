/*
 * Holds display data for a lite OSAGO policy widget: a header with titles and image, plus a list
 * of plates, each with its mark/model, plate, status label, button, offer and extra offers. Every
 * field is nullable, so consumers must handle absent values.
 */
package unnamed

import ru.syredex.android.feed.widget.base.WidgetButton
import ru.syredex.android.feed.widget.base.WidgetText

data class OsagoPolicyLiteItemVO(
    val title: WidgetText?,
    val secondTitle: WidgetText?,
    val imageTopLeft: String?,
    val plates: List<PlateLite>?,
    override val event: String?,
) : HasEvent {

    /**
     * One entry of plates; its action string is separate from the button and from the item-level
     * event.
     */
    data class PlateLite(
        val markModel: WidgetText?,
        val vehiclePlate: VehiclePlate?,
        val statusLabel: StatusLabel?,
        val button: WidgetButton?,
        val policyOfferLite: PolicyOfferLite?,
        val extraOffers: ExtraOffers?,
        val action: String?,
    ) {
        /**
         * showDelimiter is nullable, so an absent value differs from false.
         */
        data class VehiclePlate(
            val number: WidgetText?,
            val region: WidgetText?,
            val backgroundColor: String?,
            val delimiterColor: String?,
            val showDelimiter: Boolean?,
        )

        data class StatusLabel(
            val text: WidgetText?,
            val backgroundColor: String?,
        )

        data class PolicyOfferLite(
            val image: String?,
            val text: WidgetText?,
            val backgroundColor: String?,
            val arrowColor: String?,
        )

        data class ExtraOffers(
            val text: WidgetText?,
            val backgroundColor: String?,
        )
    }
}
