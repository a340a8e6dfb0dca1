/*
 * Reads and writes FinesCountWithoutStsResponse as a JSON object with a single "finesCount" key,
 * and passes the nested object to the Info adapter obtained from the Moshi instance. fromJson
 * records in a bit mask whether that key appeared. If it did, fromJson calls the constructor
 * directly; if not, it calls a defaults constructor found by reflection and cached for later
 * calls. toJson always writes the key.
 */
package ru.syredex.android.common.network.response

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FinesCountWithoutStsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FinesCountWithoutStsResponse>() {
    private val options = JsonReader.Options.of("finesCount")
    private val infoAdapter: JsonAdapter<FinesCountWithoutStsResponse.Info> =
        moshi.adapter<FinesCountWithoutStsResponse.Info>(FinesCountWithoutStsResponse.Info::class.java, emptySet(), "info")

    @Volatile
    private var constructor: Constructor<FinesCountWithoutStsResponse>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(FinesCountWithoutStsResponse)"
    }

    override fun fromJson(reader: JsonReader): FinesCountWithoutStsResponse {
        var info: FinesCountWithoutStsResponse.Info? = null
        // All bits set means every defaulted parameter is still missing; bit 0 stands for info.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for "finesCount" throws instead of falling back to the
                    // default Info().
                    info = infoAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("info", "finesCount", reader)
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
        // -2 is -1 with bit 0 cleared, meaning info was read; an absent key leaves -1, so the
        // defaults constructor substitutes Info() for the null passed below.
        return if (mask0 == -2) {
            // All parameters with defaults are set, invoke the constructor directly
            FinesCountWithoutStsResponse(
                info = info!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<FinesCountWithoutStsResponse> = this.constructor ?:
                FinesCountWithoutStsResponse::class.java.getDeclaredConstructor(FinesCountWithoutStsResponse.Info::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it }
            localConstructor.newInstance(info, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: FinesCountWithoutStsResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("finesCount")
        infoAdapter.toJson(writer, value.info)
        writer.endObject()
    }
}
