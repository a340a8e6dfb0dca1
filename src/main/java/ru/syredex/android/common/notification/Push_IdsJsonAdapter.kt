/*
 * Reads and writes Push.Ids, four optional lists of Long ids, as a JSON object using Moshi, and
 * one shared list adapter handles every field. fromJson skips unknown keys and clears one mask bit
 * for each field it sees. Only when all four keys appeared is the plain constructor called;
 * otherwise a cached, reflected defaults constructor receives the mask so absent fields take their
 * defaults. toJson writes all four keys in a fixed order.
 */
package ru.syredex.android.common.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Push_IdsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Push.Ids>() {
    private val options: JsonReader.Options = JsonReader.Options.of("fineIds", "orderIds", "taxIds",
        "tollRoadIds")

    private val listOfLongAdapter: JsonAdapter<List<Long>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
            emptySet(), "fineIds")

    /**
     * Looked up on the first read that has an absent key and reused after that; it is volatile so
     * other threads see the stored constructor.
     */
    @Volatile
    private var constructorCache: Constructor<Push.Ids>? = null

    public override fun fromJson(reader: JsonReader): Push.Ids {
        // Bits 0 to 3 stand for fineIds, orderIds, taxIds and tollRoadIds in constructor order. A
        // cleared bit means the key was present, even with a null value.
        var mask = -1
        var fineIds: List<Long>? = null
        var orderIds: List<Long>? = null
        var taxIds: List<Long>? = null
        var tollRoadIds: List<Long>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    fineIds = listOfLongAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    orderIds = listOfLongAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    taxIds = listOfLongAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    tollRoadIds = listOfLongAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"fineIds":[1,2],"taxIds":[3]} clears bits 0 and 2, leaving 0xfffffffa, so the
        // defaults path runs and orderIds and tollRoadIds get their defaults. Only all four keys
        // together give 0xfffffff0.
        if (mask == 0xfffffff0.toInt()) {
            return Push.Ids(fineIds, orderIds, taxIds, tollRoadIds)
        } else {
            // Some properties were absent, so the synthetic constructor applies their defaults.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Push.Ids> = this.constructorCache
                ?: Push.Ids::class.java.getDeclaredConstructor(
                    List::class.java, List::class.java, List::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorCache = it
                }
            return localConstructor.newInstance(fineIds, orderIds, taxIds, tollRoadIds, mask, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value: Push.Ids?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fineIds")
        listOfLongAdapter.toJson(writer, value.fineIds)
        writer.name("orderIds")
        listOfLongAdapter.toJson(writer, value.orderIds)
        writer.name("taxIds")
        listOfLongAdapter.toJson(writer, value.taxIds)
        writer.name("tollRoadIds")
        listOfLongAdapter.toJson(writer, value.tollRoadIds)
        writer.endObject()
    }

    public override fun toString(): String {
        return "GeneratedJsonAdapter(Push.Ids)"
    }
}
