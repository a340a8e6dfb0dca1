/*
 * Converts CalendarEventsResult to and from a JSON object with keys calendarID, accessGranted and
 * events. fromJson collects each key's value into a nullable local in whatever order the keys
 * arrive, and builds the result once the object is closed. toJson writes the three keys in that
 * fixed order. The events array is handled by listOfCalendarEventAdapter, which Moshi resolves for
 * the parameterized type List<CalendarEvent>. That adapter reads each element through the adapter
 * Moshi holds for CalendarEvent.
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
 * @see CalendarEventsResult
 * @see Moshi
 */
public class CalendarEventsResultJsonAdapter(moshi: Moshi) : JsonAdapter<CalendarEventsResult>() {
    /**
     * Опции парсера.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "calendarID",
        "accessGranted",
        "events",
    )

    /**
     * Адаптер для чтения и записи json поля типа String.
     *
     * @see [CalendarEventsResult.calendarID]
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "calendarID")

    /**
     * Адаптер для чтения и записи json поля базового типа Boolean.
     *
     * @see [CalendarEventsResult.isAccessGranted]
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isAccessGranted")

    /**
     * Адаптер для чтения и записи json поля типа List<CalendarEvent>.
     *
     * @see [CalendarEventsResult.events]
     */
    private val listOfCalendarEventAdapter: JsonAdapter<List<CalendarEvent>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CalendarEvent::class.java
            ),
            emptySet(),
            "events"
        )

    override fun toString(): String = "GeneratedJsonAdapter(CalendarEventsResult)"

    override fun fromJson(reader: JsonReader): CalendarEventsResult {
        var calendarID: String? = null
        var isAccessGranted: Boolean? = null
        var events: List<CalendarEvent>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> calendarID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "calendarID",
                    "calendarID",
                    reader
                )
                // The Kotlin property isAccessGranted maps to the JSON key accessGranted, so
                // errors name both the property and the key.
                1 -> isAccessGranted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isAccessGranted",
                    "accessGranted",
                    reader
                )
                // An empty array gives an empty list and is accepted; only a null or absent events
                // key is an error.
                2 -> events = listOfCalendarEventAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "events",
                    "events",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value leaves the reader at the next key, so
                    // unrecognized keys are ignored whatever their value holds.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"calendarID":"c","events":[]} the loop ends without accessGranted, and this step
        // throws a missing-property error naming accessGranted.
        return CalendarEventsResult(
            calendarID = calendarID
                ?: throw Util.missingProperty("calendarID", "calendarID", reader),
            isAccessGranted = isAccessGranted
                ?: throw Util.missingProperty("isAccessGranted", "accessGranted", reader),
            events = events ?: throw Util.missingProperty("events", "events", reader)
        )
    }

    /**
     * Throws on a null value; the events list is written element by element through
     * listOfCalendarEventAdapter.
     */
    override fun toJson(writer: JsonWriter, value: CalendarEventsResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("calendarID")
        stringAdapter.toJson(writer, value.calendarID)
        writer.name("accessGranted")
        booleanAdapter.toJson(writer, value.isAccessGranted)
        writer.name("events")
        listOfCalendarEventAdapter.toJson(writer, value.events)
        writer.endObject()
    }
}
