package unnamed;

import kotlin.Unit;

import ru.syredex.android.calendar.entities.CalendarEvent;

public interface CalendarEventSource {
    /**
     * The lookups return their result through the given continuation, while saveEvent returns Unit
     * directly.
     */
    Object findEvents(String str, ContinuationImpl continuationImpl);

    Object getEventById(long j, WebViewCommandCoroutine webViewCommandCoroutine);

    Object loadEvents(ContinuationImpl continuationImpl);

    Unit saveEvent(CalendarEvent calendarEvent);
}
