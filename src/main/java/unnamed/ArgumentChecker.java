/*
 * Throws IllegalArgumentException with a concatenated message, and consumes objects by casting
 * them to String.
 */
package unnamed;

public final class ArgumentChecker implements ValueConsumer<Object> {
    /**
     * Values are appended after the template, not formatted into it, so fail("n=", 1, 2, null, 4)
     * throws with the message "n=12null4".
     */
    public static final void fail(String template, Object p1, Object p2, Object p3, Object p4) {
        String message = new StringBuilder(template).append(p1).append(p2).append(p3).append(p4).toString();
        throw new IllegalArgumentException(message.toString());
    }

    @Override
    public void accept(Object obj) {
        String value = (String) obj;
        OsagoPolicyInfoFragment.Companion companion = OsagoPolicyInfoFragment.Companion;
    }
}
