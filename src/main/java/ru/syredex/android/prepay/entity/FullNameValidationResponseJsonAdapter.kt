/*
 * Converts between the full-name validation JSON object and FullNameValidationResponse, mapping
 * the keys surname, name, patronymic and hintError onto its four nullable properties. fromJson
 * matches each key against the options table and reads its value with one shared string adapter,
 * while toJson writes the same four keys in a fixed order.
 */
package ru.syredex.android.prepay.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FullNameValidationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FullNameValidationResponse>() {

    /**
     * Positions in this list are the indexes selectName returns, so the when branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "surname", "name", "patronymic", "hintError"
    )

    /**
     * One nullable string adapter serves all four properties; the last argument only labels the
     * lookup.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "lastName")


    override fun fromJson(reader: JsonReader): FullNameValidationResponse {
        reader.beginObject()

        var lastName: String? = null
        var firstName: String? = null
        var patronymic: String? = null
        // Every property is optional: a key absent from the JSON leaves its variable null, and a
        // repeated key keeps the last value read.
        var hintError: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                0 ->
                    lastName = stringAdapter.fromJson(reader)

                1 ->
                    firstName = stringAdapter.fromJson(reader)

                2 ->
                    patronymic = stringAdapter.fromJson(reader)

                3 ->
                    hintError = stringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName does not consume a name it cannot match, so skipName has to come
                    // first, and skipValue then drops the whole value, nested or not.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return FullNameValidationResponse(
            lastName = lastName,
            firstName = firstName,
            patronymic = patronymic,
            hintError = hintError
        )
    }

    override fun toJson(writer: JsonWriter, value: FullNameValidationResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("surname")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("name")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("patronymic")
        stringAdapter.toJson(writer, value.patronymic)
        writer.name("hintError")
        stringAdapter.toJson(writer, value.hintError)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(" + "FullNameValidationResponse" + ")"
}
