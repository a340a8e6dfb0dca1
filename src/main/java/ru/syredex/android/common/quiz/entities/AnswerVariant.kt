/*
 * Holds one answer choice of a question; nextQuestionId, when present, names the question that
 * follows.
 */
package ru.syredex.android.common.quiz.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnswerVariant(
    @Json(name = "id")
    val id: String,
    @Json(name = "text")
    val text: String,
    @Json(name = "next_question_id")
    val nextQuestionId: String?,
)
