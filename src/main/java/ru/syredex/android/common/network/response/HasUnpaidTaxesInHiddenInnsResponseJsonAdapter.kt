/*
 * Moshi adapter that reads and writes HasUnpaidTaxesInHiddenInnsResponse as a JSON object whose
 * one key, "result", passes through the AnyBoolean-qualified boolean adapter. fromJson notes in a
 * bit mask whether the key appeared, then picks either the plain constructor or a reflective one
 * that fills in defaults. toJson always writes the key.
 */
package ru.syredex.android.common.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import ru.syredex.android.common.serializers.AnyBoolean

@Suppress("unused")
class HasUnpaidTaxesInHiddenInnsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HasUnpaidTaxesInHiddenInnsResponse>() {
    /**
     * Looked up on first use of the reflective path and cached. Volatile so other threads see the
     * cached value; if two threads race, the lookup just runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<HasUnpaidTaxesInHiddenInnsResponse>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("result")

    @field:AnyBoolean
    private val booleanAtAnyBooleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, Types.getFieldJsonQualifierAnnotations(javaClass, "booleanAtAnyBooleanAdapter"), "result")

    override fun fromJson(reader: JsonReader): HasUnpaidTaxesInHiddenInnsResponse {
        var result: Boolean = false
        // All bits start set, meaning absent. Reading "result" clears bit 0, so -1 and 1.inv()
        // gives -2.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // An explicit JSON null for "result" throws instead of falling back to the
                    // default.
                    result = booleanAtAnyBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
                                                                                                       "result", reader)
                    // Mark "result" as present in the JSON.
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means bit 0 was cleared, so the only parameter was read and the normal constructor is
        // enough.
        if (mask0 == -2) {
            return HasUnpaidTaxesInHiddenInnsResponse(
                result = result
            )
        }
        // "result" was absent: use the synthetic constructor so the class default applies.
        val localConstructor: Constructor<HasUnpaidTaxesInHiddenInnsResponse> = this.constructorRef
            ?: HasUnpaidTaxesInHiddenInnsResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // When mask0 is still -1, the placeholder false in result is ignored and the class default
        // is used.
        return localConstructor.newInstance(
            result,
            mask0,
            /* DefaultConstructorMarker */ null
        )
    }

    override fun toJson(writer: JsonWriter, value_: HasUnpaidTaxesInHiddenInnsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        booleanAtAnyBooleanAdapter.toJson(writer, value_.result)
        writer.endObject()
    }

    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("HasUnpaidTaxesInHiddenInnsResponse").append(')')
    }
}
