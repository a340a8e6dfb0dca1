/*
 * Converts CalendarAccessStatus to and from a JSON object with one boolean key, accessGranted.
 * fromJson walks the object key by key, matches each name against options by index, and keeps the
 * value in a nullable local. It builds the result only after the whole object is consumed. toJson
 * writes the same key back, and both directions go through booleanAdapter, which is resolved once
 * from the Moshi instance at construction.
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
 * @see CalendarAccessStatus
 * @see Moshi
 */
public class CalendarAccessStatusJsonAdapter(moshi: Moshi) : JsonAdapter<CalendarAccessStatus>() {
    /**
     * Опции парсера.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "accessGranted",
    )

    /**
     * Адаптер для чтения и записи json поля базового типа Boolean.
     *
     * @see [CalendarAccessStatus.isAccessGranted]
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isAccessGranted")

    override fun toString(): String = "GeneratedJsonAdapter(CalendarAccessStatus)"

    override fun fromJson(reader: JsonReader): CalendarAccessStatus {
        var isAccessGranted: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is accessGranted, its position in options; a null from the adapter is
                // rejected at once, and a repeated key overwrites the earlier value.
                0 -> isAccessGranted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isAccessGranted",
                    "accessGranted",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName consumes no name when it returns -1, so both the name and its
                    // value are skipped; for example {"accessGranted":true,"x":[1]} yields true.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key is caught here rather than in the loop, so {} throws a missing-property
        // error after the object is closed.
        return CalendarAccessStatus(
            isAccessGranted = isAccessGranted
                ?: throw Util.missingProperty("isAccessGranted", "accessGranted", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CalendarAccessStatus?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessGranted")
        booleanAdapter.toJson(writer, value.isAccessGranted)
        writer.endObject()
    }
}
