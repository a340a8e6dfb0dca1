/*
 * Reads and writes Epts as a JSON object with the keys "date" and "number", both through one
 * shared nullable String adapter. It follows the DiagnosticCard adapter key for key.
 */
package ru.syredex.android.policy.form.entity.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EptsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Epts>() {
    /**
     * Index 0 is "date" and index 1 is "number"; the when branches in fromJson rely on this order.
     */
    private val fieldOptions: JsonReader.Options =
        JsonReader.Options.of(
            "date",
            "number",
        )
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "date",
        )

    override fun fromJson(reader: JsonReader): Epts {
        var date: String? = null
        var number: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(fieldOptions)) {
                -1 -> {
                    // An unknown key is dropped together with its value. For
                    // {"number":"X","extra":1}, number is set, extra is skipped, and date stays
                    // null.
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    date = stringAdapter.fromJson(reader)
                1 ->
                    number = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Epts(
            date = date,
            number = number,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: Epts?,
    ) {
        // A null Epts throws instead of writing JSON null; use nullSafe() for nullable values.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        writer.name("number")
        stringAdapter.toJson(writer, value.number)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Epts)"
}
