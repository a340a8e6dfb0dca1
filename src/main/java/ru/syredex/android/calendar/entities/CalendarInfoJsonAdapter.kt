/*
 * Converts CalendarInfo to and from a JSON object with keys id, ownerAccount and isPrimary.
 * fromJson stores each recognized key in a nullable local, skips the rest, and constructs the
 * object only after the closing brace. toJson writes the keys back in that order. id and
 * ownerAccount share stringAdapter, while isPrimary uses booleanAdapter.
 */
package ru.syredex.android.calendar.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Автоматически сгенерированный класс для сериализации и десериализации JSON через Moshi.
 *
 * @see CalendarInfo
 * @see Moshi
 */
public class CalendarInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CalendarInfo>() {
    /**
     * Опции парсера.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "ownerAccount",
        "isPrimary",
    )

    /**
     * Адаптер для чтения и записи json поля типа String.
     *
     * @see [CalendarInfo.id]
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Адаптер для чтения и записи json поля базового типа Boolean.
     *
     * @see [CalendarInfo.isPrimary]
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isPrimary")

    override fun toString(): String = "GeneratedJsonAdapter(CalendarInfo)"

    /**
     * The result is built only if all three keys appeared with non-null values; a key given twice
     * keeps its last value.
     */
    override fun fromJson(reader: JsonReader): CalendarInfo {
        var id: String? = null
        var ownerAccount: String? = null
        var isPrimary: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )
                1 -> ownerAccount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "ownerAccount",
                    "ownerAccount",
                    reader
                )
                // Here the JSON key and the property are both isPrimary, unlike accessGranted in
                // the other adapters, which maps to isAccessGranted.
                2 -> isPrimary = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isPrimary",
                    "isPrimary",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are needed because selectName returned -1 without consuming the
                    // unknown name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"1","isPrimary":true} reaches this point with ownerAccount still null and
        // throws a missing-property error for ownerAccount.
        return CalendarInfo(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            ownerAccount = ownerAccount
                ?: throw Util.missingProperty("ownerAccount", "ownerAccount", reader),
            isPrimary = isPrimary ?: throw Util.missingProperty("isPrimary", "isPrimary", reader)
        )
    }

    /**
     * Rejects a null value with NullPointerException; wrap with nullSafe() to emit JSON null.
     */
    override fun toJson(writer: JsonWriter, value: CalendarInfo?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("ownerAccount")
        stringAdapter.toJson(writer, value.ownerAccount)
        writer.name("isPrimary")
        booleanAdapter.toJson(writer, value.isPrimary)
        writer.endObject()
    }
}
