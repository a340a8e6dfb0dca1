/*
 * Triggers ProtoInit.init() during class initialization, so it has run before any subclass parser
 * exists.
 */
package unnamed;

public abstract class BaseMessageParser<MessageType extends MessageLite> implements MessageParser<MessageType> {
    static {
        ProtoInit.init();
    }
}
