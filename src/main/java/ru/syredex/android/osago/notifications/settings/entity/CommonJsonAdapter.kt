/*
 * Converts Common to and from a JSON object with keys data, description and label. The adapter for
 * data comes from Moshi through a parameterized List<Data> type, so Moshi's Data adapter decodes
 * each element. The description and label fields share one string adapter. fromJson collects each
 * value into a nullable local and builds Common only once every key has been seen. toJson writes
 * the keys in that same order.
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
class CommonJsonAdapter(moshi: Moshi) : JsonAdapter<Common>() {
    val options: Options = Options.of("data", "description", "label")
    /**
     * newParameterizedType keeps Data as the element type, so each array element is decoded by the
     * adapter Moshi supplies for Data.
     */
    val dataListAdapter: JsonAdapter<List<Data>> = moshi.adapter(newParameterizedType(List::class.java, Data::class.java), emptySet<Annotation>(), "data")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "description")


    override fun fromJson(reader: JsonReader): Common {
        var _data: List<Data>? = null
        var _description: String? = null
        var _label: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    _data = dataListAdapter.fromJson(reader)
                    if (_data == null) {
                        // Errors report the property as data_ and the JSON name as data, and both
                        // names appear in the exception message.
                        throw unexpectedNull("data_", "data", reader)
                    }
                }
                1 -> {
                    _description = stringAdapter.fromJson(reader)
                    if (_description == null) {
                        throw unexpectedNull("description", "description", reader)
                    }
                }
                2 -> {
                    _label = stringAdapter.fromJson(reader)
                    if (_label == null) {
                        throw unexpectedNull("label", "label", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty JSON array for data passes, because only a missing or null value is rejected;
        // for example {"data":[],"description":"d","label":"l"} builds Common with an empty list.
        val _this_ = Common(
            data = _data ?: throw missingProperty("data_", "data", reader),
            description = _description ?: throw missingProperty("description", "description", reader),
            label = _label ?: throw missingProperty("label", "label", reader)
        )
        return _this_
    }

    override fun toJson(writer: JsonWriter, value: Common?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataListAdapter.toJson(writer, value.data)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.endObject()
    }

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Common").append(')')
    }
}
