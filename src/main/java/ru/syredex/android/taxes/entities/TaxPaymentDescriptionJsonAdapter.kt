/*
 * Converts TaxPaymentDescription to and from JSON for Moshi. fromJson accepts the four keys in any
 * order, skips unknown keys and records the keys it saw in a bit mask. toJson always writes all
 * four keys, nulls included. When a key is missing, the object is built through the constructor
 * that applies defaults, which is looked up once by reflection and kept in constructorRef.
 */
package ru.syredex.android.taxes.entities

import java.lang.reflect.Constructor
import ru.syredex.android.feed.widget.base.WidgetText
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TaxPaymentDescriptionJsonAdapter(moshi: Moshi) : JsonAdapter<TaxPaymentDescription>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "title", "text", "link")

    /**
     * One WidgetText adapter serves status, title and text, since all three share the type.
     */
    private val statusAdapter: JsonAdapter<WidgetText?> = moshi.adapter(
        WidgetText::class.java,
        emptySet(),
        "status"
    )

    private val linkAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "link"
    )

    @Volatile
    private var constructorRef: Constructor<TaxPaymentDescription>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("TaxPaymentDescription").append(')')
    }

    override fun fromJson(reader: JsonReader): TaxPaymentDescription {
        var status: WidgetText? = null
        var title: WidgetText? = null
        var text: WidgetText? = null
        var link: String? = null
        // Starts with all bits set. Reading key i clears one bit (status 1, title 2, text 4, link
        // 8), so any of those bits still set means that key was absent.
        var _mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = statusAdapter.fromJson(reader)
                    _mask = _mask and 1.inv()
                }
                1 -> {
                    title = statusAdapter.fromJson(reader)
                    _mask = _mask and 2.inv()
                }
                2 -> {
                    text = statusAdapter.fromJson(reader)
                    _mask = _mask and 4.inv()
                }
                3 -> {
                    link = linkAdapter.fromJson(reader)
                    _mask = _mask and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF0 is -1 with the low four bits cleared, meaning all four keys were seen.
        // Example: JSON with only title and link leaves 0xFFFFFFF5 (bits 1 and 4 still set), so
        // the reflective path runs and status and text take their default null.
        if (_mask == 0xFFFFFFF0.toInt()) {
            // Every property was present in the JSON
            return TaxPaymentDescription(status, title, text, link)
        } else {
            // Reflection instantiation
            return localConstructor().newInstance(
                status,
                title,
                text,
                link,
                _mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TaxPaymentDescription?) {
        // A null value is rejected here; wrapping the adapter with nullSafe writes JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("title")
        statusAdapter.toJson(writer, value_.title)
        writer.name("text")
        statusAdapter.toJson(writer, value_.text)
        writer.name("link")
        linkAdapter.toJson(writer, value_.link)
        writer.endObject()
    }

    private fun localConstructor(): Constructor<TaxPaymentDescription> {
        val localConstructorRef = constructorRef

        if (localConstructorRef != null)
            return localConstructorRef

        // The signature is the four properties, the int mask and the marker type, matching what
        // newInstance above passes.
        val new = TaxPaymentDescription::class.java.getDeclaredConstructor(
            WidgetText::class.java,
            WidgetText::class.java,
            WidgetText::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        )

        constructorRef = new

        return new
    }
}
