/*
 * Holds a whole quiz: its title, the questions, a list of extra strings under
 * additional_data_for_sending, and three tracking event strings tied to opening, closing and next
 * clicks.
 */
package ru.syredex.android.common.quiz.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuizConfig(
    @Json(name = "additional_data_for_sending")
    val additionalDataForSending: List<String>,
    @Json(name = "questions")
    val questions: List<Question>,
    @Json(name = "title")
    val title: String,
    @Json(name = "track_event_for_close")
    val trackEventForClose: String,
    @Json(name = "track_event_for_next_click")
    val trackEventForNextClick: String,
    @Json(name = "track_event_for_open")
    val trackEventForOpen: String,
)
