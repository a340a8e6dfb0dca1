package ru.syredex.android.feed.widget.osago

import ru.syredex.android.feed.widget.base.WidgetButton
import ru.syredex.android.feed.widget.base.WidgetText
import unnamed.GridWidgetItem
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json as JsonName
import unnamed.OsagoPolicyItemVO
import unnamed.ValueSupplier2

/**
 * Every property is nullable, so a feed payload may leave out any field; code reading this widget
 * has to handle null for each one.
 */
@JsonClass(generateAdapter = true)
data class OsagoPolicyItemWidget(
    @JsonName(name = "title")
    val title: WidgetText?,

    @JsonName(name = "secondTitle")
    val secondTitle: WidgetText?,

    @JsonName(name = "imageTopLeft")
    val imageTopLeft: String?,

    @JsonName(name = "plates")
    val plates: List<Plate>?,

    @JsonName(name = "backgroundColor")
    val backgroundColor: String?,

    @JsonName(name = "showSettingsIcon")
    val showSettingsIcon: Boolean?,

    @JsonName(name = "showCloseWidgetIcon")
    val showCloseWidgetIcon: Boolean?,

    @JsonName(name = "showAddCarPolicyIcon")
    val showAddCarPolicyIcon: Boolean?,

    @JsonName(name = "eventCloseWidgetClicked")
    val eventCloseWidgetClicked: String?,

    @JsonName(name = "eventWidgetShown")
    val eventWidgetShown: String?,

    @JsonName(name = "event")
    val event: String?
) : GridWidgetItem, ValueSupplier2<Any> {
    /**
     * Maps field for field into OsagoPolicyItemVO. A field added to this class has to be added to
     * this mapping too, or it is read from the payload but never reaches the VO.
     */
    override fun supply(): Any = OsagoPolicyItemVO(
        title = title,
        secondTitle = secondTitle,
        imageTopLeft = imageTopLeft,
        plates = plates,
        backgroundColor = backgroundColor,
        isShowSettingsIcon = showSettingsIcon,
        isShowCloseWidgetIcon = showCloseWidgetIcon,
        isShowAddCarPolicyIcon = showAddCarPolicyIcon,
        eventCloseWidgetClicked = eventCloseWidgetClicked,
        eventWidgetShown = eventWidgetShown,
        event = event
    )

    /**
     * One entry of plates. Each color arrives as an unparsed string; the selected colors sit
     * beside the normal backgroundColor for the selected state.
     */
    @JsonClass(generateAdapter = true)
    data class Plate(
        @JsonName(name = "number")
        val number: WidgetText?,

        @JsonName(name = "region")
        val region: WidgetText?,

        @JsonName(name = "imageTopRight")
        val imageTopRight: String?,

        @JsonName(name = "imageCenter")
        val imageCenter: String?,

        @JsonName(name = "backgroundColor")
        val backgroundColor: String?,

        @JsonName(name = "selectedBackgroundColor")
        val selectedBackgroundColor: String?,

        @JsonName(name = "selectedTextColor")
        val selectedTextColor: String?,

        @JsonName(name = "action")
        val action: String?,

        @JsonName(name = "content")
        val content: PlateContent?,

        @JsonName(name = "eventPlateClicked")
        val eventPlateClicked: String?,
    )

    /**
     * Content for a single plate, nested in Plate.content. policyOffers may be null or empty, so
     * neither case can be treated as an error.
     */
    @JsonClass(generateAdapter = true)
    data class PlateContent(
        @JsonName(name = "platesComment")
        val platesComment: WidgetText?,

        @JsonName(name = "policyNumber")
        val policyNumber: WidgetText?,

        @JsonName(name = "policyNumberComment")
        val policyNumberComment: WidgetText?,

        @JsonName(name = "showPolicyInfoIcon")
        val showPolicyInfoIcon: Boolean?,

        @JsonName(name = "infoTitle")
        val infoTitle: WidgetText?,

        @JsonName(name = "infoText")
        val infoText: WidgetText?,

        @JsonName(name = "infoImage")
        val infoImage: String?,

        @JsonName(name = "policyOffers")
        val policyOffers: List<PolicyOffer>?,

        @JsonName(name = "bigPolicyImage")
        val bigPolicyImage: String?,

        @JsonName(name = "button")
        val button: WidgetButton?,

        @JsonName(name = "eventPolicyInfoClicked")
        val eventPolicyInfoClicked: String?,
    )

    /**
     * One entry of PlateContent.policyOffers, holding its own button, action and colors.
     */
    @JsonClass(generateAdapter = true)
    data class PolicyOffer(
        @JsonName(name = "titleImage")
        val titleImage: String?,

        @JsonName(name = "subtitle")
        val subtitle: WidgetText?,

        @JsonName(name = "button")
        val button: WidgetButton?,

        @JsonName(name = "imageTopRight")
        val imageTopRight: String?,

        @JsonName(name = "backgroundColor")
        val backgroundColor: String?,

        @JsonName(name = "action")
        val action: String?,
    )
}
