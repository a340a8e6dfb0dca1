/*
 * Reads and writes the device calendar through the platform CalendarContract content provider.
 * loadEvents lists calendars, findEvents lists one calendar's events, getEventById fetches a
 * single event, and saveEvent inserts an event plus a reminder. The three reads run on the IO
 * dispatcher and wrap their query in runCatching, so a refused or failing query gives an empty or
 * null result instead of an exception. They map cursor rows by fixed column positions taken from
 * the companion projections. Access is reported as granted only when the provider returned a
 * cursor.
 */
package unnamed

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.CalendarContract
import kotlinx.coroutines.withContext
import ru.syredex.android.calendar.entities.CalendarEvent
import ru.syredex.android.calendar.entities.CalendarInfo
import ru.syredex.android.calendar.entities.CalendarEventsResult
import ru.syredex.android.calendar.entities.CalendarsInfo
import java.util.TimeZone

class CalendarRepository(
    dispatchers: DispatcherProvider,
    private val context: Context,
) : CalendarEventSource {

    companion object {
        /**
         * Column order matters: the event readers use positions 0 id, 1 start, 2 end, 3 title, 5
         * description and 7 location, so reordering this array changes what every event read
         * returns.
         */
        val eventsProjection = arrayOf(
            CalendarContract.Events._ID,
            CalendarContract.Events.DTSTART,
            CalendarContract.Events.DTEND,
            CalendarContract.Events.TITLE,
            CalendarContract.Events.CUSTOM_APP_PACKAGE,
            CalendarContract.Events.DESCRIPTION,
            CalendarContract.Events.EVENT_TIMEZONE,
            CalendarContract.Events.EVENT_LOCATION
        )

        val calendarsUri: Uri = CalendarContract.Calendars.CONTENT_URI

        /**
         * Positions 0, 1 and 2 are read in loadEvents as id, owner account and primary flag.
         */
        val calendarsProjection = arrayOf(
            CalendarContract.Calendars._ID,
            CalendarContract.Calendars.OWNER_ACCOUNT,
            CalendarContract.Calendars.IS_PRIMARY
        )
    }

    /**
     * Picked once at construction; the three reads switch to it, while saveEvent does not.
     */
    private val dispatcher = dispatchers.io()

    override suspend fun loadEvents(): CalendarsInfo {
        val accounts = arrayListOf<CalendarInfo>()
        val resultHolder = CalendarResultHolder()

        // Any exception inside is swallowed by runCatching, so the method still returns the
        // calendars collected before the failure, together with the current access flag.
        withContext(dispatcher) {
            // The query throws when calendar access is not granted
            runCatching {
                context.contentResolver.query(
                    calendarsUri,
                    calendarsProjection,
                    null,
                    null,
                    null
                )?.use { cursor ->
                    resultHolder.isAccessGranted = true

                    while (cursor.moveToNext()) {
                        // The primary flag is true only for a stored 1, and a null owner account
                        // becomes an empty string.
                        accounts += CalendarInfo(
                            id = cursor.getLong(0).toString(),
                            ownerAccount = cursor.getString(1).orEmpty(),
                            isPrimary = cursor.getInt(2) == 1
                        )
                    }
                }
            }
        }

        return CalendarsInfo(resultHolder.isAccessGranted, accounts.toList())
    }

    override suspend fun findEvents(calendarId: String): CalendarEventsResult {
        val items = arrayListOf<CalendarEvent>()
        val resultHolder = CalendarResultHolder()

        withContext(dispatcher) {
            runCatching {
                context.contentResolver.query(
                    CalendarContract.Events.CONTENT_URI,
                    eventsProjection,
                    "${CalendarContract.Events.CALENDAR_ID} = ? ",
                    arrayOf(calendarId),
                    null
                )?.use { cursor ->
                    resultHolder.isAccessGranted = true

                    while (cursor.moveToNext()) {
                        items += CalendarEvent(
                            id = cursor.getLong(0).toString(),
                            startInMillis = cursor.getLong(1),
                            endInMillis = cursor.getLong(2),
                            title = cursor.getString(3).orEmpty(),
                            description = cursor.getString(5).orEmpty(),
                            place = cursor.getString(7).orEmpty()
                        )
                    }
                }
            }
        }

        // toList hands out a copy, so later changes to the local list cannot reach the caller.
        return CalendarEventsResult(calendarId, resultHolder.isAccessGranted, items.toList())
    }

    override suspend fun getEventById(eventId: Long): CalendarEvent? {
        val uri = CalendarContract.Events.CONTENT_URI

        // For eventId 42 this yields the events URI with "/42" appended, addressing that single
        // row.
        val eventUri = ContentUris.withAppendedId(
            uri,
            eventId
        )

        return withContext(dispatcher) {
            // Null comes back when the cursor is empty, when the provider returns no cursor, or
            // when the query throws, because getOrNull turns the failure into null.
            runCatching {
                context.contentResolver.query(
                    eventUri,
                    eventsProjection,
                    null,
                    null,
                    null
                )?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        // Only the first row is read.
                        CalendarEvent(
                            id = cursor.getLong(0).toString(),
                            startInMillis = cursor.getLong(1),
                            endInMillis = cursor.getLong(2),
                            title = cursor.getString(3).orEmpty(),
                            description = cursor.getString(5).orEmpty(),
                            place = cursor.getString(7).orEmpty()
                        )
                    } else {
                        null
                    }
                }
            }.getOrNull()
        }
    }

    /**
     * Runs on the caller's thread, not the IO dispatcher, and makes two provider inserts in order:
     * the event, then a reminder tied to it.
     */
    override fun saveEvent(event: CalendarEvent) {
        // The event is stamped with the device's current default time zone ID.
        val timeZone = TimeZone.getDefault().id

        val cvEvent = ContentValues()
        cvEvent.put(CalendarContract.Events.CALENDAR_ID, event.id)
        cvEvent.put(CalendarContract.Events.DTSTART, event.startInMillis)
        cvEvent.put(CalendarContract.Events.DTEND, event.endInMillis)
        cvEvent.put(CalendarContract.Events.TITLE, event.title)
        cvEvent.put(CalendarContract.Events.DESCRIPTION, event.description)
        cvEvent.put(CalendarContract.Events.EVENT_TIMEZONE, timeZone)
        cvEvent.put(CalendarContract.Events.EVENT_LOCATION, event.place)
        cvEvent.put(CalendarContract.Events.CUSTOM_APP_PACKAGE, "com.example.calendarapp")

        // Insert returns the new row's URI; for a URI ending in "/57", the last path segment gives
        // event id 57, which the reminder then references.
        val uri = context.contentResolver.insert(
            CalendarContract.Events.CONTENT_URI,
            cvEvent
        )

        // get the event ID that is the last element in the Uri
        val eventId = uri?.lastPathSegment?.toLong()

        val cvReminder = ContentValues()
        // The reminder fires 10 minutes before the event start, using the alert method.
        cvReminder.put(CalendarContract.Reminders.MINUTES, 10)
        cvReminder.put(CalendarContract.Reminders.EVENT_ID, eventId)
        cvReminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
        val cr = context.contentResolver
        cr.insert(CalendarContract.Reminders.CONTENT_URI, cvReminder)
    }
}
