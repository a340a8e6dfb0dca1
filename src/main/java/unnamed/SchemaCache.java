/*
 * Shared cache of message schemas keyed by message class. getSchema returns the cached schema when
 * there is one. Otherwise it checks that the class is a supported message type and builds a schema
 * from the class's descriptor info, choosing lite or full runtime parts, the message-set or
 * reflective layout, and extension support by syntax. It then stores the schema so later calls for
 * that class reuse it.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class SchemaCache {
  public static final SchemaCache INSTANCE = new SchemaCache();

  public final ConcurrentHashMap schemaCache = new ConcurrentHashMap<>();
  public final ProtoMessageFactory schemaFactory;

  public SchemaCache() {
    this.schemaFactory = new ProtoMessageFactory();
  }

  @SuppressWarnings("unchecked")
  public final <T> ProtoSchema<T> getSchema(Class<T> messageType) {
    ProtoChecks.checkNotNull(messageType, "messageType");
    ProtoSchema schema = (ProtoSchema) schemaCache.get(messageType);
    // On a cache miss, validation and construction run outside any lock, so concurrent callers may
    // build the same schema twice.
    if (schema == null) {
      ProtoMessageFactory factory = schemaFactory;
      // A class outside LiteMessageBase is rejected only when the generated message class is known
      // and the class does not extend it.
      if (!LiteMessageBase.class.isAssignableFrom(messageType)) {
        Class generatedMessageClass = SchemaSupport.generatedMessageClass;
        if (generatedMessageClass != null && !generatedMessageClass.isAssignableFrom(messageType)) {
          Failures.illegalArgument("Message classes must extend GeneratedMessageV3 or GeneratedMessageLite");
          return null;
        }
      }
      MessageDescriptorInfo info = factory.infoFactory.messageInfoFor(messageType);
      ProtoSchema created;
      // Message-set wire format gets a dedicated schema around the default instance. The full
      // variant needs the full extension support to be loaded, while the lite variant does not
      // check for it.
      if (info.isMessageSetWireFormat()) {
        if (LiteMessageBase.class.isAssignableFrom(messageType)) {
          LiteUnknownFieldSchema unknownFields = SchemaSupport.liteUnknownFieldSchema;
          LiteExtensionSupport extensions = ExtensionSchemaHolder.lite;
          MessageInstance defaultInstance = info.getDefaultInstance();
          created = new MessageSetWireSchema<>(unknownFields, extensions, defaultInstance);
        } else {
          FullUnknownFieldSchema unknownFields = SchemaSupport.unknownFieldSchema;
          ExtensionSupport extensions = ExtensionSchemaHolder.full;
          if (extensions == null) {
            StateFailures.illegalState("Protobuf runtime is not correctly loaded.");
            return null;
          }
          MessageInstance defaultInstance = info.getDefaultInstance();
          created = new MessageSetWireSchema<>(unknownFields, extensions, defaultInstance);
        }
      } else if (LiteMessageBase.class.isAssignableFrom(messageType)) {
        switch (info.getSyntax()) {
          // PROTO3 messages get null for extensions; other syntaxes get the lite extension
          // support.
          case PROTO3:
            created = ReflectiveMessageSchema.newSchema(info, InstanceSchemas.lite, ListFieldSchemas.lite,
                SchemaSupport.liteUnknownFieldSchema, null, MapFieldSchemas.lite);
            break;
          default:
            created = ReflectiveMessageSchema.newSchema(info, InstanceSchemas.lite, ListFieldSchemas.lite,
                SchemaSupport.liteUnknownFieldSchema, ExtensionSchemaHolder.lite, MapFieldSchemas.lite);
            break;
        }
      } else {
        switch (info.getSyntax()) {
          // The full runtime works the same way: PROTO3 passes null extensions, and other syntaxes
          // need the full extension support, failing with an illegal state when it is absent.
          case PROTO3:
            created = ReflectiveMessageSchema.newSchema(info, InstanceSchemas.full, ListFieldSchemas.full,
                SchemaSupport.unknownFieldSchema, null, MapFieldSchemas.full);
            break;
          default:
            {
              InstanceSchema instances = InstanceSchemas.full;
              ListFieldSchemas.Full lists = ListFieldSchemas.full;
              FullUnknownFieldSchema unknownFields = SchemaSupport.unknownFieldSchema;
              ExtensionSupport extensions = ExtensionSchemaHolder.full;
              if (extensions != null) {
                created = ReflectiveMessageSchema.newSchema(info, instances, lists, unknownFields, extensions,
                    MapFieldSchemas.full);
                break;
              }
              StateFailures.illegalState("Protobuf runtime is not correctly loaded.");
              return null;
            }
        }
      }
      // putIfAbsent keeps the first schema stored, and a caller that loses the race returns the
      // winner's, so every caller for a class sees one instance.
      ProtoSchema previous = (ProtoSchema) schemaCache.putIfAbsent(messageType, created);
      if (previous != null) {
        return previous;
      }
      return created;
    }
    return schema;
  }
}
