/*
 * Converts QuizConfig to and from a JSON object, reusing the Question list adapter for the nested
 * questions and one string adapter for all four text fields. Parsing holds each field in a
 * nullable local as keys arrive in any order and skips unknown keys. QuizConfig is built only
 * after endObject, once every field is present. Writing emits the six keys in a fixed order and
 * rejects a null value.
 */
package ru.syredex.android.common.quiz.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class QuizConfigJsonAdapter(moshi: Moshi) : JsonAdapter<QuizConfig>() {
   /**
    * Positions 0 to 5 here are the numbers matched in the when branches of fromJson.
    */
   private val options: JsonReader.Options = JsonReader.Options.of(
      "additional_data_for_sending",
      "questions",
      "title",
      "track_event_for_close",
      "track_event_for_next_click",
      "track_event_for_open"
   )
   /**
    * Uses the parameterized List<String> type so Moshi picks a collection adapter for
    * additional_data_for_sending.
    */
   private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "additionalDataForSending")
   /**
    * Each element goes through whatever adapter Moshi resolves for Question.
    */
   private val listOfQuestionAdapter: JsonAdapter<List<Question>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, Question::class.java), emptySet(), "questions")
   /**
    * Reused for title and all three track_event keys.
    */
   private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "title")

   override fun fromJson(r: JsonReader): QuizConfig {
      var additionalDataForSending: List<String>? = null
      var questions: List<Question>? = null
      var title: String? = null
      var trackEventForClose: String? = null
      var trackEventForNextClick: String? = null
      var trackEventForOpen: String? = null

      r.beginObject()
      while (r.hasNext()) {
         // Placing the -1 branch first changes nothing, since each index matches exactly one
         // branch; a key repeated in the JSON overwrites the earlier value.
         when (r.selectName(options)) {
            -1 -> {
               // Unknown name, skip it.
               r.skipName()
               r.skipValue()
            }
            // An explicit JSON null for any required field throws at once, before the rest of the
            // object is read.
            0 -> additionalDataForSending = listOfStringAdapter.fromJson(r)
               ?: throw Util.unexpectedNull("additionalDataForSending", "additional_data_for_sending", r)
            1 -> questions = listOfQuestionAdapter.fromJson(r)
               ?: throw Util.unexpectedNull("questions", "questions", r)
            2 -> title = stringAdapter.fromJson(r)
               ?: throw Util.unexpectedNull("title", "title", r)
            3 -> trackEventForClose = stringAdapter.fromJson(r)
               ?: throw Util.unexpectedNull("trackEventForClose", "track_event_for_close", r)
            4 -> trackEventForNextClick = stringAdapter.fromJson(r)
               ?: throw Util.unexpectedNull("trackEventForNextClick", "track_event_for_next_click", r)
            5 -> trackEventForOpen = stringAdapter.fromJson(r)
               ?: throw Util.unexpectedNull("trackEventForOpen", "track_event_for_open", r)
         }
      }
      r.endObject()

      // A key that never appeared leaves its local null, so a config without title, for example,
      // fails here with missingProperty for title.
      return QuizConfig(
         additionalDataForSending = additionalDataForSending
            ?: throw Util.missingProperty("additionalDataForSending", "additional_data_for_sending", r),
         questions = questions
            ?: throw Util.missingProperty("questions", "questions", r),
         title = title
            ?: throw Util.missingProperty("title", "title", r),
         trackEventForClose = trackEventForClose
            ?: throw Util.missingProperty("trackEventForClose", "track_event_for_close", r),
         trackEventForNextClick = trackEventForNextClick
            ?: throw Util.missingProperty("trackEventForNextClick", "track_event_for_next_click", r),
         trackEventForOpen = trackEventForOpen
            ?: throw Util.missingProperty("trackEventForOpen", "track_event_for_open", r),
      )
   }

   override fun toJson(writer: JsonWriter, value: QuizConfig?) {
      // A null QuizConfig throws IllegalArgumentException; callers that want null written must use
      // nullSafe().
      requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }

      writer.beginObject()

      writer.name("additional_data_for_sending")
      listOfStringAdapter.toJson(writer, value.additionalDataForSending)
      writer.name("questions")
      listOfQuestionAdapter.toJson(writer, value.questions)
      writer.name("title")
      stringAdapter.toJson(writer, value.title)
      writer.name("track_event_for_close")
      stringAdapter.toJson(writer, value.trackEventForClose)
      writer.name("track_event_for_next_click")
      stringAdapter.toJson(writer, value.trackEventForNextClick)
      writer.name("track_event_for_open")
      stringAdapter.toJson(writer, value.trackEventForOpen)
      writer.endObject()
   }

   /**
    * Capacity 32 is the length of "GeneratedJsonAdapter(QuizConfig)": 20 + 1 + 10 + 1.
    */
   override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter").append('(').append("QuizConfig").append(')')
   }
}
