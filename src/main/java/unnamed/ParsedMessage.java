/*
 * Immutable message with a text field, a list field and several flags, built from a shared default
 * instance and a schema registry. parseFrom creates a fresh mutable instance, lets the registered
 * schema merge the stream into it, freezes it, turns failures into ApiIOException, and finally
 * checks that the message is initialized. dynamicMethod answers the base class's numbered requests
 * for the default instance, a new instance, schema info and a lazily created parser.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class ParsedMessage extends MessageBase implements Mappable {
    /**
     * Created on the first request through dynamicMethod; volatile, so the double-checked locking
     * there publishes a fully built parser.
     */
    private static volatile MessageParser PARSER;
    private static final ParsedMessage DEFAULT_INSTANCE = new ParsedMessage();
    private int presenceBits;
    private boolean enabled;
    private int limit;
    private boolean hidden;
    private boolean archived;
    private boolean pinned;
    private String text;
    private MessageList items;

    static {
        // Registers DEFAULT_INSTANCE under this class when the class loads.
        MessageBase.registerDefaultInstance(ParsedMessage.class, DEFAULT_INSTANCE);
    }

    public final String getText() {
        return this.text;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void resetLimit() {
        LimitMode.forNumber(this.limit);
    }

    public static ParsedMessage parseFrom(InputStream inputStream, ChannelMode extensionRegistryLite) throws ApiIOException {
        MessageBase defaultInstance = DEFAULT_INSTANCE;
        CodedInput codedInput = CodedInput.newInstance(inputStream, 4096);
        MessageBase parsePartialFrom = defaultInstance.newMutableInstance();
        try {
            SchemaHandler schema = SchemaRegistry2.INSTANCE.schemaFor(parsePartialFrom.getClass());
            CodedInputReader reader = codedInput.wrapper;
            // Reuses the reader wrapper already set on the input when there is one; otherwise it
            // wraps the input in a new reader.
            schema.mergeFrom(parsePartialFrom, reader == null ? new CodedInputReader(codedInput) : reader, extensionRegistryLite);
            schema.makeImmutable(parsePartialFrom);
        } catch (ApiIOException e) {
            // An ApiIOException flagged rethrowWrapped is wrapped in a new one with the same
            // message; any other ApiIOException passes through unchanged.
            if (e.rethrowWrapped) {
                throw new ApiIOException(e.getMessage(), e);
            }
            throw e;
        } catch (MissingFieldsException e2) {
            throw e2.toApiIOException();
        } catch (IOException e3) {
            // An IOException or RuntimeException whose cause is an ApiIOException is unwrapped to
            // that cause; other IOExceptions are wrapped as ApiIOException, and other runtime
            // exceptions pass through.
            if (e3.getCause() instanceof ApiIOException) {
                throw (ApiIOException) e3.getCause();
            }
            throw new ApiIOException(e3.getMessage(), e3);
        } catch (RuntimeException e4) {
            if (e4.getCause() instanceof ApiIOException) {
                throw (ApiIOException) e4.getCause();
            }
            throw e4;
        }
        // Reached only after a successful merge, so a message that parses but is incomplete still
        // fails here.
        MessageBase.checkInitialized(parsePartialFrom);
        return (ParsedMessage) parsePartialFrom;
    }

    public ParsedMessage() {
        // Defaults keep getText from returning null on a message whose text was never set.
        this.text = "";
        this.items = ProtoArrays.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Codes are offset by one: 1 gives the byte 1, 3 the schema info, 4 a new instance, 5 a
        // ThrowableWrapper around the default, 6 the default and 7 the parser; 2 or any other
        // value reaches throw null, which raises NullPointerException.
        int i2 = i - 1;
        if (i2 == 0) {
            return Byte.valueOf((byte) 1);
        }
        if (i2 == 2) {
            Object[] objArr = {"", "", "", "", "", LimitMode.internalGetVerifier(), "", "", ""};
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objArr);
        }
        if (i2 == 3) {
            return new ParsedMessage();
        }
        if (i2 == 4) {
            return new ThrowableWrapper(DEFAULT_INSTANCE);
        }
        if (i2 == 5) {
            return DEFAULT_INSTANCE;
        }
        if (i2 == 6) {
            MessageParser parser = PARSER;
            if (parser == null) {
                synchronized (ParsedMessage.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new InstanceFactory(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        }
        throw null;
    }
}
