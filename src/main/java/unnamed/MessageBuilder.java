/*
 * Builder over a generated message that keeps a default instance and a working message, which may
 * be mutable or frozen. Editing calls first go through ensureMutable, which replaces a frozen
 * working message with a fresh mutable copy made through the class's schema. build and clone
 * freeze a mutable working message in place, through the schema and through the message itself.
 * build then rejects an uninitialized result, while clone hands the same frozen message to a new
 * builder obtained from the default instance.
 */
package unnamed;

import java.io.IOException;

public class MessageBuilder<MessageType extends GeneratedMessage<MessageType, BuilderType>, BuilderType extends MessageBuilder<MessageType, BuilderType>> extends AbstractMessageBuilder<MessageType, BuilderType> {

    public final GeneratedMessage defaultInstance;
    public GeneratedMessage message;

    public MessageBuilder(MessageType messageType) {
        this.defaultInstance = messageType;
        // The default instance must be frozen; a mutable one stops construction.
        if (messageType.isMutable()) {
            Preconditions5.fail("Default instance must be immutable.");
            throw null;
        }
        // Work starts on a new mutable instance, so the default instance is never written.
        this.message = messageType.newMutableInstance();
    }

    public final void ensureMutable() {
        // If the message is already mutable, edits can go straight into it.
        if (message.isMutable())
            return;

        GeneratedMessage instance = defaultInstance.newMutableInstance();
        GeneratedMessage instance2 = this.message;
        // copyFrom(target, source) puts the frozen message's fields into the new instance and
        // leaves the frozen one untouched.
        SchemaRegistry2.INSTANCE.getSchema(instance.getClass()).copyFrom(instance, instance2);
        this.message = instance;
    }

    @Override
    public final MessageBuilder clone() {
        // dynamicMethod(5) on the default instance supplies the new builder, which shares message
        // with this one after the freeze below.
        MessageBuilder dynamicMethod = (MessageBuilder) defaultInstance.dynamicMethod(5);
        GeneratedMessage clone;
        if (message.isMutable()) {
            clone = message;
            Class<?> cls = clone.getClass();
            // Freezing the shared message means the next edit through either builder goes through
            // ensureMutable and copies first, so neither builder sees the other's changes.
            SchemaRegistry2.INSTANCE.getSchema(cls).makeImmutable(clone);
            clone.makeImmutable();
            clone = this.message;
        } else {
            clone = this.message;
        }
        dynamicMethod.message = clone;
        return dynamicMethod;
    }

    public final MessageType build() {
        GeneratedMessage generatedMessage;
        if (!message.isMutable()) {
            generatedMessage = this.message;
        } else {
            generatedMessage = this.message;
            Class<?> cls = generatedMessage.getClass();
            SchemaRegistry2.INSTANCE.getSchema(cls).makeImmutable(generatedMessage);
            generatedMessage.makeImmutable();
            generatedMessage = this.message;
        }
        generatedMessage.getClass();
        // Required fields are checked after freezing; on failure UninitializedMessageException is
        // thrown and the message stays frozen.
        if (!GeneratedMessage.isInitialized(generatedMessage, true)) {
            throw new UninitializedMessageException();
        }
        return (MessageType) generatedMessage;
    }

    public final void mergeFrom(GeneratedMessage generatedMessage) {
        // A message equal to the default instance is skipped and leaves message untouched, even
        // when message is frozen.
        if (!defaultInstance.equals(generatedMessage)) {
            ensureMutable();
            GeneratedMessage generatedMessage2 = this.message;
            SchemaRegistry2.INSTANCE.getSchema(generatedMessage2.getClass()).copyFrom(generatedMessage2, generatedMessage);
        }
    }

    public final void mergeFromBytes(byte[] bytes, int length, ChannelMode extensionRegistry) throws ApiIOException {
        ensureMutable();
        try {
            GeneratedMessage generatedMessage = this.message;
            Class<?> cls = generatedMessage.getClass();
            // Parses bytes from offset 0 up to length into the working message, with the registry
            // wrapped in a TextBuilder.
            SchemaRegistry2.INSTANCE.getSchema(cls).mergeFrom(generatedMessage, bytes, 0, length, new TextBuilder(extensionRegistry));
        } catch (ApiIOException e) {
            throw e;
        } catch (IndexOutOfBoundsException e) {
            throw new ApiIOException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.", e);
        } catch (IOException e2) {
            // Any other IOException goes to ErrorReporter.report instead of being thrown.
            ErrorReporter.report("Reading from byte array should not throw IOException.", e2);
        }
    }
}
