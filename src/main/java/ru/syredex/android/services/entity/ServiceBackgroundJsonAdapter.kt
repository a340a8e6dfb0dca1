/*
 * Reads and writes ServiceBackground as a JSON object with the keys image and gradient. fromJson
 * records in a bitmask which keys appeared. When both appear, it calls the primary constructor
 * directly. Otherwise it looks up the Kotlin synthetic defaults constructor by reflection once,
 * caches it in a volatile field, and passes the mask so missing properties take their declared
 * defaults. toJson writes both keys for every value.
 */
package ru.syredex.android.services.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ServiceBackgroundJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ServiceBackground>() {

    private val options: JsonReader.Options = JsonReader.Options.of("image", "gradient")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "image")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "gradient")

    /**
     * Filled on the first object with a missing key; volatile so other threads see the stored
     * reference, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ServiceBackground>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ServiceBackground").append(')')
    }

    override fun fromJson(reader: JsonReader): ServiceBackground {
        var image: String? = null
        var gradient: List<String>? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for this non-null property throws instead of falling
                    // back to the default.
                    image = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("image", "image", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    gradient = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("gradient", "gradient", reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, meaning both keys were read; with only image
        // present, mask0 stays -2 and the reflective path below is taken.
        if (mask0 == -4) {
            @Suppress("UNCHECKED_CAST")
            return ServiceBackground(
                image = image as String,
                gradient = gradient as List<String>
            )
        }
        val localConstructor: Constructor<ServiceBackground> = this.constructorRef
            ?: ServiceBackground::class.java.getDeclaredConstructor(
                String::class.java, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The synthetic constructor substitutes defaults for every argument whose bit is still set
        // in mask0, ignoring the null passed there.
        return localConstructor.newInstance(
            image,
            gradient,
            mask0,
            /* DefaultConstructorMarker */ null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ServiceBackground?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("gradient")
        listOfStringAdapter.toJson(writer, value_.gradient)
        writer.endObject()
    }
}
