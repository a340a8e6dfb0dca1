/*
 * Maps PreloadResponse to and from a JSON object with five optional keys. Reading fills local
 * variables and clears one bit of mask0 for each key found. If all five keys were seen, it calls
 * the plain constructor. Otherwise it calls the Kotlin default-arguments constructor through
 * reflection, cached in constructorRef, so missing keys take the class defaults. Writing always
 * emits all five keys in declaration order.
 */
package ru.syredex.android.common.network.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PreloadResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PreloadResponse>() {
    /**
     * Each key's index in this list matches its when branch and its mask bit: finelist 0 (bit 1),
     * taxeslist 1 (2), updateGibddFines 2 (4), wait 3 (8) and emptyData 4 (0x10).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("finelist", "taxeslist", "updateGibddFines", "wait", "emptyData")
    /**
     * Shared by the three Boolean properties.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(java.lang.Boolean.TYPE, setOf<Annotation>(), "finelist")
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), setOf<Annotation>(), "updateGibddFines")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(java.lang.Long.TYPE, setOf<Annotation>(), "wait")

    // Cached synthetic constructor that applies the default values for absent properties
    @Volatile
    private var constructorRef: Constructor<PreloadResponse>? = null

    override fun fromJson(reader: JsonReader): PreloadResponse {
        // Placeholders are preset because the reflective constructor takes primitive parameters,
        // which cannot receive null; wherever the mask bit stays set, the defaults replace them.
        var finelist: Boolean? = false
        var taxeslist: Boolean? = false
        // The list has no placeholder: when it is absent, its bit stays set and the constructor
        // replaces the null.
        var updateGibddFines: List<String>? = null
        var wait: Long? = 0L
        var emptyData: Boolean? = false
        // All bits are set at the start; each bit still set after reading marks a parameter that
        // takes its default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is rejected even though the property has a default; only a
                    // missing key gets the default.
                    finelist = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("finelist", "finelist", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    taxeslist = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taxeslist", "taxeslist", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    updateGibddFines = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateGibddFines", "updateGibddFines", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    wait = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wait", "wait", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    emptyData = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emptyData", "emptyData", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing the low five bits of -1 leaves -32, so this branch runs only when every key was
        // present and the casts cannot fail.
        if (mask0 == -32) {
            return PreloadResponse(
                finelist = finelist as Boolean,
                taxeslist = taxeslist as Boolean,
                updateGibddFines = updateGibddFines as List<String>,
                wait = wait as Long,
                emptyData = emptyData as Boolean
            )
        }
        val localConstructor: Constructor<PreloadResponse> = this.constructorRef
            ?: PreloadResponse::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, List::class.java,
                Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // For example, if only wait is present, mask0 = -1 and the inverse of 8 = -9, so finelist,
        // taxeslist, updateGibddFines and emptyData take defaults while wait keeps its parsed
        // value.
        return localConstructor.newInstance(finelist, taxeslist, updateGibddFines, wait, emptyData, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: PreloadResponse?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("finelist")
        booleanAdapter.toJson(writer, value_.finelist)
        writer.name("taxeslist")
        booleanAdapter.toJson(writer, value_.taxeslist)
        writer.name("updateGibddFines")
        listOfStringAdapter.toJson(writer, value_.updateGibddFines)
        writer.name("wait")
        longAdapter.toJson(writer, value_.wait)
        writer.name("emptyData")
        booleanAdapter.toJson(writer, value_.emptyData)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PreloadResponse)"
    }
}
