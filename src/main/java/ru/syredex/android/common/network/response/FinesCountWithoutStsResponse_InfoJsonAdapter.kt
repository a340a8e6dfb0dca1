/*
 * Reads and writes FinesCountWithoutStsResponse.Info as a JSON object with the keys "stsId",
 * "carId" and "count". Both ids share one Long adapter, and the count uses an Int adapter.
 * fromJson clears one mask bit for each key it reads and calls the plain constructor only when all
 * three keys appeared. Otherwise it calls the reflectively found defaults constructor, cached in a
 * volatile field, and passes it the mask so missing fields take their declared zero defaults.
 */
package ru.syredex.android.common.network.response

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FinesCountWithoutStsResponse_InfoJsonAdapter(moshi: Moshi) : JsonAdapter<FinesCountWithoutStsResponse.Info>() {
    private val options = JsonReader.Options.of("stsId", "carId", "count")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(), "stsId")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "finesCount")

    @Volatile
    private var constructor: Constructor<FinesCountWithoutStsResponse.Info>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(FinesCountWithoutStsResponse.Info)"
    }

    override fun fromJson(reader: JsonReader): FinesCountWithoutStsResponse.Info {
        // The locals start at zero so the primitive constructor slots always receive a value;
        // where a mask bit stays set, the defaults constructor ignores the passed value and uses
        // the declared default.
        var stsId: Long? = 0L
        var carId: Long? = 0L
        var count: Int? = 0
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    stsId = longAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("stsId", "stsId", reader)
                    mask1 = mask1 and 1.inv()
                }
                1 -> {
                    carId = longAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("carId", "carId", reader)
                    mask1 = mask1 and 2.inv()
                }
                2 -> {
                    count = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("finesCount", "count", reader)
                    mask1 = mask1 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0, 1 and 2 cleared. For example, a body with only stsId and count
        // gives -1 & ~1 & ~4 = -6, which leaves bit 1 set, so carId defaults to 0.
        return if (mask1 == -8) {
            // All parameters with defaults are set, invoke the constructor directly
            FinesCountWithoutStsResponse.Info(
                stsId = stsId!!,
                carId = carId!!,
                finesCount = count!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<FinesCountWithoutStsResponse.Info> = this.constructor ?:
                FinesCountWithoutStsResponse.Info::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it }
            localConstructor.newInstance(stsId, carId, count, mask1, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: FinesCountWithoutStsResponse.Info?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stsId")
        longAdapter.toJson(writer, value.stsId)
        writer.name("carId")
        longAdapter.toJson(writer, value.carId)
        writer.name("count")
        intAdapter.toJson(writer, value.finesCount)
        writer.endObject()
    }
}
