/*
 * Converts Sts to and from a two-key JSON object, accepting date and number in any order and
 * always writing date first.
 */
package ru.syredex.android.policy.form.entity.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class StsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Sts>() {

    /**
     * selectName returns 0 for date and 1 for number, which the when branches in fromJson rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date", "number")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "date",
    )

    /**
     * Missing keys leave their fields null and unrecognised keys are skipped, so {} gives
     * Sts(null, null), and a duplicated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): Sts {
        reader.beginObject()

        var date: String? = null
        var number: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> date = stringAdapter.fromJson(reader)
                1 -> number = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return Sts(
            date = date,
            number = number,
        )
    }

    override fun toJson(writer: JsonWriter, value: Sts?) {
        // Null cannot be written directly; nullable call sites must wrap this adapter with
        // nullSafe().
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

    override fun toString(): String = "GeneratedJsonAdapter(Sts)"
}
