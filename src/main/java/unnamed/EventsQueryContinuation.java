/*
 * Coroutine body that loads the events of one calendar from the Android calendar provider into a
 * caller-supplied list. It queries CalendarContract.Events for rows whose calendar_id equals
 * calendarId and whose customAppPackage matches a fixed package string. Each row is mapped to a
 * CalendarEvent and appended to events. resultHolder.completed is set only when no
 * SecurityException occurs; such an exception is swallowed, leaving completed unchanged. create
 * copies the captured values into a fresh instance, and invoke builds one and runs invokeSuspend
 * at once.
 */
package unnamed;

import android.database.Cursor;
import android.provider.CalendarContract;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.syredex.android.calendar.entities.CalendarEvent;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "ru.syredex.android.calendar.CalendarRepoImpl$getEvents$2",
        f = "CalendarRepo.kt",
        l = {},
        m = "invokeSuspend",
        v = 2
)
public final class EventsQueryContinuation extends SuspendLambda implements Function2 {
    public EventsQueryContinuation(String calId, CalendarRepository repository, CalendarResultHolder resultHolder, ArrayList events,
                            Continuation fcont) {
        super(2, fcont);
        calendarId = calId;
        this.repository = repository;
        this.resultHolder = resultHolder;
        this.events = events;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        String calId = calendarId;
        CalendarResultHolder result = resultHolder;
        ArrayList events = this.events;
        EventsQueryContinuation cont = new EventsQueryContinuation(calId, repository, result, events, completion);
        return (Continuation<Unit>) (Continuation) cont;
    }

    @Override
    public final Object invoke(final Object value, final Object completion) {
        return ((EventsQueryContinuation) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure handed in on resume, so the query only runs on a normal start.
        ResultKt.throwOnFailure(result);
        String[] selectionArgs = new String[]{calendarId, "ru.syredex.android"};
        try {
            // query may return null; that case skips the loop yet still sets completed.
            Cursor cursor = repository.context.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                    CalendarRepository.eventsProjection, "((calendar_id = ?) AND (customAppPackage = ?))", selectionArgs, null);

            if (cursor != null) {
                try {
                    cursor.getCount();
                    NumberFormat numberFormat = Formats.numberFormat;

                    while (cursor.moveToNext()) {
                        // Column indices are looked up by name in eventsProjection for every row.
                        // requireNonNull makes a null id, title, description or location throw
                        // NullPointerException, which closes the cursor and leaves the method.
                        events.add(new CalendarEvent(
                                Objects.requireNonNull(cursor.getString(PrintLevelThetaRepo.indexOf("_id", CalendarRepository.eventsProjection))),
                                Objects.requireNonNull(cursor.getString(PrintLevelThetaRepo.indexOf("title", CalendarRepository.eventsProjection))),
                                Objects.requireNonNull(cursor.getString(PrintLevelThetaRepo.indexOf("description", CalendarRepository.eventsProjection))),
                                Objects.requireNonNull(cursor.getString(PrintLevelThetaRepo.indexOf("eventLocation", CalendarRepository.eventsProjection))),
                                cursor.getLong(PrintLevelThetaRepo.indexOf("dtstart", CalendarRepository.eventsProjection)),
                                cursor.getLong(PrintLevelThetaRepo.indexOf("dtend", CalendarRepository.eventsProjection))
                        ));
                    }
                } catch (Throwable e) {
                    // Closes the cursor through closeFinally before rethrowing, so a failed row
                    // never leaves it open.
                    Closeables.closeFinally(cursor, e);
                    throw e;
                }
                cursor.close();
            }

            // Reached only without an exception, so completed staying false marks a denied query
            // rather than an empty calendar.
            resultHolder.completed = true;
        } catch (SecurityException e) {
            e.getMessage();
            NumberFormat numberFormat = Formats.numberFormat;
        }

        return Unit.INSTANCE;
    }

    public final String calendarId;
    public final CalendarRepository repository;
    public final CalendarResultHolder resultHolder;
    // The caller's list, filled in place rather than returned; rows are appended after any items
    // it already holds.
    public final ArrayList events;
}
