package ru.syredex.android.main.usecases

import unnamed.JsonAdapter
import unnamed.JsonErrors
import unnamed.JsonReader
import unnamed.JsonWriter
import unnamed.Moshi
import unnamed.TypeUtils

/**
  Generated adapter for SendCustomPopupSurveyResultUseCase.SurveyResult
 */
class SendCustomPopupSurveyResultUseCase_SurveyResultJsonAdapter(
        moshi: Moshi
    ) : JsonAdapter<SendCustomPopupSurveyResultUseCase.SurveyResult>() {

    /**
     * The index of each name must match the when branches in read: 0 is id and 1 is results.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id",
            "results")

    /**
     * The primitive long adapter makes a JSON null for id an error.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
            Long::class.javaPrimitiveType,
            emptySet(), "id")

    private val resultsAdapter: JsonAdapter<List<Any?>> = moshi.adapter(
            TypeUtils.newParameterizedType(
                    List::class.java, Any::class.java),
            emptySet(), "results")

    override fun read(reader: JsonReader): SendCustomPopupSurveyResultUseCase.SurveyResult {
        var idResult: Long? = null
        var resultsResult: List<Any?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, its last value wins; unknown keys are skipped along with their
            // values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // id
                    idResult = longAdapter.read(reader)
                    // An explicit null throws unexpectedNull, while an absent key throws
                    // missingProperty when the result is built.
                    if (idResult == null) {
                        throw JsonErrors.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    // results
                    resultsResult = resultsAdapter.read(reader)
                    if (resultsResult == null) {
                        throw JsonErrors.unexpectedNull("results", "results", reader)
                    }
                }
            }
        }
        reader.endObject()
        return SendCustomPopupSurveyResultUseCase.SurveyResult(
                id = idResult ?: throw JsonErrors.missingProperty("id", "id", reader),
                results = resultsResult ?: throw JsonErrors.missingProperty("results", "results", reader)
        )
    }

    override fun write(writer: JsonWriter, value_: SendCustomPopupSurveyResultUseCase.SurveyResult?) {
        // A null value throws here; a nullable value must be written through nullSafe().
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.write(writer, value_.id)
        writer.name("results")
        resultsAdapter.write(writer, value_.results)
        writer.endObject()
    }

    /**
     * The capacity only presizes the builder and doesn't change the output.
     */
    override fun toString(): String = buildString(69) {
        append("GeneratedJsonAdapter(").append("SendCustomPopupSurveyResultUseCase.SurveyResult").append(')')
    }
}
