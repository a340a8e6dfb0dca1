/*
 * Maps PolicyStatusItem to and from a JSON object with eight keys. Two delegates are shared across
 * fields: a strict String adapter for the five required keys and a nullable one for title,
 * subtitle and image. fromJson gathers values into locals as keys arrive in any order, then checks
 * the required ones once the object is closed. toJson writes all eight keys in declaration order.
 */
package ru.syredex.android.policy.status.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PolicyStatusItemJsonAdapter(moshi: Moshi) : JsonAdapter<PolicyStatusItem>() {
    /**
     * Index order here, 0 for carPlate through 7 for eventClick, is what the when branches in
     * fromJson rely on, so reordering one without the other mixes up fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("carPlate", "status", "title",
        "subtitle", "image", "action", "eventShow", "eventClick")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "carPlate")

    /**
     * The field name passed here only labels lookup errors; the same delegate serves title,
     * subtitle and image.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("PolicyStatusItem").append(')') }

    override fun fromJson(reader: JsonReader): PolicyStatusItem {
        var carPlate: String? = null
        var status: String? = null
        var title: String? = null
        var subtitle: String? = null
        var image: String? = null
        var action: String? = null
        var eventShow: String? = null
        var eventClick: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key throws unexpectedNull at once, with the
                // reader's path in the message.
                0 -> carPlate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carPlate",
                    "carPlate", reader)
                1 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                    "status", reader)
                // For the optional keys, null and absence both end as null and raise no error.
                2 -> title = nullableStringAdapter.fromJson(reader)
                3 -> subtitle = nullableStringAdapter.fromJson(reader)
                4 -> image = nullableStringAdapter.fromJson(reader)
                5 -> action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action",
                    "action", reader)
                6 -> eventShow = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("eventShow", "eventShow", reader)
                7 -> eventClick = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("eventClick", "eventClick", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with carPlate, status, action and eventShow but no eventClick reaches
        // this point and throws missingProperty for eventClick, while title, subtitle and image
        // default to null.
        return PolicyStatusItem(
            carPlate = carPlate ?: throw Util.missingProperty("carPlate", "carPlate", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            title = title,
            subtitle = subtitle,
            image = image,
            action = action ?: throw Util.missingProperty("action", "action", reader),
            eventShow = eventShow ?: throw Util.missingProperty("eventShow", "eventShow", reader),
            eventClick = eventClick ?: throw Util.missingProperty("eventClick", "eventClick",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PolicyStatusItem?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("carPlate")
        stringAdapter.toJson(writer, value.carPlate)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("title")
        // Null optional values go to the writer as JSON null, and whether the name is kept depends
        // on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value.image)
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.name("eventShow")
        stringAdapter.toJson(writer, value.eventShow)
        writer.name("eventClick")
        stringAdapter.toJson(writer, value.eventClick)
        writer.endObject()
    }
}
