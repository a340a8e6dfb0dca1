/*
 * Converts PrepayUrlResponse to and from JSON. fromJson reads only "prepayUrl" and rejects a JSON
 * null for it. It uses bit 0 of mask0 to choose between the direct constructor and a cached
 * reflective constructor that applies the empty-string default. toJson always writes the key.
 */
package ru.syredex.android.prepay.entity

import java.lang.reflect.Constructor
import java.util.Objects
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrepayUrlResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrepayUrlResponse>() {


    private val options: JsonReader.Options = JsonReader.Options.of("prepayUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "prepayUrl")

    @Volatile
    private var constructor: Constructor<PrepayUrlResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PrepayUrlResponse)"

    override fun fromJson(reader: JsonReader): PrepayUrlResponse {
        var prepayUrl: String? = null
        // Starts with every bit set. Clearing bit 0 records that "prepayUrl" was read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    prepayUrl = stringAdapter.fromJson(reader)
                    if (prepayUrl == null) {
                        throw Util.unexpectedNull("prepayUrl", "prepayUrl", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                  }
            }
        }
        reader.endObject()
        
        // 0xfffffffe is -1 with only bit 0 cleared, meaning the key was present. Example:
        // {"other":1} skips the unknown key, leaves mask0 at -1 and builds through the reflective
        // constructor, which gives an empty prepayUrl.
        return if (mask0 == 0xfffffffe.toInt()) {
            PrepayUrlResponse(Objects.requireNonNull<String>(prepayUrl))
        } else {
            // Properties left unset go through the synthetic constructor that applies their defaults
            val localConstructor: Constructor<PrepayUrlResponse> =
                this.constructor ?: PrepayUrlResponse::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructor = it }
            // The trailing null fills the marker parameter that separates the defaults constructor
            // from the primary one. mask0 tells it which arguments to replace.
            localConstructor.newInstance(
                prepayUrl,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PrepayUrlResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("prepayUrl")
        stringAdapter.toJson(writer, value.prepayUrl)
        writer.endObject()
    }
}
