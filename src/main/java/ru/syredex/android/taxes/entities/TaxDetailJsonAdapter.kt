/*
 * Reads and writes TaxDetail as a JSON object, matching keys through a fixed options table and
 * passing each value to adapters taken from the Moshi instance at construction. fromJson collects
 * fields into locals and records in a bit mask which defaulted fields appeared. It then builds the
 * object either directly or through the Kotlin defaults constructor, which it finds by reflection
 * once and caches. toJson writes the four keys in declaration order.
 */
package ru.syredex.android.taxes.entities

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TaxDetailJsonAdapter(moshi: Moshi) : JsonAdapter<TaxDetail>() {

    /**
     * The index order here is what the when branches in fromJson rely on: 0 title, 1 value, 2
     * icon, 3 type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title", "value", "icon", "type"
    )

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "title"
    )

    private val iconAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "icon"
    )

    private val typeAdapter: JsonAdapter<TaxDetail.Type> = moshi.adapter(
        TaxDetail.Type::class.java, emptySet(), "type"
    )

    @Volatile
    private var constructorRef: Constructor<TaxDetail>? = null

    override fun fromJson(reader: JsonReader): TaxDetail {
        var title: String? = null
        var value: String? = null
        var icon: String? = null
        var type: TaxDetail.Type? = null
        // All bits start set, meaning "use the default"; reading icon clears bit 0x4 and reading
        // type clears bit 0x8.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = titleAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull(
                            "title", "title", reader
                        )
                    }
                }

                1 -> {
                    value = titleAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull(
                            "value_", "value", reader
                        )
                    }
                }

                2 -> {
                    icon = iconAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit JSON null, which then reaches the
                    // constructor as a given value.
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    type = typeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull(
                            "type", "type", reader
                        )
                    }
                    mask = mask and 0x8.inv()
                }

                -1 -> {
                    // An unknown key is skipped together with its value; if a key repeats in the
                    // input, it is read again and the last value wins.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -13 is -1 with bits 0x4 and 0x8 cleared, so this branch runs only when both icon and
        // type were present; type is then non-null because it passed the null check.
        if (mask == -13) {
            // Every parameter with a default was read, so the primary constructor is called directly
            return TaxDetail(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                value = value ?: throw Util.missingProperty("value_", "value", reader),
                icon = icon,
                type = type!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor, cached after the first lookup
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // The parameter list is the four properties, then the mask int, then the marker,
                // matching the extra parameters Kotlin adds for default arguments.
                localConstructor = TaxDetail::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    TaxDetail.Type::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                // If two threads race on first use, the lookup is only repeated; the volatile
                // field makes the stored constructor visible to other threads.
                this.constructorRef = localConstructor
            }
            // Set mask bits tell the constructor which parameters to replace with their defaults;
            // for example, mask -5 (only icon read) leaves bit 0x8 set, so type becomes MAIN.
            return localConstructor.newInstance(
                title ?: throw Util.missingProperty("title", "title", reader),
                value ?: throw Util.missingProperty("value_", "value", reader), icon, type,
                mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TaxDetail?) {
        if (value_ == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("value")
        titleAdapter.toJson(writer, value_.value)
        writer.name("icon")
        iconAdapter.toJson(writer, value_.icon)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    /**
     * Capacity 31 is exactly the length of the resulting text.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("TaxDetail").append(')')
    }
}
