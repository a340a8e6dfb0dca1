/*
 * Process-wide cache of message schemas keyed by class. getSchema returns the cached schema, or
 * else builds one from the class's message info. Message sets get a MessageSchemaImpl over the
 * default instance, and other messages get a MessageSchema whose extension schema depends on the
 * syntax. Concurrent builders may race, but putIfAbsent keeps the first stored schema, and every
 * caller receives that one.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry2 {
    public static final SchemaRegistry2 INSTANCE = new SchemaRegistry2();
    public final ConcurrentHashMap schemas = new ConcurrentHashMap<>();
    public final MultiHandlerHolder factory = new MultiHandlerHolder();

    public final Schema getSchema(Class cls) {
        ConcurrentHashMap concurrentHashMap = this.schemas;
        Object obj = concurrentHashMap.get(cls);
        if (obj == null) {
            MultiHandlerHolder multiHandlerHolder = this.factory;
            multiHandlerHolder.getClass();
            UnknownFieldUtil unknownFields = SchemaSupport.UNKNOWN_FIELDS;
            if (!GeneratedMessage.class.isAssignableFrom(cls)) {
                int flags = ModeFlags.FLAGS;
            }
            MessageInfoSource messageInfoSource = ((MessageInfoFactory) multiHandlerHolder.delegate).messageInfoFor(cls);
            if (!messageInfoSource.isMessageSet()) {
                int flags = ModeFlags.FLAGS;
                int instanceMode = InstanceSchemas.MODE;
                int defaultValue = DefaultValues.DEFAULT_VALUE;
                UnknownFieldUtil schemaUnknownFields = SchemaSupport.UNKNOWN_FIELDS;
                // A getSyntax() of 2 gives 2 - 1 = 1 and so a null extension schema; any other
                // value selects LITE.
                ExtensionSchema extensionSchema = messageInfoSource.getSyntax() - 1 != 1 ? ExtensionSchemas.LITE : null;
                int none = Constants.NONE;
                obj = MessageSchema.newSchema(messageInfoSource, schemaUnknownFields, extensionSchema);
            } else {
                int flags = ModeFlags.FLAGS;
                UnknownFieldUtil schemaUnknownFields = SchemaSupport.UNKNOWN_FIELDS;
                ExtensionSchema extensionSchema = ExtensionSchemas.LITE;
                MessageLiteWriter defaultInstance = messageInfoSource.getDefaultInstance();
                obj = new MessageSchemaImpl(schemaUnknownFields, defaultInstance);
            }
            Object putIfAbsent = concurrentHashMap.putIfAbsent(cls, obj);
            // Another thread stored a schema first, so its schema is returned and the one built
            // here is dropped, and all callers share one instance.
            if (putIfAbsent != null) {
                return (Schema) putIfAbsent;
            }
        }
        return (Schema) obj;
    }
}
