/*
 * A message schema that keeps its payload in an unknown-field set, with extension handling
 * switched on at construction when the prototype writer is an ExtendableMessage. Writing walks the
 * unknown fields and emits each under its field number. Sizing sums a size for each entry and
 * caches the total on the field set. Hashing and equality look at unknown fields first and add
 * extension fields only when hasExtensions is set. newInstance builds a fresh message from the
 * prototype, and makeImmutable freezes both the unknown fields and the extensions.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import okio.ByteString;
import com.google.zxing.Writer;

public final class MessageSchemaImpl implements SchemaContract {
    public final UnknownFieldUtil defaultInstance;
    public final boolean hasExtensions;
    public final MessageLiteWriter messageLite;

    public MessageSchemaImpl(UnknownFieldUtil unknownFieldUtil, MessageLiteWriter messageLiteWriter) {
        ExtensionRegistry extensionRegistry = ExtensionRegistries.EMPTY;
        this.defaultInstance = unknownFieldUtil;
        // Fixed for the schema's lifetime; sizing, hashing, equality and the two-message merge all
        // consult it.
        this.hasExtensions = messageLiteWriter instanceof ExtendableMessage;
        this.messageLite = messageLiteWriter;
    }

    @Override
    public final void writeTo(Object obj, OutputWriter outputWriter) {
        Iterator extensionIterator = ((ExtendableMessage) obj).extensions.iterator();
        if (!extensionIterator.hasNext()) {
            UnknownFieldSet unknownFields = ((GeneratedMessage) obj).unknownFields;
            for (int i = 0; i < unknownFields.count; i++) {
                // A tag holds the field number above its low three bits, so shifting right by 3
                // recovers it: tag 42 gives field 5.
                int fieldNumber = unknownFields.tags[i] >>> 3;
                Object value = unknownFields.objects[i];
                Writer writer = outputWriter.output;
                // ByteString values are written as raw bytes and any other value as a nested
                // message, so each stored object must be one of these two kinds.
                if (value instanceof ByteString) {
                    writer.writeBytes(fieldNumber, (ByteString) value);
                } else {
                    writer.writeMessage(fieldNumber, (MessageLiteWriter) value);
                }
            }
            return;
        }
        ((ResolvableItem) ((Map.Entry) extensionIterator.next()).getKey()).getMetadata();
        throw null;
    }

    @Override
    public final void mergeFrom(Object obj, Object obj2) {
        // Unknown fields are merged first, before any extension handling.
        SchemaUtil.mergeUnknownFields(obj, obj2);
        if (this.hasExtensions) {
            ExtensionRegistry extensionRegistry = ExtensionRegistries.EMPTY;
            if (!((ExtendableMessage) obj2).extensions.fields.isEmpty()) {
                ExtendableMessage target = (ExtendableMessage) obj;
                throw null;
            }
        }
    }

    @Override
    public final boolean isInitialized(Object obj) {
        ((ExtendableMessage) obj).extensions.isInitialized();
        return true;
    }

    @Override
    public final int getSerializedSize(GeneratedMessage generatedMessage) {
        UnknownFieldSet unknownFields = generatedMessage.unknownFields;
        int size = unknownFields.memoizedSerializedSize;
        // -1 marks a size not yet computed; once summed, the total is stored so later calls skip
        // the loop.
        if (size == -1) {
            size = 0;
            for (int i = 0; i < unknownFields.count; i++) {
                int fieldNumber = unknownFields.tags[i] >>> 3;
                ByteString value = (ByteString) unknownFields.objects[i];
                int itemTagSize = Writer.computeVarintSize(8);
                int typeIdTagSize = Writer.computeVarintSize(16);
                int typeIdSize = Writer.computeVarintSize(fieldNumber) + typeIdTagSize;
                int messageTagSize = Writer.computeVarintSize(24);
                int length = value.size();
                // Each entry adds the item tag size twice, then the type-id tag size plus the
                // varint size of its field number, then a term combined from its byte length and
                // the message tag size.
                size += itemTagSize + itemTagSize + typeIdSize + CaptchaUtils.combineValues(length, length, messageTagSize);
            }
            unknownFields.memoizedSerializedSize = size;
        }
        if (this.hasExtensions) {
            FieldSetStorage storage = ((ExtendableMessage) generatedMessage).extensions.fields;
            if (storage.entryCount > 0) {
                FieldSet2.computeEntrySize(storage.getEntryAt(0));
                throw null;
            }
            Iterator overflowIterator = storage.getOverflowEntries().iterator();
            if (overflowIterator.hasNext()) {
                FieldSet2.computeEntrySize((Map.Entry) overflowIterator.next());
                throw null;
            }
        }
        return size;
    }

    @Override
    public final void makeImmutable(Object obj) {
        this.defaultInstance.getClass();
        UnknownFieldSet unknownFields = ((GeneratedMessage) obj).unknownFields;
        if (unknownFields.isMutable) {
            // Clearing isMutable marks the unknown fields frozen; an already frozen set is left as
            // it is.
            unknownFields.isMutable = false;
        }
        ExtensionRegistry extensionRegistry = ExtensionRegistries.EMPTY;
        ((ExtendableMessage) obj).extensions.makeImmutable();
    }

    @Override
    public final void mergeFrom(Object obj, byte[] bytes, int offset, int limit, TextBuilder textBuilder) {
        GeneratedMessage generatedMessage = (GeneratedMessage) obj;
        // The shared default set is swapped for a fresh one before parsing, so new unknown fields
        // land in this message alone and not in the instance every message shares.
        if (generatedMessage.unknownFields == UnknownFieldSet.DEFAULT_INSTANCE) {
            generatedMessage.unknownFields = UnknownFieldSet.newInstance();
        }
        ExtendableMessage extendableMessage = (ExtendableMessage) obj;
        throw null;
    }

    @Override
    public final int computeHashCode(GeneratedMessage generatedMessage) {
        int hashCode = generatedMessage.unknownFields.hashCode();
        // Extension fields join the hash as hash * 53 + fieldsHash: an unknown-field hash of 2 and
        // a fields hash of 5 give 111.
        return this.hasExtensions ? (hashCode * 53) + ((ExtendableMessage) generatedMessage).extensions.fields.hashCode() : hashCode;
    }

    @Override
    public final void mergeFrom(Object obj, InputReader inputReader, ChannelMode channelMode) {
        this.defaultInstance.getClass();
        UnknownFieldUtil.getOrCreateUnknownFields(obj);
        ExtendableMessage extendableMessage = (ExtendableMessage) obj;
        throw null;
    }

    @Override
    public final boolean isEqual(GeneratedMessage generatedMessage, GeneratedMessage generatedMessage2) {
        // Unknown fields are compared first; the extensions decide the result only when those
        // match and hasExtensions is set.
        if (!generatedMessage.unknownFields.equals(generatedMessage2.unknownFields)) {
            return false;
        }
        if (this.hasExtensions) {
            return ((ExtendableMessage) generatedMessage).extensions.equals(((ExtendableMessage) generatedMessage2).extensions);
        }
        return true;
    }

    @Override
    public final GeneratedMessage newInstance() {
        MessageLiteWriter prototype = this.messageLite;
        // A GeneratedMessage prototype yields a new mutable instance directly; otherwise a builder
        // is created and its message is used.
        if (prototype instanceof GeneratedMessage) {
            return ((GeneratedMessage) prototype).newMutableInstance();
        }
        MessageBuilder messageBuilder = (MessageBuilder) prototype.newBuilderForType();
        boolean mutable = messageBuilder.message.isMutable();
        GeneratedMessage message = messageBuilder.message;
        // A builder message that is already immutable is returned as it is; a mutable one is
        // frozen through its registered schema and then its own makeImmutable before it is
        // returned.
        if (!mutable) {
            return message;
        }
        message.getClass();
        SchemaRegistry2.INSTANCE.getSchema(message.getClass()).makeImmutable(message);
        message.makeImmutable();
        return messageBuilder.message;
    }
}
