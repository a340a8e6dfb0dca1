/*
 * Encodes a dropped-events record as two fields, the count as a long under tag 1 and the reason as
 * an object under tag 3, through the ValueWriter passed as context. The field descriptors are
 * built once in the static block and reused by the single shared instance.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class EventsDroppedEncoder implements ObjectEncoder {
    public static final EventsDroppedEncoder INSTANCE = new EventsDroppedEncoder();

    public static final FieldDescriptor eventsDroppedCountField;
    public static final FieldDescriptor reasonField;

    static {
        Builders countBuilder = Builders.create();
        countBuilder.tag = 1;
        HashMap countProperties = AnnotationMaps.of(ProtoFieldTag.class, countBuilder.build());
        eventsDroppedCountField = new FieldDescriptor("eventsDroppedCount", FieldProperties.from(countProperties));
        Builders reasonBuilder = Builders.create();
        reasonBuilder.tag = 3;
        HashMap reasonProperties = AnnotationMaps.of(ProtoFieldTag.class, reasonBuilder.build());
        reasonField = new FieldDescriptor("reason", FieldProperties.from(reasonProperties));
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A value or context of another type fails here with ClassCastException.
        EventsDroppedRecord droppedEvents = (EventsDroppedRecord) value;
        ValueWriter valueWriter = (ValueWriter) context;
        valueWriter.writeLong(eventsDroppedCountField, droppedEvents.eventsDroppedCount);
        valueWriter.writeObject(reasonField, droppedEvents.reason);
    }
}
