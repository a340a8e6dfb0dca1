/*
 * Maps one PlateLite entry of the policy widget's plates list to and from a JSON object with seven
 * keys. Five of the keys are nested objects, and their adapters come from Moshi, so the
 * VehiclePlate, StatusLabel, PolicyOfferLite and ExtraOffers adapters resolved there handle those
 * sub-objects. fromJson collects the fields in any key order and builds the entry once the object
 * closes. toJson writes all seven keys in the order of the options table. The Moshi instance is
 * used only in the constructor.
 */
package ru.syredex.android.feed.widget.osago

import ru.syredex.android.feed.widget.base.WidgetButton
import ru.syredex.android.feed.widget.base.WidgetText
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OsagoPolicyItemLiteWidget_PlateLiteJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OsagoPolicyItemLiteWidget.PlateLite>() {
    /**
     * Positions 0 to 6 match the when branches in fromJson; for example, "extraOffers" at position
     * 5 goes to nullableExtraOffersAdapter.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("markModel", "vehiclePlate", "statusLabel", "button", "policyOfferLite", "extraOffers", "action")
    /**
     * The adapters are resolved once per instance, so each fromJson or toJson call reuses them
     * instead of looking them up again.
     */
    val nullableWidgetTextAdapter: JsonAdapter<WidgetText?> = moshi.adapter(WidgetText::class.java, emptySet(), "markModel")
    val nullableVehiclePlateAdapter: JsonAdapter<OsagoPolicyItemLiteWidget.VehiclePlate?> =
        moshi.adapter(OsagoPolicyItemLiteWidget.VehiclePlate::class.java, 
        emptySet(), "vehiclePlate")
    val nullableStatusLabelAdapter: JsonAdapter<OsagoPolicyItemLiteWidget.StatusLabel?> =
        moshi.adapter(OsagoPolicyItemLiteWidget.StatusLabel::class.java, emptySet(), "statusLabel")
    val nullableWidgetButtonAdapter: JsonAdapter<WidgetButton?> =
        moshi.adapter(WidgetButton::class.java, emptySet(), "button")
    val nullablePolicyOfferLiteAdapter: JsonAdapter<OsagoPolicyItemLiteWidget.PolicyOfferLite?> =
        moshi.adapter(OsagoPolicyItemLiteWidget.PolicyOfferLite::class.java, emptySet(), "policyOfferLite")
    val nullableExtraOffersAdapter: JsonAdapter<OsagoPolicyItemLiteWidget.ExtraOffers?> =
        moshi.adapter(OsagoPolicyItemLiteWidget.ExtraOffers::class.java, emptySet(), "extraOffers")
    /**
     * action is read as a plain string and passed on unchanged.
     */
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "action")

    override fun fromJson(reader: JsonReader): OsagoPolicyItemLiteWidget.PlateLite? {
        var markModel: WidgetText? = null
        var vehiclePlate: OsagoPolicyItemLiteWidget.VehiclePlate? = null
        var statusLabel: OsagoPolicyItemLiteWidget.StatusLabel? = null
        var button: WidgetButton? = null
        var policyOfferLite: OsagoPolicyItemLiteWidget.PolicyOfferLite? = null
        var extraOffers: OsagoPolicyItemLiteWidget.ExtraOffers? = null
        var action: String? = null

        // The reader must be at the start of an object; any other token makes beginObject throw.
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may come in any order. For {"action":"x","markModel":{...}}, branch 6 runs
            // first and branch 0 second, with the same result as the reverse order.
            when (reader.selectName(options)) {
                0 -> markModel = nullableWidgetTextAdapter.fromJson(reader)
                1 -> vehiclePlate = nullableVehiclePlateAdapter.fromJson(reader)
                2 -> statusLabel = nullableStatusLabelAdapter.fromJson(reader)
                3 -> button = nullableWidgetButtonAdapter.fromJson(reader)
                4 -> policyOfferLite = nullablePolicyOfferLiteAdapter.fromJson(reader)
                5 -> extraOffers = nullableExtraOffersAdapter.fromJson(reader)
                6 -> action = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys, such as fields added to the payload later, are skipped
                    // together with their values, so they do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields whose keys did not appear stay null in the built entry.
        return OsagoPolicyItemLiteWidget.PlateLite(
            markModel = markModel,
            vehiclePlate = vehiclePlate,
            statusLabel = statusLabel,
            button = button,
            policyOfferLite = policyOfferLite,
            extraOffers = extraOffers,
            action = action
        )
    }

    override fun toJson(writer: JsonWriter, value: OsagoPolicyItemLiteWidget.PlateLite?) {
        // Null is refused here; nullSafe() turns the null into a JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys come out in a fixed order, so output for the same value is the same every time.
        writer.beginObject()
        writer.name("markModel")
        nullableWidgetTextAdapter.toJson(writer, value.markModel)
        writer.name("vehiclePlate")
        nullableVehiclePlateAdapter.toJson(writer, value.vehiclePlate)
        writer.name("statusLabel")
        nullableStatusLabelAdapter.toJson(writer, value.statusLabel)
        writer.name("button")
        nullableWidgetButtonAdapter.toJson(writer, value.button)
        writer.name("policyOfferLite")
        nullablePolicyOfferLiteAdapter.toJson(writer, value.policyOfferLite)
        writer.name("extraOffers")
        nullableExtraOffersAdapter.toJson(writer, value.extraOffers)
        writer.name("action")
        nullableStringAdapter.toJson(writer, value.action)
        writer.endObject()
    }

    override fun toString(): String {
        // 21 + 35 + 1 = 57 characters, the exact length of the string built below.
        return buildString(57) {
            append("GeneratedJsonAdapter(")
            append("OsagoPolicyItemLiteWidget.PlateLite")
            append(')') 
        }
    }
}
