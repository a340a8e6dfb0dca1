/*
 * Maps the quiz answer modes to their wire strings. Its nested Adapter converts between a JSON
 * string and an enum entry, and turns unknown strings and non-string tokens into null.
 */
package ru.syredex.android.common.quiz.entities

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

enum class AnswerType(
    val value: String,
) {

    SINGLE_VARIANT("single_variant"),
    MULTI_VARIANT("multi_variant"),
    TAXES_DOCS("taxes_docs");

    class Adapter {

        @FromJson
        fun fromJson(reader: JsonReader): AnswerType? {
            return when (reader.peek()) {
                JsonReader.Token.STRING -> {
                    val token = reader.nextString()
                    // The match on value is exact and case-sensitive, so a string such as
                    // "free_text" gives null.
                    entries.find { it.value == token }
                }
                else -> {
                    reader.skipValue()
                    null
                }
            }
        }

        @ToJson
        fun toJson(answerType: AnswerType): String {
            return answerType.value
        }
    }

    companion object
}
