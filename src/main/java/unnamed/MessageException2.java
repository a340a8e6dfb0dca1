/*
 * Exception type that only passes its message to BaseException.
 */
package unnamed;

public final class MessageException2 extends BaseException {
	public MessageException2(String str) {
		super(str);
	}
}
