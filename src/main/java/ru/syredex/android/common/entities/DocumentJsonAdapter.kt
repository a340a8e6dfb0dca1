/*
 * Reads and writes Document with Moshi, honouring the Kotlin default for number. fromJson gathers
 * the fields and then takes one of two paths. When number was present it calls the normal
 * constructor. When number was absent it calls the synthetic defaults constructor, found by
 * reflection and cached in constructorRef, and passes a bit mask saying which parameters take
 * their defaults.
 */
package ru.syredex.android.common.entities

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DocumentJsonAdapter(moshi: Moshi) : JsonAdapter<Document>() {
    /**
     * Looked up lazily once. The volatile write lets other threads see it, and a race at worst
     * repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Document>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("type", "number")

    private val typeAdapter: JsonAdapter<Document.Type> = moshi.adapter<Document.Type>(Document.Type::class.java, emptySet(), "type")

    private val numberAdapter: JsonAdapter<String?> = moshi.adapter<String?>(kotlin.String::class.java, emptySet(), "number")

    override fun fromJson(reader: JsonReader): Document {
        var type: Document.Type? = null
        var number: String? = null
        // Bit 1 is cleared once "number" has been read
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 // type
                -> {
                    type = this.typeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }

                1 // number
                -> {
                    number = this.numberAdapter.fromJson(reader)
                    // Set even when the JSON value is null, so an explicit null number goes
                    // through the direct constructor.
                    mask0 = -3
                }

                -1 // Unknown name, skip it.
                -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of -3 means number was supplied, so the plain constructor can be called without
        // reflection.
        if (mask0 == -3) {
            if (type == null) {
                throw Util.missingProperty("type", "type", reader)
            }
            return Document(type, number)
        }
        // "number" was absent: use the synthetic constructor so its default value applies
        var constructor = this.constructorRef
        if (constructor == null) {
            constructor = Document::class.java.getDeclaredConstructor(
                Document.Type::class.java,
                kotlin.String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = constructor
        }
        if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        }
        // The trailing null fills the constructor marker parameter, and the mask -1 makes number
        // take its default of null.
        return constructor!!.newInstance(type, number, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: Document?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        this.typeAdapter.toJson(writer, value.type)
        writer.name("number")
        this.numberAdapter.toJson(writer, value.number)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Document" + ")"
    }
}
