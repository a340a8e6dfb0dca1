/*
 * Converts Car to and from a JSON object with keys id, label and settings. The constructor gets
 * one delegate adapter per field type from the given Moshi instance, so Moshi must be able to
 * supply an adapter for Setting. fromJson reads the object once and keeps each recognised value in
 * a nullable local. It builds Car only after all three keys have been seen. toJson writes the same
 * three keys in a fixed order.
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
class CarJsonAdapter(moshi: Moshi) : JsonAdapter<Car>() {
    /**
     * The order here sets the indices selectName returns: 0 is id, 1 is label and 2 is settings,
     * matching the when branches below.
     */
    val options: Options = Options.of("id", "label", "settings")
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet<Annotation>(), "id")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "label")
    val settingsListAdapter: JsonAdapter<List<Setting>> = moshi.adapter(newParameterizedType(List::class.java, Setting::class.java), emptySet<Annotation>(), "settings")


    override fun fromJson(reader: JsonReader): Car {
        var _id: Int? = null
        var _label: String? = null
        var _settings: List<Setting>? = null
        reader.beginObject()
        // Keys may arrive in any order, and a repeated key overwrites the earlier value, so
        // {"id":1,"id":2,...} yields id 2.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    _id = intAdapter.fromJson(reader)
                    if (_id == null) {
                        throw unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    _label = stringAdapter.fromJson(reader)
                    if (_label == null) {
                        throw unexpectedNull("label", "label", reader)
                    }
                }
                2 -> {
                    _settings = settingsListAdapter.fromJson(reader)
                    if (_settings == null) {
                        throw unexpectedNull("settings", "settings", reader)
                    }
                }
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value must be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and triggers missingProperty here, after
        // the whole object has been consumed.
        val _this_ = Car(
            id = _id ?: throw missingProperty("id", "id", reader),
            label = _label ?: throw missingProperty("label", "label", reader),
            settings = _settings ?: throw missingProperty("settings", "settings", reader)
        )
        return _this_
    }

    override fun toJson(writer: JsonWriter, value: Car?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("settings")
        settingsListAdapter.toJson(writer, value.settings)
        writer.endObject()
    }

    override fun toString(): String = buildString(25) {
        append("GeneratedJsonAdapter(").append("Car").append(')')
    }
}
