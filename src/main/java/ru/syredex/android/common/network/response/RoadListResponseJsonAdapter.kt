/*
 * Reads and writes RoadListResponse from an object whose "tollRoads" key maps to the roads
 * property, with elements converted by Moshi's Road adapter. Because roads has a default, fromJson
 * tracks in a bit mask whether the key appeared. If it did, the primary constructor is called
 * directly. If not, a reflectively found defaults constructor is called so Kotlin fills in
 * emptyList(), and that constructor is cached in a volatile field shared across calls.
 */
package ru.syredex.android.common.network.response

import java.lang.reflect.Constructor
import ru.syredex.android.common.entities.Road
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class RoadListResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RoadListResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("tollRoads")

    private val roadsAdapter: JsonAdapter<List<Road>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Road::class.java),
        emptySet(),
        "roads"
    )

    /**
     * Concurrent first calls may each look up the constructor, but they find the same one, so
     * either stored value works.
     */
    @Volatile
    private var constructorRef: Constructor<RoadListResponse>? = null

    override fun fromJson(reader: JsonReader): RoadListResponse {
        reader.beginObject()

        var roads: List<Road>? = null
        // Starts with every bit set, and bit 0 stands for roads. For example, no "tollRoads" key
        // leaves -1, which differs from 0xfffffffe and selects the defaults path.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null still throws; only an absent key falls back to the
                    // empty default.
                    roads = roadsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roads", "tollRoads", reader)
                    // A cleared bit means the value was read, so its default is not used
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            return RoadListResponse(
                roads = roads as List<Road>
            )
        }
        // Falls back to the synthetic defaults constructor for the missing values
        val localConstructor = constructorRef ?: RoadListResponse::class.java.getDeclaredConstructor(
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // roads is null here and is ignored, because the set bit 0 in mask0 tells the constructor
        // to use the default.
        return localConstructor.newInstance(roads, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: RoadListResponse?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("tollRoads")
        roadsAdapter.toJson(writer, value.roads)
        writer.endObject()
    }

    override fun toString(): String = buildString(capacity = 38) {
        append("GeneratedJsonAdapter(").append("RoadListResponse").append(')')
    }
}
