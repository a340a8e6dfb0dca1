/*
 * Converts Question to and from a JSON object, passing the variant list and the answer mode to
 * adapters obtained from the Moshi instance passed in. fromJson accepts keys in any order, skips
 * unknown ones, and requires all four fields to be present and non-null. toJson writes them in a
 * fixed order.
 */
package ru.syredex.android.common.quiz.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class QuestionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Question>() {
    /**
     * The index of each name is the selectName result matched in fromJson, so reordering this list
     * means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "answer_variants",
        "answers_type",
        "id",
        "question",
    )

    /**
     * Built from List<AnswerVariant>, so each element goes through whatever adapter Moshi resolves
     * for AnswerVariant.
     */
    private val answerVariantsAdapter: JsonAdapter<List<AnswerVariant>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, AnswerVariant::class.java),
        emptySet(),
        "answerVariants",
    )

    private val answersTypeAdapter: JsonAdapter<AnswerType> = moshi.adapter(
        AnswerType::class.java,
        emptySet(),
        "answersType",
    )

    /**
     * Shared by id and question, both plain strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    override fun fromJson(r: JsonReader): Question {
        var answerVariants: List<AnswerVariant>? = null
        var answersType: AnswerType? = null
        var id: String? = null
        var questionString: String? = null
        r.beginObject()
        while (r.hasNext()) {
            when (r.selectName(options)) {
                0 -> answerVariants = answerVariantsAdapter.fromJson(r)
                    ?: throw Util.unexpectedNull("answerVariants", "answer_variants", r)
                // Any null the answer-mode adapter returns aborts the parse with unexpectedNull
                // rather than leaving the field empty.
                1 -> answersType = answersTypeAdapter.fromJson(r)
                    ?: throw Util.unexpectedNull("answersType", "answers_type", r)
                2 -> id = stringAdapter.fromJson(r) ?: throw Util.unexpectedNull("id", "id", r)
                3 -> questionString = stringAdapter.fromJson(r)
                    ?: throw Util.unexpectedNull("question", "question", r)
                -1 -> {
                    // Unknown name, skip it.
                    r.skipName()
                    r.skipValue()
                }
            }
        }
        r.endObject()
        // Each field absent from the JSON throws missingProperty naming both the Kotlin name and
        // the JSON name, for example answersType and answers_type.
        return Question(
            answerVariants = answerVariants ?: throw Util.missingProperty("answerVariants", "answer_variants", r),
            answersType = answersType ?: throw Util.missingProperty("answersType", "answers_type", r),
            id = id ?: throw Util.missingProperty("id", "id", r),
            question = questionString ?: throw Util.missingProperty("question", "question", r),
        )
    }

    override fun toJson(writer: JsonWriter, value: Question?) {
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }

        writer.beginObject()
        writer.name("answer_variants")
        answerVariantsAdapter.toJson(writer, value.answerVariants)
        writer.name("answers_type")
        answersTypeAdapter.toJson(writer, value.answersType)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("question")
        stringAdapter.toJson(writer, value.question)
        writer.endObject()
    }

    /**
     * Capacity 30 equals the length of "GeneratedJsonAdapter(Question)": 21 + 8 + 1.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Question").append(')')
    }
}
