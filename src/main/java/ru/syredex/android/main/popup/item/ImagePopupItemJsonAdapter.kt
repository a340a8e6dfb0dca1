/*
 * Reads and writes ImagePopupItem as a JSON object with the keys url, id and position. Unknown
 * keys are skipped and an explicit JSON null throws. fromJson collects values into locals, builds
 * the item, then assigns id and position onto it, because they are mutable properties rather than
 * constructor parameters. A bit mask records which defaulted parameters were seen and chooses
 * between the plain constructor and a reflective one that fills in defaults; that reflective
 * constructor is looked up once and cached. toJson always writes all three keys.
 */
package ru.syredex.android.main.popup.item

import java.lang.reflect.Constructor
import java.util.Objects
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImagePopupItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ImagePopupItem>() {

    /**
     * Indexes 0, 1 and 2 in this list are the values selectName returns, so the order must match
     * the when branches in fromJson.
     */
    private val options = JsonReader.Options.of("url", "id", "position")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "url"
    )

    /**
     * One Int adapter serves both id and position.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(), "id"
    )

    @Volatile
    private var constructorCache: Constructor<ImagePopupItem>? = null

    override fun fromJson(reader: JsonReader): ImagePopupItem {
        reader.beginObject()
        var url: String? = null
        // Starts with every bit set. Bit 0 stands for url and is cleared once url is read, so a
        // parse that found url leaves the value 0xfffffffe.
        var mask: Int = -1
        var id: Int? = null
        var position: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    url = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("url", "url", reader)
                    // Clear the bit of the defaulted url parameter
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                2 -> position = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("position", "position", reader)
            }
        }
        reader.endObject()
        // Every defaulted parameter was present, so the primary constructor can be used
        if (mask == 0xfffffffe.toInt()) {
            val result = ImagePopupItem(
                url = Objects.requireNonNull<String>(url)
            )
            // If id or position is absent, the value set at construction stays; with a duplicate
            // key, the last value read wins.
            id ?.let { result.id = it }
            position ?.let { result.position = it }
            return result
        }
        // This path is reached only when url was absent. The synthetic constructor takes (String,
        // Int mask, marker) and fills each parameter whose mask bit is still set with its declared
        // default, so url becomes the empty string even though null is passed.
        val constructor: Constructor<ImagePopupItem> = constructorCache ?: run {
            val cstr = ImagePopupItem::class.java.getDeclaredConstructor(
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorCache = cstr
            cstr
        }
        val result = constructor.newInstance(url, mask, null)
        id ?.let { result.id = it }
        position ?.let { result.position = it }
        return result
    }

    override fun toJson(writer: JsonWriter, value: ImagePopupItem?) {
        // A null value throws rather than writing JSON null, so nullable fields need this adapter
        // wrapped in nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("position")
        intAdapter.toJson(writer, value.position)
        writer.endObject()
    }

    /**
     * Capacity 36 is exactly the length of the label.
     */
    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(ImagePopupItem)") }
}
