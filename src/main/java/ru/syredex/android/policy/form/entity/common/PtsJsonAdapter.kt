package ru.syredex.android.policy.form.entity.common

import com.squareup.moshi.JsonAdapter as q36
import com.squareup.moshi.JsonReader as r46
import com.squareup.moshi.Moshi as s27
import com.squareup.moshi.JsonWriter as x46

class PtsJsonAdapter(
    moshi: s27
) : q36<Pts>() {

    /**
     * Index 0 is date and 1 is number, matching the when branches below.
     */
    private val options: r46.Options = r46.Options.of("date", "number")
    private val stringAdapter: q36<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "date",
    )

    /**
     * A missing key only leaves its field null, a repeated key keeps its last value, and a key
     * outside options (-1) sets nothing.
     */
    override fun fromJson(reader: r46): Pts {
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

        return Pts(
            date = date,
            number = number,
        )
    }

    /**
     * Null is refused rather than written.
     */
    override fun toJson(writer: x46, value: Pts?) {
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

    override fun toString(): String = "GeneratedJsonAdapter(Pts)"
}
