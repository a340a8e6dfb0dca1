/*
 * Converts TaxPaymentFlow to and from JSON for Moshi, reading the single name key through the
 * adapter Moshi supplies for Name. If the key is absent, its mask bit stays set, and the object is
 * built through the defaults constructor, so name becomes MAIN. That constructor is looked up once
 * by reflection and cached in constructorRef. A null returned by the name adapter throws instead.
 */
package ru.syredex.android.taxes.entities

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TaxPaymentFlowJsonAdapter(moshi: Moshi) : JsonAdapter<TaxPaymentFlow>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name")

    private val nameAdapter: JsonAdapter<TaxPaymentFlow.Name> = moshi.adapter(
        TaxPaymentFlow.Name::class.java,
        emptySet(),
        "name"
    )

    @Volatile
    private var constructorRef: Constructor<TaxPaymentFlow>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("TaxPaymentFlow").append(')')
    }

    override fun fromJson(reader: JsonReader): TaxPaymentFlow {
        var name: TaxPaymentFlow.Name? = null
        var _mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null from nameAdapter is an error, not a default: Util.unexpectedNull
                    // reports the property and the JSON path.
                    name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name",
                        "name", reader
                    )
                    _mask = _mask and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFE means name was read. Since the null case already threw, name is non-null here
        // and the !! holds.
        if (_mask == 0xFFFFFFFE.toInt()) {
            // Every property was present in the JSON
            return TaxPaymentFlow(
                name = name!!
            )
        } else {
            // Reflection instantiation
            return localConstructor().newInstance(
                name,
                _mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TaxPaymentFlow?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    private fun localConstructor(): Constructor<TaxPaymentFlow> {
        val localConstructorRef = constructorRef

        if (localConstructorRef != null)
            return localConstructorRef

        // Parameters are the Name property, the int mask and the marker, in that order.
        val new = TaxPaymentFlow::class.java.getDeclaredConstructor(
            TaxPaymentFlow.Name::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        )

        constructorRef = new

        return new
    }
}
