/*
 * Turns a JSON object into an Option and back, using child adapters for each value type that it
 * takes from the Moshi instance at construction. Reading accepts keys in any order and keeps the
 * last value seen for each key. It builds the Option only after the object ends, and fails if a
 * required key is absent. Writing emits all six keys in declaration order.
 */
package ru.syredex.android.common.entities.extraservice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Option>() {

    /**
     * The positions in this list are the indices that selectName returns, so they must stay in
     * step with the branches in fromJson; a key that is not in the list gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "isDefault",
        "bubbleTitle",
        "price",
        "oldPrice"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isDefault"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "bubbleTitle"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "price"
    )

    /**
     * javaObjectType selects the boxed Long adapter, so a JSON null can come back as null instead
     * of failing.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "oldPrice"
    )

    override fun fromJson(reader: JsonReader): Option {
        reader.beginObject()

        var id: String? = null
        var title: String? = null
        var isDefault: Boolean? = null
        var bubbleTitle: String? = null
        var price: Long? = null
        var oldPrice: Long? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for id fails here at once through unexpectedNull, while a key that
                // never appears fails after the loop through missingProperty; a repeated key
                // overwrites the earlier value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id", reader
                )

                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title",
                    "title", reader
                )

                2 -> isDefault = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isDefault",
                    "isDefault", reader
                )

                3 -> bubbleTitle = nullableStringAdapter.fromJson(reader)
                4 -> price = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "price",
                    "price", reader
                )

                5 -> oldPrice = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is consumed together with its whole value, so the reader
                    // stays positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Option(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            isDefault = isDefault ?: throw Util.missingProperty(
                "isDefault",
                "isDefault",
                reader
            ),
            bubbleTitle = bubbleTitle,
            price = price ?: throw Util.missingProperty("price", "price", reader),
            oldPrice = oldPrice
        )
    }

    override fun toJson(writer: JsonWriter, value: Option?) {
        // Null input is rejected rather than written; callers that need null must use the nullSafe
        // wrapper that the message names.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("isDefault")
        booleanAdapter.toJson(writer, value.isDefault)
        // A null bubbleTitle or oldPrice is still handed to the writer, which may drop the pair
        // depending on its serializeNulls setting.
        writer.name("bubbleTitle")
        nullableStringAdapter.toJson(writer, value.bubbleTitle)
        writer.name("price")
        longAdapter.toJson(writer, value.price)
        writer.name("oldPrice")
        nullableLongAdapter.toJson(writer, value.oldPrice)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 28 is the exact length of the appended text, so the builder never has to
        // grow.
        return buildString(28) {
            append("GeneratedJsonAdapter(Option)")
        }
    }
}
