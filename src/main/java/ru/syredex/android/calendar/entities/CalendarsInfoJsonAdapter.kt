/*
 * Converts CalendarsInfo to and from a JSON object holding an accessGranted boolean and a
 * calendars array. fromJson fills two nullable locals as matching keys appear, skips any others,
 * and builds the result once the object is closed. toJson writes accessGranted and then calendars.
 * The array goes through listOfCalendarInfoAdapter, obtained from Moshi for the parameterized type
 * List<CalendarInfo>, so each element is parsed by the adapter Moshi holds for CalendarInfo.
 */
package ru.syredex.android.calendar.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Автоматически сгенерированный класс для сериализации и десериализации JSON через Moshi.
 *
 * @see CalendarsInfo
 * @see Moshi
 */
public class CalendarsInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CalendarsInfo>() {
    /**
     * Опции парсера.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "accessGranted",
        "calendars",
    )

    /**
     * Адаптер для чтения и записи json поля базового типа Boolean.
     *
     * @see [CalendarsInfo.isAccessGranted]
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isAccessGranted")

    /**
     * Адаптер для чтения и записи json поля типа List<CalendarInfo>.
     *
     * @see [CalendarsInfo.calendars]
     */
    private val listOfCalendarInfoAdapter: JsonAdapter<List<CalendarInfo>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CalendarInfo::class.java
            ),
            emptySet(),
            "calendars"
        )

    override fun toString(): String = "GeneratedJsonAdapter(CalendarsInfo)"

    override fun fromJson(reader: JsonReader): CalendarsInfo {
        var isAccessGranted: Boolean? = null
        var calendars: List<CalendarInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is accessGranted because it is first in options; the property it fills
                // is isAccessGranted.
                0 -> isAccessGranted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isAccessGranted",
                    "accessGranted",
                    reader
                )
                // A null calendars value fails here at once, while an empty array yields an empty
                // list.
                1 -> calendars = listOfCalendarInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "calendars",
                    "calendars",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skip the unknown name and then its value so the loop resumes at the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"calendars":[]} the flag is still null here, so this throws a missing-property
        // error for accessGranted rather than defaulting to false.
        return CalendarsInfo(
            isAccessGranted = isAccessGranted
                ?: throw Util.missingProperty("isAccessGranted", "accessGranted", reader),
            calendars = calendars ?: throw Util.missingProperty("calendars", "calendars", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CalendarsInfo?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessGranted")
        booleanAdapter.toJson(writer, value.isAccessGranted)
        writer.name("calendars")
        listOfCalendarInfoAdapter.toJson(writer, value.calendars)
        writer.endObject()
    }
}
