/*
 * Unchecked exception that carries a numeric code, kept in a public field and also written at the
 * front of the message.
 */
package unnamed;

public final class CodedException extends RuntimeException {
    public final int code;

    public CodedException(int code, String message, ChainedException cause) {
        super(messageOf(code, message), cause);
        this.code = code;
    }

    /**
     * Builds "code: message". For example, 42 with "Timeout" gives "42: Timeout", and 42 with a
     * null message gives just "42". The builder is presized to exactly the digits, two separator
     * characters and the message.
     */
    private static String messageOf(int code, String message) {
        if (message != null) {
            StringBuilder sb = new StringBuilder(String.valueOf(code).length() + 2 + message.length());
            sb.append(code);
            sb.append(": ");
            sb.append(message);
            return sb.toString();
        }
        return String.valueOf(code);
    }
}
