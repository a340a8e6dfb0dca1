/*
 * Reads and writes RadioBlockPopupItem as a JSON object. question and options are required; id and
 * position are optional and are assigned after construction. Unknown keys are skipped and an
 * explicit JSON null throws. The options array is parsed element by element by the adapter Moshi
 * resolves for RadioPopupItem. toJson always writes all four keys.
 */
package ru.syredex.android.main.popup.item

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RadioBlockPopupItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RadioBlockPopupItem>() {

    /**
     * Positions 0 to 3 must line up with the when branches in fromJson.
     */
    private val options = JsonReader.Options.of("question", "options", "id", "position")

    private val questionAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "question"
    )

    /**
     * Built from the parameterized type List<RadioPopupItem> so Moshi knows the element type when
     * it looks up the element adapter.
     */
    private val optionsAdapter: JsonAdapter<List<RadioPopupItem>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, RadioPopupItem::class.java
        ), emptySet(), "options"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(), "id"
    )

    override fun fromJson(reader: JsonReader): RadioBlockPopupItem {
        reader.beginObject()
        var question: String? = null
        // Named optionsList so it does not shadow the options field that selectName uses.
        var optionsList: List<RadioPopupItem>? = null
        var id: Int? = null
        var position: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> question = questionAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("question", "question", reader)
                1 -> optionsList = optionsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("options_", "options", reader)
                2 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                3 -> position = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("position", "position", reader)
            }
        }
        reader.endObject()
        // A missing required key throws here. These checks also let the compiler treat both values
        // as non-null for the constructor call; error messages name the options property options_
        // while citing the JSON key options.
        question ?: throw Util.missingProperty("question", "question", reader)
        optionsList ?: throw Util.missingProperty("options_", "options", reader)
        val result = RadioBlockPopupItem(
            question = question,
            options = optionsList
        )
        // An absent id or position leaves the value set at construction; with a duplicate key, the
        // last value read wins.
        id ?.let { result.id = it }
        position ?.let { result.position = it }
        return result
    }

    override fun toJson(writer: JsonWriter, value: RadioBlockPopupItem?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("question")
        questionAdapter.toJson(writer, value.question)
        writer.name("options")
        optionsAdapter.toJson(writer, value.options)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("position")
        intAdapter.toJson(writer, value.position)
        writer.endObject()
    }

    /**
     * Capacity 41 is exactly the length of the label.
     */
    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(RadioBlockPopupItem)") }
}
