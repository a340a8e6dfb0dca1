/*
 * Converts DocPopup to and from JSON with Moshi. fromJson reads the object once, matching each
 * name against options by index and handing each value to an adapter for its type. It records in a
 * bit mask which optional event fields appeared. It then builds the object with the plain
 * constructor, or, if an event field was absent, with Kotlin's default-argument constructor, found
 * by reflection and cached. toJson writes all five fields in a fixed order.
 */
package ru.syredex.android.main.popup.v2.item.core

import java.lang.reflect.Constructor
import ru.syredex.android.common.entities.Document
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.PopupContent
import com.squareup.moshi.internal.Util

class DocPopupJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DocPopup>() {

    /**
     * The index order here is what the when branches in fromJson rely on: 0 id, 1 document, 2
     * content, 3 eventOnShow, 4 eventOnClose.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "document",
        "content",
        "eventOnShow",
        "eventOnClose"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    private val documentAdapter: JsonAdapter<Document> = moshi.adapter(
        Document::class.java,
        emptySet(),
        "document"
    )

    private val contentAdapter: JsonAdapter<PopupContent> = moshi.adapter(
        PopupContent::class.java,
        emptySet(),
        "content"
    )

    /**
     * Both event fields share this adapter; unlike stringAdapter's callers, it lets a JSON null
     * through as null instead of rejecting it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "eventOnShow"
    )

    // Cached constructor that takes the default-value mask, resolved on first use.
    @Volatile
    private var constructorRef: Constructor<DocPopup>? = null

    override fun toString(): String = "GeneratedJsonAdapter(DocPopup)"

    override fun fromJson(reader: JsonReader): DocPopup {
        var id: String? = null
        var document: Document? = null
        var content: PopupContent? = null
        var eventOnShow: String? = null
        var eventOnClose: String? = null
        // A bit is cleared for each optional property that was read.
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null id is rejected here, while an absent id is caught only after
                // the loop; a repeated key overwrites the earlier value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )

                1 -> document = documentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "document",
                    "document",
                    reader
                )

                2 -> content = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "content",
                    "content",
                    reader
                )

                3 -> {
                    eventOnShow = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 3 marks eventOnShow as supplied even when its JSON value is
                    // null, so the constructor default is not applied.
                    mask0 = mask0 and (1 shl 3).inv()
                }

                4 -> {
                    eventOnClose = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both event fields were read: the mask equals ~8 and ~16, which is -25, so every argument
        // is known and the plain constructor is used.
        if (mask0 == (1 shl 3).inv() and (1 shl 4).inv()) {
            return DocPopup(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                document = document ?: throw Util.missingProperty(
                    "document",
                    "document",
                    reader
                ),
                content = content ?: throw Util.missingProperty("content", "content", reader),
                eventOnShow = eventOnShow,
                eventOnClose = eventOnClose
            )
        }
        // This is reached only when at least one event field was absent. The parameter list
        // matches Kotlin's default-argument constructor: the five properties, an int mask, then a
        // marker. A race between threads only repeats the lookup.
        val localConstructor: Constructor<DocPopup> = this.constructorRef
            ?: DocPopup::class.java.getDeclaredConstructor(
                String::class.java,
                Document::class.java,
                PopupContent::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Set bits tell the constructor which defaulted parameters to fill. If the JSON has only
        // id, document and content, mask0 stays -1 and both events default to null. If eventOnShow
        // is also present, mask0 is -9 and only eventOnClose takes its default.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            document ?: throw Util.missingProperty("document", "document", reader),
            content ?: throw Util.missingProperty("content", "content", reader),
            eventOnShow,
            eventOnClose,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: DocPopup?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("document")
        documentAdapter.toJson(writer, value.document)
        writer.name("content")
        contentAdapter.toJson(writer, value.content)
        // The event names are always written; whether a null value appears in the output depends
        // on the writer's serializeNulls setting.
        writer.name("eventOnShow")
        nullableStringAdapter.toJson(writer, value.eventOnShow)
        writer.name("eventOnClose")
        nullableStringAdapter.toJson(writer, value.eventOnClose)
        writer.endObject()
    }
}
