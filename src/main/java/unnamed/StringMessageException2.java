/*
 * MessageException subtype built from nothing but a message string.
 */
package unnamed;

public class StringMessageException2 extends MessageException {
    public StringMessageException2(String str) {
        super(str);
    }
}
