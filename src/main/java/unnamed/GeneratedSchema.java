/*
 * Protobuf schema for a message type that holds only unknown fields and, optionally, extensions.
 * Merging, hashing, sizing and equality go through the unknown-fields handler and consult the
 * extension handler only when hasExtensions held for the default instance at construction.
 * makeImmutable and writeTo reach the extension handler without checking that flag. newInstance
 * makes fresh messages from the stored default instance.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class GeneratedSchema<T> implements ProtoSchema<T> {
    public final ProtoMessage defaultInstance;
    public final UnknownFieldsHandler<?, ?> unknownFields;
    public final boolean hasExtensions;
    public final ExtensionHandler<?> extensions;

    public GeneratedSchema(UnknownFieldsHandler<?, ?> unknownFieldSchema, ExtensionHandler<?> extensionSchema, ProtoMessage defaultInstance) {
        this.unknownFields = unknownFieldSchema;
        // Decided once from the default instance; mergeFrom, computeHashCode, getSerializedSize
        // and isEqual test this flag rather than asking the handler again.
        this.hasExtensions = extensionSchema.hasExtensions(defaultInstance);
        this.extensions = extensionSchema;
        this.defaultInstance = defaultInstance;
    }

    @Override // unnamed.ProtoSchema
    public final void mergeFrom(T message, T other) {
        Class<?> cls = SchemaHelpers.messageClass;
        UnknownFieldsHandler handler = this.unknownFields;
        // The merged unknown fields are stored back on message, so message is changed in place and
        // other is only the second operand.
        handler.setFields(message, handler.merge(handler.fieldsOf(message), handler.fieldsOf(other)));
        if (this.hasExtensions) {
            SchemaHelpers.mergeExtensions(this.extensions, message, other);
        }
    }

    @Override // unnamed.ProtoSchema
    public final void makeImmutable(T message) {
        this.unknownFields.makeImmutable(message);
        // clearExtensions runs even when hasExtensions is false, unlike the merge and compare
        // paths.
        this.extensions.clearExtensions(message);
    }

    @Override // unnamed.ProtoSchema
    public final boolean isInitialized(T message) {
        // The extension check's result is dropped, so this method returns true for every message.
        this.extensions.findExtensions(message).isInitialized();
        return true;
    }

    @Override // unnamed.ProtoSchema
    public final void writeTo(T message, ProtoWriter writer) {
        Iterator entries = this.extensions.findExtensions(message).iterator();
        if (entries.hasNext()) {
            ((ExtensionFields.Descriptor) ((Map.Entry) entries.next()).getKey()).kind();
            throw null;
        }
        // On this path only the unknown fields reach the writer.
        UnknownFieldsHandler handler = this.unknownFields;
        handler.write(handler.fieldsOf(message), writer);
    }

    @Override // unnamed.ProtoSchema
    public final int computeHashCode(GeneratedProto t) {
        int unknownHash = this.unknownFields.fieldsOf(t).hashCode();
        // Mixes the two hashes with multiplier 53: an unknown-fields hash of 7 and an extension
        // hash of 2 give 7*53+2 = 373. Without extensions the unknown-fields hash is returned as
        // is.
        return this.hasExtensions ? (unknownHash * 53) + this.extensions.findExtensions(t).fields.hashCode() : unknownHash;
    }

    @Override // unnamed.ProtoSchema
    public final int getSerializedSize(AbstractProto message) {
        UnknownFieldsHandler handler = this.unknownFields;
        int size = handler.serializedSize(handler.fieldsOf(message));
        if (!this.hasExtensions) {
            return size;
        }
        SortedFieldMap fieldMap = this.extensions.findExtensions(message).fields;
        if (fieldMap.entries.size() > 0) {
            ExtensionFields.entrySize(fieldMap.entryAt(0));
            throw null;
        }
        // Entries beyond the sorted array part sit in overflowEntries; when both parts are empty,
        // the size is just the unknown-fields size.
        Iterator overflow = fieldMap.overflowEntries().iterator();
        if (!overflow.hasNext()) {
            return size;
        }
        ExtensionFields.entrySize((Map.Entry) overflow.next());
        throw null;
    }

    @Override // unnamed.ProtoSchema
    public final boolean isEqual(GeneratedProto message, GeneratedProto other) {
        UnknownFieldsHandler<?, ?> handler = this.unknownFields;
        // Unknown fields are compared first, so a mismatch returns false without looking at
        // extensions.
        if (!handler.fieldsOf(message).equals(handler.fieldsOf(other))) {
            return false;
        }
        if (this.hasExtensions) {
            return this.extensions.findExtensions(message).equals(this.extensions.findExtensions(other));
        }
        return true;
    }

    @Override // unnamed.ProtoSchema
    public final T newInstance() {
        ProtoMessage message = this.defaultInstance;
        // A GeneratedProto default gives a fresh mutable instance directly; any other message is
        // built from a builder obtained from the default.
        return message instanceof GeneratedProto ? (T) ((GeneratedProto) message).newMutableInstance() : (T) message.newBuilder().buildPartial();
    }
}
