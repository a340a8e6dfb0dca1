/*
 * Describes a policy widget parsed from JSON by Moshi and converted for display. The outer class
 * holds header texts, colours, icon flags and event strings, and it owns a list of Plate entries.
 * Each Plate can carry a PlateContent, and each PlateContent can carry a list of PolicyOffer
 * entries. Nothing is transformed while parsing; supply() then copies the top-level values
 * unchanged into a view object.
 */
package ru.syredex.android.feed.widget.osago

import ru.syredex.android.feed.widget.base.WidgetButton
import ru.syredex.android.feed.widget.base.WidgetText
import unnamed.GridWidgetItem
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import unnamed.OsagoPolicyItemVO
import unnamed.ValueSupplier2

@JsonClass(generateAdapter = true)
data class OsagoPolicyItemWidget(
    @Json(name = "title")
    val title: WidgetText?,

    @Json(name = "secondTitle")
    val secondTitle: WidgetText?,

    @Json(name = "imageTopLeft")
    val imageTopLeft: String?,

    @Json(name = "plates")
    val plates: List<Plate>?,

    @Json(name = "backgroundColor")
    val backgroundColor: String?,

    @Json(name = "showSettingsIcon")
    val showSettingsIcon: Boolean?,

    @Json(name = "showCloseWidgetIcon")
    val showCloseWidgetIcon: Boolean?,

    @Json(name = "showAddCarPolicyIcon")
    val showAddCarPolicyIcon: Boolean?,

    @Json(name = "eventCloseWidgetClicked")
    val eventCloseWidgetClicked: String?,

    @Json(name = "eventWidgetShown")
    val eventWidgetShown: String?,

    @Json(name = "event")
    val event: String?
) : GridWidgetItem, ValueSupplier2<Any> {
    /**
     * Passes each field straight through, renaming only the three show flags to their isShow
     * parameters. The plates list is handed over as the same reference, still holding parsed Plate
     * objects, and a null flag stays null rather than becoming false.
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
     * A single entry in the plates list, with normal and selected colours, its own action and
     * click event, and optional detail content.
     */
    @JsonClass(generateAdapter = true)
    data class Plate(
        @Json(name = "number")
        val number: WidgetText?,

        @Json(name = "region")
        val region: WidgetText?,

        @Json(name = "imageTopRight")
        val imageTopRight: String?,

        @Json(name = "imageCenter")
        val imageCenter: String?,

        @Json(name = "backgroundColor")
        val backgroundColor: String?,

        @Json(name = "selectedBackgroundColor")
        val selectedBackgroundColor: String?,

        @Json(name = "selectedTextColor")
        val selectedTextColor: String?,

        @Json(name = "action")
        val action: String?,

        @Json(name = "content")
        val content: PlateContent?,

        @Json(name = "eventPlateClicked")
        val eventPlateClicked: String?,
    )

    /**
     * Detail for one plate, holding texts about the policy, an info block and any offers.
     */
    @JsonClass(generateAdapter = true)
    data class PlateContent(
        @Json(name = "platesComment")
        val platesComment: WidgetText?,

        @Json(name = "policyNumber")
        val policyNumber: WidgetText?,

        @Json(name = "policyNumberComment")
        val policyNumberComment: WidgetText?,

        @Json(name = "showPolicyInfoIcon")
        val showPolicyInfoIcon: Boolean?,

        @Json(name = "infoTitle")
        val infoTitle: WidgetText?,

        @Json(name = "infoText")
        val infoText: WidgetText?,

        @Json(name = "infoImage")
        val infoImage: String?,

        @Json(name = "policyOffers")
        val policyOffers: List<PolicyOffer>?,

        @Json(name = "bigPolicyImage")
        val bigPolicyImage: String?,

        @Json(name = "button")
        val button: WidgetButton?,

        @Json(name = "eventPolicyInfoClicked")
        val eventPolicyInfoClicked: String?,
    )

    /**
     * One offer shown inside a plate's content, with its own button and action.
     */
    @JsonClass(generateAdapter = true)
    data class PolicyOffer(
        @Json(name = "titleImage")
        val titleImage: String?,

        @Json(name = "subtitle")
        val subtitle: WidgetText?,

        @Json(name = "button")
        val button: WidgetButton?,

        @Json(name = "imageTopRight")
        val imageTopRight: String?,

        @Json(name = "backgroundColor")
        val backgroundColor: String?,

        @Json(name = "action")
        val action: String?,
    )
}
