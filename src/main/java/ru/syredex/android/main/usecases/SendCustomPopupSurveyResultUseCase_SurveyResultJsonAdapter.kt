/*
 * Converts SurveyResult to and from a JSON object with the keys id and results. fromJson matches
 * each name against the options table and keeps each value in a nullable local. It builds the data
 * class only after endObject, so a missing key fails as missingProperty while an explicit null
 * fails as unexpectedNull. toJson writes the two fields in a fixed order and rejects a null value.
 */
package ru.syredex.android.main.usecases

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
  Generated adapter for SendCustomPopupSurveyResultUseCase.SurveyResult
 */
class SendCustomPopupSurveyResultUseCase_SurveyResultJsonAdapter(
        moshi: Moshi
    ) : JsonAdapter<SendCustomPopupSurveyResultUseCase.SurveyResult>() {

    /**
     * selectName returns index 0 for id and 1 for results, or -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id",
            "results")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
            Long::class.javaPrimitiveType,
            emptySet(), "id")

    private val resultsAdapter: JsonAdapter<List<Any?>> = moshi.adapter(
            Types.newParameterizedType(
                    List::class.java, Any::class.java),
            emptySet(), "results")

    override fun fromJson(reader: JsonReader): SendCustomPopupSurveyResultUseCase.SurveyResult {
        var idResult: Long? = null
        var resultsResult: List<Any?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that repeats in the input overwrites its earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // id
                    idResult = longAdapter.fromJson(reader)
                    if (idResult == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    // results
                    resultsResult = resultsAdapter.fromJson(reader)
                    if (resultsResult == null) {
                        throw Util.unexpectedNull("results", "results", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Example: {"id":5} reaches here with resultsResult still null, so it throws
        // missingProperty for results.
        return SendCustomPopupSurveyResultUseCase.SurveyResult(
                id = idResult ?: throw Util.missingProperty("id", "id", reader),
                results = resultsResult ?: throw Util.missingProperty("results", "results", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SendCustomPopupSurveyResultUseCase.SurveyResult?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("results")
        resultsAdapter.toJson(writer, value_.results)
        writer.endObject()
    }

    /**
     * 69 is only the builder's initial capacity.
     */
    override fun toString(): String = buildString(69) {
        append("GeneratedJsonAdapter(").append("SendCustomPopupSurveyResultUseCase.SurveyResult").append(')')
    }
}
