/*
 * Encodes LogSourceMetrics as two fields: logSource under proto tag 1 and logEventDropped under
 * tag 2. The static block builds the field keys once, and they are shared through the singleton
 * INSTANCE.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class LogEventDropEncoder implements SchemaConfigurator {
    public static final LogEventDropEncoder INSTANCE = new LogEventDropEncoder();
    public static final FieldKey LOG_SOURCE_KEY;
    public static final FieldKey LOG_EVENT_DROPPED_KEY;

    static {
        ProtoTagBuilder sourceTag = ProtoTagBuilder.builder();
        sourceTag.tag = 1;
        // Each key's properties map ProtoField.class to the built tag, wrapped as an unmodifiable
        // copy.
        HashMap sourceProperties = MapFactory.createMap(ProtoField.class, sourceTag.build());
        LOG_SOURCE_KEY = new FieldKey("logSource", MapCopies.unmodifiable(sourceProperties));
        ProtoTagBuilder droppedTag = ProtoTagBuilder.builder();
        droppedTag.tag = 2;
        HashMap droppedProperties = MapFactory.createMap(ProtoField.class, droppedTag.build());
        LOG_EVENT_DROPPED_KEY = new FieldKey("logEventDropped", MapCopies.unmodifiable(droppedProperties));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The casts throw ClassCastException if the encoder is called with other types.
        LogSourceMetrics metrics = (LogSourceMetrics) obj;
        ValueWriter writer = (ValueWriter) obj2;
        writer.writeObject(LOG_SOURCE_KEY, metrics.logSource);
        writer.writeObject(LOG_EVENT_DROPPED_KEY, metrics.logEventDropped);
    }
}
