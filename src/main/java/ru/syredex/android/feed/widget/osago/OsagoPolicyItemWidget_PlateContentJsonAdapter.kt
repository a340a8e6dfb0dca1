/*
 * Reads and writes OsagoPolicyItemWidget.PlateContent as a JSON object with eleven keys through
 * Moshi. It combines WidgetText, Boolean, String, a PolicyOffer list and WidgetButton adapters,
 * each taken from the supplied Moshi once when the object is built. fromJson matches every key by
 * its position in options, stores the value in a nullable local and builds PlateContent at the
 * end. Keys it does not know are skipped. toJson mirrors the same key list in the same order, so
 * one JSON shape is used for both directions.
 */
package ru.syredex.android.feed.widget.osago

import ru.syredex.android.feed.widget.base.WidgetButton
import ru.syredex.android.feed.widget.base.WidgetText

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import unnamed.Logger3
import com.squareup.moshi.Moshi
import unnamed.StringUtils3
import com.squareup.moshi.Types

class OsagoPolicyItemWidget_PlateContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OsagoPolicyItemWidget.PlateContent>() {

    /**
     * The index of each key is the case number in fromJson: "platesComment" is 0, "policyNumber"
     * is 1 and "eventPolicyInfoClicked" is 10. This list and the when branches must change
     * together.
     */
    val options = JsonReader.Options.of(
        "platesComment",
        "policyNumber",
        "policyNumberComment",
        "showPolicyInfoIcon",
        "infoTitle",
        "infoText",
        "infoImage",
        "policyOffers",
        "bigPolicyImage",
        "button",
        "eventPolicyInfoClicked"
    )

    /**
     * This WidgetText adapter is reused for five text fields: platesComment, policyNumber,
     * policyNumberComment, infoTitle and infoText.
     */
    val textAdapter = moshi.adapter<WidgetText>(WidgetText::class.java, emptySet(), "platesComment")
    val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(), "showPolicyInfoIcon")
    val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "infoImage")
    /**
     * The element type is built with Types.newParameterizedType so Moshi can resolve a
     * List<PolicyOffer> adapter. The elements are read by whatever adapter Moshi holds for
     * PolicyOffer.
     */
    val policyOffersAdapter = moshi.adapter<List<OsagoPolicyItemWidget.PolicyOffer>>(
        Types.newParameterizedType(List::class.java, OsagoPolicyItemWidget.PolicyOffer::class.java),
        emptySet(),
        "policyOffers"
    )
    val buttonAdapter = moshi.adapter<WidgetButton>(WidgetButton::class.java, emptySet(), "button")

    override fun toString(): String =
        StringUtils3.createBuilder(56, "GeneratedJsonAdapter(OsagoPolicyItemWidget.PlateContent)")

    /**
     * There is no required key. Absent keys leave null in the matching constructor argument, and a
     * repeated key keeps its last value. Input such as {"button":{...}} yields PlateContent with
     * only button set.
     */
    override fun fromJson(reader: JsonReader): OsagoPolicyItemWidget.PlateContent {
        var platesComment: WidgetText? = null
        var policyNumber: WidgetText? = null
        var policyNumberComment: WidgetText? = null
        var showPolicyInfoIcon: Boolean? = null
        var infoTitle: WidgetText? = null
        var infoText: WidgetText? = null
        var infoImage: String? = null
        var policyOffers: List<OsagoPolicyItemWidget.PolicyOffer>? = null
        var bigPolicyImage: String? = null
        var button: WidgetButton? = null
        var eventPolicyInfoClicked: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // The index picks the target local. For example, "showPolicyInfoIcon" returns 3 and is
            // read as a Boolean, while "infoImage" returns 6 and is read as a String.
            when (reader.selectName(options)) {
                0 -> platesComment = textAdapter.fromJson(reader)
                1 -> policyNumber = textAdapter.fromJson(reader)
                2 -> policyNumberComment = textAdapter.fromJson(reader)
                3 -> showPolicyInfoIcon = booleanAdapter.fromJson(reader)
                4 -> infoTitle = textAdapter.fromJson(reader)
                5 -> infoText = textAdapter.fromJson(reader)
                6 -> infoImage = stringAdapter.fromJson(reader)
                7 -> policyOffers = policyOffersAdapter.fromJson(reader)
                8 -> bigPolicyImage = stringAdapter.fromJson(reader)
                9 -> button = buttonAdapter.fromJson(reader)
                10 -> eventPolicyInfoClicked = stringAdapter.fromJson(reader)
                -1 -> {
                    // For an unlisted key, the name and then its whole value, including any nested
                    // object or array, are consumed so the loop can continue at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Ends the object that beginObject opened; the reader must be at its closing brace.
        reader.endObject()

        return OsagoPolicyItemWidget.PlateContent(
            platesComment = platesComment,
            policyNumber = policyNumber,
            policyNumberComment = policyNumberComment,
            showPolicyInfoIcon = showPolicyInfoIcon,
            infoTitle = infoTitle,
            infoText = infoText,
            infoImage = infoImage,
            policyOffers = policyOffers,
            bigPolicyImage = bigPolicyImage,
            button = button,
            eventPolicyInfoClicked = eventPolicyInfoClicked
        )
    }

    override fun toJson(writer: JsonWriter, value: OsagoPolicyItemWidget.PlateContent?) {
        // A null PlateContent is only reported through Logger3, and the method returns without
        // touching the writer.
        if (value == null) {
            Logger3.reportNullValue("value was null! Wrap in .nullSafe() to write nullable values.")
            return
        }
        // The eleven keys are emitted in the same order as options, each followed by the value its
        // adapter writes.
        writer.beginObject()
        writer.name("platesComment")
        textAdapter.toJson(writer, value.platesComment)
        writer.name("policyNumber")
        textAdapter.toJson(writer, value.policyNumber)
        writer.name("policyNumberComment")
        textAdapter.toJson(writer, value.policyNumberComment)
        writer.name("showPolicyInfoIcon")
        booleanAdapter.toJson(writer, value.showPolicyInfoIcon)
        writer.name("infoTitle")
        textAdapter.toJson(writer, value.infoTitle)
        writer.name("infoText")
        textAdapter.toJson(writer, value.infoText)
        writer.name("infoImage")
        stringAdapter.toJson(writer, value.infoImage)
        writer.name("policyOffers")
        policyOffersAdapter.toJson(writer, value.policyOffers)
        writer.name("bigPolicyImage")
        stringAdapter.toJson(writer, value.bigPolicyImage)
        writer.name("button")
        buttonAdapter.toJson(writer, value.button)
        writer.name("eventPolicyInfoClicked")
        stringAdapter.toJson(writer, value.eventPolicyInfoClicked)
        writer.endObject()
    }
}
