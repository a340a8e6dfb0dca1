/*
 * Reads and writes SettingsResponse, whose settings map comes from the JSON name "result" and has
 * a default. fromJson records in mask0 whether "result" was read. If it was, the constructor is
 * called directly; otherwise the class's defaults-aware constructor is called by reflection so the
 * empty-map default applies. That reflective constructor is looked up once and cached in
 * constructorRef.
 */
package ru.syredex.android.common.network.response

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SettingsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SettingsResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("result")
    private val settingsAdapter: JsonAdapter<Map<String, Any>> =
        moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
            emptySet(),
            "settings"
        )

    /**
     * Volatile so that a constructor cached by one thread is seen by the others; two racing first
     * calls may each look it up, which only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SettingsResponse>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SettingsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SettingsResponse {
        var settings: Map<String, Any>? = null
        // All bits start set; a set bit means the matching parameter was absent and must take its
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    settings = settingsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "settings", "result", reader
                    )
                    // Bit 0 is cleared only after a non-null map was assigned, which is what makes
                    // settings!! below hold.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"result":{}} gives mask0 == 0xfffffffe and the direct call; {} leaves mask0 at
        // -1, so the reflective constructor receives mask -1 and fills in mapOf().
        return if (mask0 == 0xfffffffe.toInt()) {
            SettingsResponse(
                settings = settings!!
            )
        } else {
            val localConstructor = this.constructorRef ?:
            SettingsResponse::class.java.getDeclaredConstructor(Map::class.java,
                                                                Int::class.javaPrimitiveType,
                                                                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(
                settings,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SettingsResponse?) {
        checkNotNull(value_) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("result")
        settingsAdapter.toJson(writer, value_.settings)
        writer.endObject()
    }
}
