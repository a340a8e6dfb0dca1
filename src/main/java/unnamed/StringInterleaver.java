/*
 * Builds strings by interleaving two inputs character by character and uses this to form the
 * static prefix and suffix constants. It also keeps shared default provider and handler instances
 * and a per-instance ValueSource.
 */
package unnamed;

public final class StringInterleaver {
    public static final DefaultProvider instance = new DefaultProvider();
    public static final String prefix = interleave("hts/cahyiseot-agolai.o/1frlglgc/aclg", "");
    public static final String suffix = interleave("", "");
    public static final DefaultHandler handler = new DefaultHandler();
    public final ValueSource source;

    public StringInterleaver(ValueSource valueSource) {
        this.source = valueSource;
    }

    public static String interleave(String str, String str2) {
        // The first string must be the same length as the second or exactly one longer; otherwise
        // Preconditions5.fail runs and null is returned.
        int i = str.length() - str2.length();
        if (i < 0 || i > 1) {
            Preconditions5.fail("Invalid input received");
            return null;
        }
        StringBuilder sb = new StringBuilder(str2.length() + str.length());
        // Example: "ace" and "bd" give a, b, c, d, e, which is "abcde". The length check
        // guarantees the second string never runs out early.
        for (int i2 = 0; i2 < str.length(); i2++) {
            sb.append(str.charAt(i2));
            if (str2.length() > i2) {
                sb.append(str2.charAt(i2));
            }
        }
        return sb.toString();
    }
}
