/*
 * Reads and writes a ContextOffer.Document as a JSON object with the keys "type" and "number".
 * Each value is handled by an adapter obtained from Moshi. fromJson reads the object once and
 * records in a bit mask whether "number" appeared. It then calls the constructor directly, or
 * calls a cached reflective constructor that applies the class's defaults for absent keys. toJson
 * writes both keys in a fixed order.
 */
package ru.syredex.android.common.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContextOffer_DocumentJsonAdapter(moshi: Moshi) : JsonAdapter<ContextOffer.Document>() {

    /**
     * The option indexes match the when branches in fromJson: 0 is "type" and 1 is "number". For
     * any other key, selectName returns -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "number")

    private val documentTypeAdapter: JsonAdapter<ContextOffer.DocumentType> = moshi.adapter(ContextOffer.DocumentType::class.java, setOf<Annotation>(), "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf<Annotation>(), "number")

    @Volatile
    private var constructorRef: Constructor<ContextOffer.Document>? = null

    override fun fromJson(reader: JsonReader): ContextOffer.Document {
        var type: ContextOffer.DocumentType? = null
        var number: String? = null
        // A cleared bit marks a property read from JSON; set bits fall back to constructor defaults
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for "type" fails here. A missing "type" key fails only after the
                    // whole object is read.
                    type = documentTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    number = nullableStringAdapter.fromJson(reader)
                    // This clears bit 1 even when the value is null, so an explicit null counts as
                    // present and is passed as is.
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A value of -3 means only bit 1 is cleared, so every argument is known. For example,
        // {"type":…} alone leaves mask0 at -1 and takes the reflective path below.
        if (mask0 == -3) {
            return ContextOffer.Document(type = type ?: throw Util.missingProperty("type", "type", reader), number = number)
        }
        val localConstructor: Constructor<ContextOffer.Document> = this.constructorRef
            ?: ContextOffer.Document::class.java.getDeclaredConstructor(
                ContextOffer.DocumentType::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask tells this constructor which parameters take their defaults. The trailing null
        // fills the marker parameter.
        return localConstructor.newInstance(
            type ?: throw Util.missingProperty("type", "type", reader),
            number,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ContextOffer.Document?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        documentTypeAdapter.toJson(writer, value_.type)
        writer.name("number")
        nullableStringAdapter.toJson(writer, value_.number)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ContextOffer.Document)"
    }
}
