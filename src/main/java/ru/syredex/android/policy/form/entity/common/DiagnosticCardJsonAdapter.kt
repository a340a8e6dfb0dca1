/*
 * Reads and writes DiagnosticCard as a JSON object with the string keys "date" and "number", both
 * handled by one shared nullable String adapter. Unknown keys are skipped on read, absent keys
 * leave their property null, and toJson writes both keys in that order.
 */
package ru.syredex.android.policy.form.entity.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DiagnosticCardJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DiagnosticCard>() {

    /**
     * Index 0 is "date" and index 1 is "number", matching the branches in fromJson.
     */
    private val fieldOptions = JsonReader.Options.of(
        "date",
        "number"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "date")

    override fun fromJson(reader: JsonReader): DiagnosticCard {
        var date: String? = null
        var number: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(fieldOptions)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName alone leaves the value unread, so skipValue must follow to put the
                    // reader on the next key.
                    reader.skipValue()
                }
                0 -> date = stringAdapter.fromJson(reader)
                1 -> number = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return DiagnosticCard(
            date = date,
            number = number
        )
    }

    override fun toJson(writer: JsonWriter, value: DiagnosticCard?) {
        // Writing a null card throws rather than emitting JSON null.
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

    override fun toString(): String {
        return "GeneratedJsonAdapter(DiagnosticCard)"
    }
}
