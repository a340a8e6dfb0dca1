/*
 * Converts CalendarEvent to and from a JSON object with four string keys and two long keys.
 * fromJson reads keys in any order, maps each through its index in options to a nullable local,
 * and checks that all six were seen only after closing the object. toJson writes the keys back in
 * a fixed order: id, title, description, place, startInMillis, endInMillis. All four string fields
 * share stringAdapter and both time fields share longAdapter, each resolved once from the Moshi
 * instance at construction.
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
 * @see CalendarEvent
 * @see Moshi
 */
public class CalendarEventJsonAdapter(moshi: Moshi) : JsonAdapter<CalendarEvent>() {
    /**
     * Опции парсера.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "description",
        "place",
        "startInMillis",
        "endInMillis",
    )

    /**
     * Адаптер для чтения и записи json поля типа String.
     *
     * @see [CalendarEvent.id]
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Адаптер для чтения и записи json поля базового типа Long.
     *
     * @see [CalendarEvent.startInMillis]
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "startInMillis")

    override fun toString(): String = "GeneratedJsonAdapter(CalendarEvent)"

    /**
     * Rejects the input if any of the six keys is missing or holds a null value; unknown keys are
     * ignored, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): CalendarEvent {
        var id: String? = null
        var title: String? = null
        var description: String? = null
        var place: String? = null
        var startInMillis: Long? = null
        var endInMillis: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Indices 0 to 5 follow the order of names in options, so adding or reordering a
                // key there means renumbering these branches.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title",
                    "title",
                    reader
                )
                2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "description",
                    "description",
                    reader
                )
                3 -> place = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "place",
                    "place",
                    reader
                )
                4 -> startInMillis = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "startInMillis",
                    "startInMillis",
                    reader
                )
                5 -> endInMillis = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "endInMillis",
                    "endInMillis",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // With -1, selectName has consumed nothing, so the name and then its value are
                    // skipped; {"id":"a","color":"red",...} reads as if color were absent.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are evaluated in order, so an object lacking both title and place reports
        // title as the missing property.
        return CalendarEvent(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description ?: throw Util.missingProperty(
                "description",
                "description",
                reader
            ),
            place = place ?: throw Util.missingProperty("place", "place", reader),
            startInMillis = startInMillis
                ?: throw Util.missingProperty("startInMillis", "startInMillis", reader),
            endInMillis = endInMillis
                ?: throw Util.missingProperty("endInMillis", "endInMillis", reader)
        )
    }

    /**
     * A null value throws instead of writing JSON null; callers that need null output wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: CalendarEvent?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("place")
        stringAdapter.toJson(writer, value.place)
        writer.name("startInMillis")
        longAdapter.toJson(writer, value.startInMillis)
        writer.name("endInMillis")
        longAdapter.toJson(writer, value.endInMillis)
        writer.endObject()
    }
}
