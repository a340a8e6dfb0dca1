/*
 * Converts an Offer to and from a JSON object with the keys "id" and "data". "id" is required,
 * while "data" may be absent or null. fromJson reads the object once and tracks in a bit mask
 * whether "data" appeared. It then builds the Offer directly, or through a cached reflective
 * constructor that applies the declared default. toJson writes both keys in that order.
 */
package ru.syredex.android.common.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OfferJsonAdapter(moshi: Moshi) : JsonAdapter<Offer>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf<Annotation>(), "id")

    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(Types.newParameterizedType(Map::class.java,
                  String::class.java, Any::class.java), setOf<Annotation>(), "data")

    @Volatile
    private var constructorRef: Constructor<Offer>? = null

    override fun fromJson(reader: JsonReader): Offer {
        var id: Int? = null
        var data: Map<String, Any>? = null
        // A cleared bit marks a property read from JSON; set bits fall back to constructor defaults
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for "id" is rejected here, before the object ends.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    data = nullableMapOfStringAnyAdapter.fromJson(reader)
                    // An explicit "data": null still clears bit 1, so null is passed as a read
                    // value.
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields never
                    // cause failure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"id":5} leaves mask0 at -1, so the reflective call below sets data to its
        // default of null.
        if (mask0 == -3) {
            return Offer(id = id ?: throw Util.missingProperty("id", "id", reader), data = data)
        }
        val localConstructor: Constructor<Offer> = this.constructorRef
            ?: Offer::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Map::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // A missing "id" throws before construction. The non-null Int fills the primitive int
        // parameter.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            data,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: Offer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("data")
        // A null map is written as JSON null, so "data" appears in every output.
        nullableMapOfStringAnyAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Offer)"
    }
}
