/*
 * Reads and writes Service as JSON through Moshi. fromJson collects the five known keys into
 * nullable locals and skips any others. After the object is closed it requires title and price and
 * leaves the other three as they arrived. toJson writes the five keys in a fixed order, and a null
 * Service value is rejected.
 */
package ru.syredex.android.prepay.revolution.paymethods.usecase.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ServiceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Service>() {
    private val options = JsonReader.Options.of("id", "title", "price", "oldPrice", "infoContent")

    /**
     * stringAdapter is used only for the nullable id, while titleAdapter serves the required
     * title.
     */
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "id")
    private val titleAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")
    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "price")
    /**
     * javaObjectType requests the boxed Long type, so that oldPrice can come back as null.
     */
    private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "oldPrice")
    private val infoContentAdapter = moshi.adapter<InfoContent?>(InfoContent::class.java, emptySet(), "infoContent")

    /**
     * The capacity 29 is exactly the length of the built text: 21 characters of prefix, 7 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString() = StringBuilder(29)
        .append("GeneratedJsonAdapter(").append("Service").append(')')
        .toString()

    @Suppress("UnnecessaryVariable")
    override fun fromJson(reader: JsonReader): Service {
        var id: String? = null
        var title: String? = null
        var price: Long? = null
        var oldPrice: Long? = null
        var infoContent: InfoContent? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The indices follow the order of options: 0 is id and 4 is infoContent, and -1 marks
            // an unknown key, which is skipped with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // For id, an absent key and an explicit null both leave the value null.
                    id = stringAdapter.fromJson(reader)
                }
                1 -> {
                    title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }
                2 -> {
                    // An explicit null for price fails at once. An absent price is caught only
                    // when the Service is built.
                    price = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                }
                3 -> {
                    oldPrice = nullableLongAdapter.fromJson(reader)
                }
                4 -> {
                    infoContent = infoContentAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // For example, the input {"title":"A"} passes the loop and then throws missingProperty for
        // price.
        return Service(
            id = id,
            title = title ?: throw Util.missingProperty("title", "title", reader),
            price = price ?: throw Util.missingProperty("price", "price", reader),
            oldPrice = oldPrice,
            infoContent = infoContent
        )
    }

    override fun toJson(writer: JsonWriter, value: Service?): Unit = writer.run {
        // A null Service cannot be written directly; wrapping the adapter with nullSafe() is
        // needed to write null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        beginObject()
        name("id")
        stringAdapter.toJson(this, value.id)
        name("title")
        titleAdapter.toJson(this, value.title)
        name("price")
        longAdapter.toJson(this, value.price)
        name("oldPrice")
        nullableLongAdapter.toJson(this, value.oldPrice)
        name("infoContent")
        infoContentAdapter.toJson(this, value.infoContent)
        endObject()
    }
}
