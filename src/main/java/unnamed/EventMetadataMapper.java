/*
 * Loads up to the configured limit of events from a database, preferring the filter's own source
 * kind, then attaches metadata rows from the event_metadata table to the events that have any.
 * Events keep their query order. Those with metadata are replaced in place by EnrichedRecord
 * copies carrying the merged metadata.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Set;

public final class EventMetadataMapper implements CursorMapper.CursorMapperFunction {
    public final CursorMapper source;
    public final TokenEntry filter;

    public EventMetadataMapper(CursorMapper source, TokenEntry filter) {
        this.source = source;
        this.filter = filter;
    }

    @Override
    public final Object apply(Object o) {
        SQLiteDatabase client = (SQLiteDatabase) o;
        ArrayList<EventRecord> rawEvents = source.queryRows(
                client, filter, source.limits.getLimit());

        // The remaining kinds only fill the leftover quota. With a limit of 10 and 7 rows from the
        // filter's kind, the next kind is asked for 3, and the loop stops once nothing remains.
        for (EventSource kind : EventSource.values()) {
            if (kind == filter.kind)
                continue;

            int remaining = source.limits.getLimit() - rawEvents.size();
            if (remaining <= 0)
                break;

            rawEvents.addAll(source.queryRows(
                    client, filter.withKind(kind), remaining));
        }

        HashMap<Long, Set<CursorMapper.MetadataPair>> metadataMap = new HashMap<>();
        // The ids are joined into one IN clause, e.g. event_id IN (4,9,12); with no events the
        // clause is event_id IN ().
        StringBuilder idList = new StringBuilder("event_id IN (");
        for (int i = 0; i < rawEvents.size(); i++) {
            idList.append(rawEvents.get(i).getId());
            if (i < rawEvents.size() - 1) {
                idList.append(',');
            }
        }
        idList.append(')');

        Cursor metadataCursor = client.query(
                "event_metadata",
                new String[] { "event_id", "name", "value" },
                idList.toString(), null, null, null, null);
        try {
            while (metadataCursor.moveToNext()) {
                long eventId = metadataCursor.getLong(0);
                Set<CursorMapper.MetadataPair> metadata = metadataMap.get(eventId);
                if (metadata == null) {
                    metadata = new HashSet<>();
                    metadataMap.put(eventId, metadata);
                }
                metadata.add(new CursorMapper.MetadataPair(
                        metadataCursor.getString(1), metadataCursor.getString(2)));
            }
        } finally {
            // Closed in finally, so the cursor is released even when reading a row throws.
            metadataCursor.close();
        }

        ListIterator<EventRecord> iterator = rawEvents.listIterator();
        while (iterator.hasNext()) {
            EventRecord event = iterator.next();
            if (!metadataMap.containsKey(event.getId())) {
                continue;
            }

            // Metadata rows are put into a builder started from the event's existing data, and the
            // rebuilt record replaces the original at the same list position.
            EventMetadata.Builder mutableMetadata =
                    event.getEventData().toBuilder();
            for (CursorMapper.MetadataPair pair : metadataMap.get(event.getId())) {
                mutableMetadata.put(pair.name, pair.value);
            }
            iterator.set(new EnrichedRecord(event.getId(),
                    event.getToken(), mutableMetadata.build()));
        }
        return rawEvents;
    }
}
