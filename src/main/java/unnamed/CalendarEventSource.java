package unnamed;

import kotlin.coroutines.Continuation;

import ru.syredex.android.calendar.entities.CalendarEvent;
import ru.syredex.android.calendar.entities.CalendarEventsResult;
import ru.syredex.android.calendar.entities.CalendarsInfo;

public interface CalendarEventSource {
    /**
     * The lookups are suspend functions: they return their result through the given continuation,
     * while saveEvent runs at once.
     */
    Object findEvents(String calendarId, Continuation<? super CalendarEventsResult> continuation);

    Object getEventById(long eventId, Continuation<? super CalendarEvent> continuation);

    Object loadEvents(Continuation<? super CalendarsInfo> continuation);

    void saveEvent(CalendarEvent calendarEvent);
}
