package ru.syredex.android.policy.form.entity.common

import unnamed.JsonAdapter
import unnamed.JsonReader
import unnamed.JsonValueWriter
import unnamed.Moshi

class DiagnosticCardJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DiagnosticCard>() {

    /**
     * The order must match the read branches: 0 is date, 1 is number. The strings must equal the
     * JsonName values on DiagnosticCard.
     */
    private val fieldOptions = JsonReader.Options.of(
        "date",
        "number"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "date")

    override fun read(reader: JsonReader): DiagnosticCard {
        var date: String? = null
        var number: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(fieldOptions)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites, so the last value wins. An absent key stays null.
                0 -> date = stringAdapter.read(reader)
                1 -> number = stringAdapter.read(reader)
            }
        }
        reader.endObject()
        return DiagnosticCard(
            date = date,
            number = number
        )
    }

    override fun write(writer: JsonValueWriter, value: DiagnosticCard?) {
        // Null cannot be written directly. Callers that need it wrap this adapter in nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        stringAdapter.write(writer, value.date)
        writer.name("number")
        stringAdapter.write(writer, value.number)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DiagnosticCard)"
    }
}
