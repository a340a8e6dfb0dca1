/*
 * Reads and writes AnswerVariant as a JSON object by hand. Fields may arrive in any order and are
 * collected into nullable locals, and the object is built only after the whole JSON object is
 * consumed. The required id and text fail the parse when null or absent, while next_question_id
 * may be null or missing.
 */
package ru.syredex.android.common.quiz.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AnswerVariantJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AnswerVariant>() {
    /**
     * selectName returns the index of a name in this list, so the order here fixes the numbers
     * used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "text", "next_question_id")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nextQuestionIdAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "nextQuestionId")

    override fun fromJson(r: JsonReader): AnswerVariant {
        var id: String? = null
        var text: String? = null
        var nextQuestionId: String? = null
        r.beginObject()
        while (r.hasNext()) {
            // Unknown keys give -1 and are skipped together with their values; a repeated key
            // keeps its last value.
            when (r.selectName(options)) {
                0 -> id = idAdapter.fromJson(r) ?: throw Util.unexpectedNull("id", "id", r)
                1 -> text = idAdapter.fromJson(r) ?: throw Util.unexpectedNull("text", "text", r)
                2 -> nextQuestionId = nextQuestionIdAdapter.fromJson(r)
                -1 -> {
                    // Unknown name, skip it.
                    r.skipName()
                    r.skipValue()
                }
            }
        }
        r.endObject()
        // A key that never appeared throws here, after the object has already been consumed.
        return AnswerVariant(
            id = id ?: throw Util.missingProperty("id", "id", r),
            text = text ?: throw Util.missingProperty("text", "text", r),
            nextQuestionId = nextQuestionId,
        )
    }

    override fun toJson(writer: JsonWriter, value: AnswerVariant?) {
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }

        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("text")
        idAdapter.toJson(writer, value.text)
        writer.name("next_question_id")
        nextQuestionIdAdapter.toJson(writer, value.nextQuestionId)
        writer.endObject()
    }


    /**
     * Capacity 35 is the exact length of "GeneratedJsonAdapter(AnswerVariant)": 21 + 13 + 1.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("AnswerVariant").append(')')
    }
}
