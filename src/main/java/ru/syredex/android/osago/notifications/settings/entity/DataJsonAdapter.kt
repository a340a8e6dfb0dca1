/*
 * Converts Data to and from a JSON object with two string keys, category and key, and a boolean
 * value. fromJson gathers each recognised field into a nullable local and skips any other key. It
 * constructs Data only when all three fields were found. toJson writes category, key and value in
 * that order.
 */
package ru.syredex.android.osago.notifications.settings.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@Suppress("unused", "FunctionName")
class DataJsonAdapter(moshi: Moshi) : JsonAdapter<Data>() {
    val options: Options = Options.of("category", "key", "value")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "category")
    /**
     * This adapter is resolved for the primitive boolean type, so the value field is read from a
     * JSON true or false token.
     */
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet<Annotation>(), "value")


    override fun fromJson(reader: JsonReader): Data {
        var _category: String? = null
        var _key: String? = null
        var _value: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The indices follow Options.of: 0 is category, 1 is key and 2 is value. An unlisted
            // name yields -1 and is skipped together with its value.
            when (reader.selectName(options)) {
                0 -> {
                    _category = stringAdapter.fromJson(reader)
                    if (_category == null) {
                        throw unexpectedNull("category", "category", reader)
                    }
                }
                1 -> {
                    _key = stringAdapter.fromJson(reader)
                    if (_key == null) {
                        throw unexpectedNull("key", "key", reader)
                    }
                }
                2 -> {
                    _value = booleanAdapter.fromJson(reader)
                    if (_value == null) {
                        // The property is reported as value_ while the JSON name stays value, both
                        // in this error and in the missing-property check below.
                        throw unexpectedNull("value_", "value", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any absent key throws here, so {"category":"c","key":"k"} fails on value even though
        // both strings were read.
        val _this_ = Data(
            category = _category ?: throw missingProperty("category", "category", reader),
            key = _key ?: throw missingProperty("key", "key", reader),
            value = _value ?: throw missingProperty("value_", "value", reader)
        )
        return _this_
    }

    override fun toJson(writer: JsonWriter, value: Data?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category")
        stringAdapter.toJson(writer, value.category)
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("value")
        booleanAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Data").append(')')
    }
}
