/*
 * Converts Category to and from a JSON object with the string keys key and label. A single string
 * adapter serves both fields. fromJson gathers each value into a nullable local and builds
 * Category only if both keys were present. toJson writes key and then label.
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
class CategoryJsonAdapter(moshi: Moshi) : JsonAdapter<Category>() {
    val options: Options = Options.of("key", "label")
    /**
     * One adapter is reused for both string fields because they share the same type and the same
     * empty annotation set.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "key")


    override fun fromJson(reader: JsonReader): Category {
        var _key: String? = null
        var _label: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is key and 1 is label, following the order given to Options.of, and -1 marks
            // any other name.
            when (reader.selectName(options)) {
                0 -> {
                    _key = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a present key fails at once, before the rest of
                    // the object is read.
                    if (_key == null) {
                        throw unexpectedNull("key", "key", reader)
                    }
                }
                1 -> {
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
        val _this_ = Category(
            key = _key ?: throw missingProperty("key", "key", reader),
            label = _label ?: throw missingProperty("label", "label", reader)
        )
        return _this_
    }

    override fun toJson(writer: JsonWriter, value: Category?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.endObject()
    }

    /**
     * The capacity of 30 is the exact length: 21 characters of prefix, 8 for Category and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Category").append(')')
    }
}
