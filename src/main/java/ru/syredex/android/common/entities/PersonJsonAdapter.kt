/*
 * Reads and writes Person as a JSON object through Moshi, with one string adapter shared by all
 * three fields. fromJson gathers each name into a nullable local and skips unknown keys. After the
 * object closes it requires all three, so the result never holds null parts.
 */
package ru.syredex.android.common.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PersonJsonAdapter(moshi: Moshi) : JsonAdapter<Person>() {

    private val options = JsonReader.Options.of(
        "name",
        "surname",
        "patronymic",
    )

    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "name",
    )

    override fun fromJson(reader: JsonReader): Person {
        var name: String? = null
        var surname: String? = null
        var patronymic: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Indices 0 to 2 follow the order in options; -1 means the name matched none of them.
            when (reader.selectName(options)) {
                // A field given as JSON null fails at once, and a field left out fails after
                // endObject; with duplicate keys the last one counts.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
                    reader,
                )
                1 -> surname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "surname",
                    "surname",
                    reader,
                )
                2 -> patronymic = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "patronymic",
                    "patronymic",
                    reader,
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"name":"A","surname":"B"} passes the loop but throws missingProperty for
        // patronymic here.
        return Person(
            name = name ?: throw Util.missingProperty(
                "name",
                "name",
                reader,
            ),
            surname = surname ?: throw Util.missingProperty(
                "surname",
                "surname",
                reader,
            ),
            patronymic = patronymic ?: throw Util.missingProperty(
                "patronymic",
                "patronymic",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: Person?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, in the same order as options.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("surname")
        stringAdapter.toJson(writer, value.surname)
        writer.name("patronymic")
        stringAdapter.toJson(writer, value.patronymic)
        writer.endObject()
    }

    /**
     * 28 is the exact length of the appended text.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(Person)")
    }
}
