/*
 * Converts Notifications to and from a JSON object holding two arrays, cars and common. Each array
 * is handled by a list adapter that Moshi provides for its element type, so decoding passes into
 * the Car and Common adapters. fromJson fills two nullable locals, ignores other keys, and fails
 * if either array is absent or null. toJson writes cars and then common.
 */
package ru.syredex.android.osago.notifications.settings.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@Suppress("unused", "FunctionName")
class NotificationsJsonAdapter(moshi: Moshi) : JsonAdapter<Notifications>() {
    val options: Options = Options.of("cars", "common")
    /**
     * Both list adapters are resolved once, when this object is built, and reused for every
     * fromJson and toJson call.
     */
    val carListAdapter: JsonAdapter<List<Car>> = moshi.adapter(newParameterizedType(List::class.java, Car::class.java), emptySet<Annotation>(), "cars")
    val commonListAdapter: JsonAdapter<List<Common>> = moshi.adapter(newParameterizedType(List::class.java, Common::class.java), emptySet<Annotation>(), "common")


    override fun fromJson(reader: JsonReader): Notifications {
        var _cars: List<Car>? = null
        var _common: List<Common>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    _cars = carListAdapter.fromJson(reader)
                    if (_cars == null) {
                        throw unexpectedNull("cars", "cars", reader)
                    }
                }
                1 -> {
                    _common = commonListAdapter.fromJson(reader)
                    if (_common == null) {
                        throw unexpectedNull("common", "common", reader)
                    }
                }
                -1 -> {
                    // Skipping both the name and the value lets the object carry extra keys
                    // without breaking this parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A present but empty cars array is accepted, and only a missing key throws; for example
        // {"common":[]} fails with missingProperty for cars.
        val _this_ = Notifications(
            cars = _cars ?: throw missingProperty("cars", "cars", reader),
            common = _common ?: throw missingProperty("common", "common", reader)
        )
        return _this_
    }

    override fun toJson(writer: JsonWriter, value: Notifications?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cars")
        carListAdapter.toJson(writer, value.cars)
        writer.name("common")
        commonListAdapter.toJson(writer, value.common)
        writer.endObject()
    }

    /**
     * 35 is the exact length: 21 prefix characters, 13 for Notifications and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("Notifications").append(')')
    }
}
