/*
 * Reads and writes Push.Action as a JSON object with "name" and "link" using Moshi. fromJson
 * tracks in a bit mask whether "name" appeared. If it did, the plain constructor is used;
 * otherwise a reflected defaults constructor, looked up once and cached, receives the mask so
 * Kotlin fills in the default for name. "link" is required on read, and toJson writes both keys in
 * a fixed order.
 */
package ru.syredex.android.common.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Push_ActionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Push.Action>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "link")

    private val nameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    private val linkAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "link")

    @Volatile
    private var constructorCache: Constructor<Push.Action>? = null

    public override fun fromJson(reader: JsonReader): Push.Action {
        // All bits start set. Clearing bit 0 records that name was present, even as an explicit
        // null, so that null is kept instead of the default.
        var mask = -1
        var name: String? = null
        var link: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = nameAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // An explicit null link fails here, while a missing link fails only after the
                    // whole object is read.
                    link = linkAdapter.fromJson(reader) ?: throw (Util.unexpectedNull("link", "link",
                        reader))
                }
            }
        }
        reader.endObject()
        // Example: {"name":"a","link":"b"} leaves mask at 0xfffffffe and takes this path;
        // {"link":"b"} leaves it at -1 and takes the other.
        if (mask == 0xfffffffe.toInt()) {
            return Push.Action(name, link ?: throw Util.missingProperty("link", "link", reader))
        } else {
            // An optional property was absent, so the synthetic constructor applies its default.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Push.Action> = this.constructorCache
                ?: Push.Action::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorCache = it
                }
            return localConstructor.newInstance(name,
                link ?: throw Util.missingProperty("link", "link", reader), mask, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value: Push.Action?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("link")
        linkAdapter.toJson(writer, value.link)
        writer.endObject()
    }

    public override fun toString(): String {
        return "GeneratedJsonAdapter(Push.Action)"
    }

}
