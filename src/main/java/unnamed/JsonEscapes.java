/*
 * Lookup tables for escaping characters 0 to 92 in JSON strings, indexed by character code:
 * ESCAPES holds the escape text, and ESCAPE_FLAGS marks which codes need one.
 */
package unnamed;

public final class JsonEscapes {
    public static final byte[] ESCAPE_FLAGS;
    public static final String[] ESCAPES;

    static {
        // Length 93 covers codes up to the backslash at 92, and codes 32 to 91 other than the
        // quote at 34 stay null. Each control code first gets a backslash-u form with four hex
        // digits; for example, 31 gives 001f after the u.
        String[] escapes = new String[93];
        for (int i = 0; i < 32; i++) {
            escapes[i] = "\\u" + hexDigit(i >> 12) + hexDigit(i >> 8) + hexDigit(i >> 4) + hexDigit(i);
        }
        // These seven assignments run after the loop, so the short escapes replace the long forms
        // for tab, backspace, newline, carriage return and form feed.
        escapes[34] = "\\\"";
        escapes[92] = "\\\\";
        escapes[9] = "\\t";
        escapes[8] = "\\b";
        escapes[10] = "\\n";
        escapes[13] = "\\r";
        escapes[12] = "\\f";
        ESCAPES = escapes;
        byte[] escapeFlags = new byte[93];
        for (int i = 0; i < 32; i++) {
            escapeFlags[i] = 1;
        }
        // Every control code gets 1, the quote, the backslash and the five short-escaped codes get
        // other nonzero values, and all remaining codes stay 0.
        escapeFlags[34] = 34;
        escapeFlags[92] = 92;
        escapeFlags[9] = 116;
        escapeFlags[8] = 98;
        escapeFlags[10] = 110;
        escapeFlags[13] = 114;
        escapeFlags[12] = 102;
        ESCAPE_FLAGS = escapeFlags;
    }

    /**
     * Returns the lowest four bits as a lowercase hex digit: 3 gives 48 + 3, which is '3', and 10
     * gives 87 + 10, which is 'a'.
     */
    public static final char hexDigit(int value) {
        int nibble = value & 15;
        return (char) ((nibble < 10 ? 48 : 87) + nibble);
    }
}
