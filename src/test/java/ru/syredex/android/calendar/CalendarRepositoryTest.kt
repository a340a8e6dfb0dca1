/*
 * Tests CalendarRepository against FakeCalendarProvider, which is registered under the real
 * calendar authority, so every resolver call the repository makes reaches it. The provider answers
 * queries from the URI and selection arguments, records every insert, and can be switched to throw
 * a SecurityException. JUnit creates a new test instance for each test, so each test gets a new
 * provider with no inserts and no denial. Unconfined dispatchers run the repository's coroutine
 * work on the calling thread.
 */
package ru.syredex.android.calendar

import android.app.Application
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CalendarContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.syredex.android.calendar.entities.CalendarEvent
import ru.syredex.android.calendar.entities.CalendarEventsResult
import ru.syredex.android.calendar.entities.CalendarInfo
import ru.syredex.android.calendar.entities.CalendarsInfo
import unnamed.CalendarRepository
import unnamed.DispatcherProvider

/** The calendar the web pages read and write through: the device's calendar provider. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalendarRepositoryTest {
    /** A calendar provider holding two calendars and, in calendar "1", one event (id 10). */
    class FakeCalendarProvider : ContentProvider() {
        /**
         * Inserts are kept in call order, so the save test reads the event at index 0 and its
         * reminder at index 1.
         */
        val inserts = mutableListOf<Pair<Uri, ContentValues>>()
        /**
         * While true, every query throws the SecurityException that a missing calendar permission
         * raises.
         */
        var denied = false

        override fun onCreate() = true

        /**
         * The rows are positional and fill whatever projection the caller passes, so the
         * repository must read columns by index. MatrixCursor also rejects a row whose length
         * differs from the projection, which pins 3 columns for calendars and 8 for events.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            if (denied) throw SecurityException("no calendar permission")
            val cursor = MatrixCursor(projection)
            if (uri == CalendarContract.Calendars.CONTENT_URI) {
                cursor.addRow(arrayOf(1L, "me@mail.test", 1))
                // The second calendar has a null owner account and a 0 flag; the load test expects
                // these as "" and false.
                cursor.addRow(arrayOf(2L, null, 0))
            } else if (args?.toList() == listOf("1") || uri == ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, 10)) {
                cursor.addRow(arrayOf(10L, 1000L, 2000L, "Pay the tax", "pkg", null, "UTC", "Office"))
            }
            return cursor
        }

        override fun insert(uri: Uri, values: ContentValues?): Uri {
            inserts += uri to values!!
            // Every insert reports id 55, and the save test expects the reminder's EVENT_ID to be
            // 55. So the repository takes the new event's id from this returned URI.
            return ContentUris.withAppendedId(uri, 55)
        }

        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    private val provider = Robolectric.setupContentProvider(FakeCalendarProvider::class.java, CalendarContract.AUTHORITY)
    /**
     * With Unconfined, work starts at once on the caller's thread, so assertions can follow right
     * after the call.
     */
    private val repository = CalendarRepository(object : DispatcherProvider {
        override fun main() = Dispatchers.Unconfined
        override fun background() = Dispatchers.Unconfined
        override fun io() = Dispatchers.Unconfined
    }, RuntimeEnvironment.getApplication())
    /**
     * The id "10" and the times 1000 and 2000 match the provider's single event row.
     */
    private val event = CalendarEvent("10", "Pay the tax", "", "Office", 1000L, 2000L)

    @Test
    fun loadEventsListsCalendarsOrReportsNoAccess() = runBlocking {
        val calendars = listOf(CalendarInfo("1", "me@mail.test", true), CalendarInfo("2", "", false))
        assertEquals(CalendarsInfo(true, calendars), repository.loadEvents())
        provider.denied = true
        // A denied query gives access false and no calendars, not an exception.
        assertEquals(CalendarsInfo(false, emptyList()), repository.loadEvents())
    }

    @Test
    fun findsEventsOfOneCalendarAndByIdReadingColumnsByPosition() = runBlocking {
        assertEquals(CalendarEventsResult("1", true, listOf(event)), repository.findEvents("1"))
        // An empty cursor still counts as access granted, with an empty event list.
        assertEquals(CalendarEventsResult("2", true, emptyList()), repository.findEvents("2"))
        assertEquals(event, repository.getEventById(10))
        assertNull(repository.getEventById(11))
    }

    @Test
    fun saveEventInsertsTheEventAndAReminderForIt() {
        // The event's id is given as "1", and the assertions expect CALENDAR_ID "1".
        repository.saveEvent(event.copy(id = "1"))
        val (eventUri, values) = provider.inserts[0]
        assertEquals(CalendarContract.Events.CONTENT_URI, eventUri)
        assertEquals("1", values.getAsString(CalendarContract.Events.CALENDAR_ID))
        assertEquals(1000L, values.getAsLong(CalendarContract.Events.DTSTART))
        assertEquals("Pay the tax", values.getAsString(CalendarContract.Events.TITLE))
        val (reminderUri, reminder) = provider.inserts[1]
        assertEquals(CalendarContract.Reminders.CONTENT_URI, reminderUri)
        assertEquals(55L, reminder.getAsLong(CalendarContract.Reminders.EVENT_ID))
        assertEquals(10, reminder.getAsInteger(CalendarContract.Reminders.MINUTES))
        // an alert on the device, not an email
        assertEquals(CalendarContract.Reminders.METHOD_ALERT, reminder.getAsInteger(CalendarContract.Reminders.METHOD))
    }
}
