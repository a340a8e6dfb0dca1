/*
 * Abstract parser base whose class loading first runs LibraryInit.init().
 */
package unnamed;

public abstract class AbstractMessageLite<MessageType extends MessageLite> implements Parser<MessageType> {
    static {
        LibraryInit.init();
    }
}
