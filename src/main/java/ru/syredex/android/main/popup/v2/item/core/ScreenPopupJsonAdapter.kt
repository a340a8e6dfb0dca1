/*
 * Converts ScreenPopup to and from JSON with Moshi. fromJson reads each name by its index in
 * options, reads values through adapters for each type, and clears a mask bit for each event field
 * it sees. Once the object is closed, it calls the plain constructor if both events were seen, and
 * otherwise the cached default-argument constructor with that mask. toJson writes the four fields
 * in a fixed order.
 */
package ru.syredex.android.main.popup.v2.item.core

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.PopupContent
import com.squareup.moshi.internal.Util

class ScreenPopupJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ScreenPopup>() {

    /**
     * The when branches in fromJson depend on this order: 0 id, 1 content, 2 eventOnShow, 3
     * eventOnClose.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "content",
        "eventOnShow",
        "eventOnClose"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    private val contentAdapter: JsonAdapter<PopupContent> = moshi.adapter(
        PopupContent::class.java,
        emptySet(),
        "content"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "eventOnShow"
    )

    // Cached constructor that takes the default-value mask, resolved on first use.
    @Volatile
    private var constructorRef: Constructor<ScreenPopup>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ScreenPopup)"

    override fun fromJson(reader: JsonReader): ScreenPopup {
        var id: String? = null
        var content: PopupContent? = null
        var eventOnShow: String? = null
        var eventOnClose: String? = null
        // A bit is cleared for each optional property that was read.
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null id fails at once, while a missing id fails only after endObject; a
                // duplicate key keeps the last value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )

                1 -> content = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "content",
                    "content",
                    reader
                )

                2 -> {
                    eventOnShow = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit JSON null, so the value read is used
                    // rather than the default.
                    mask0 = mask0 and (1 shl 2).inv()
                }

                3 -> {
                    eventOnClose = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both events were present: the mask is ~4 and ~8, which is -13.
        if (mask0 == (1 shl 2).inv() and (1 shl 3).inv()) {
            return ScreenPopup(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                content = content ?: throw Util.missingProperty("content", "content", reader),
                eventOnShow = eventOnShow,
                eventOnClose = eventOnClose
            )
        }
        // Parameters are the four properties, the int mask and the marker, as Kotlin's
        // default-argument constructor expects; concurrent first calls only repeat the lookup.
        val localConstructor: Constructor<ScreenPopup> = this.constructorRef
            ?: ScreenPopup::class.java.getDeclaredConstructor(
                String::class.java,
                PopupContent::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // For example, JSON with only id and content leaves mask0 at -1, so both events default to
        // null; adding eventOnClose gives -9, so only eventOnShow takes its default.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            content ?: throw Util.missingProperty("content", "content", reader),
            eventOnShow,
            eventOnClose,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: ScreenPopup?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("content")
        contentAdapter.toJson(writer, value.content)
        // Both event names are always written; a null value is emitted only if the writer
        // serializes nulls.
        writer.name("eventOnShow")
        nullableStringAdapter.toJson(writer, value.eventOnShow)
        writer.name("eventOnClose")
        nullableStringAdapter.toJson(writer, value.eventOnClose)
        writer.endObject()
    }
}
