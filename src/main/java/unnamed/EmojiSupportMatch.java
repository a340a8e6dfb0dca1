/*
 * Wraps an int code with value-based equality, hashing and a readable name. toName maps 0, 1 and 2
 * to Default, None and All; any other int, such as 5, gives "Invalid(value=5)".
 */
package unnamed;

public final class EmojiSupportMatch {
    public final int value;

    public static String toName(int value) {
        if (value == 0) {
            return "EmojiSupportMatch.Default";
        }
        if (value == 1) {
            return "EmojiSupportMatch.None";
        }
        if (value == 2) {
            return "EmojiSupportMatch.All";
        }
        return "Invalid(value=" + value + ')';
    }

    public EmojiSupportMatch(int value) {
        this.value = value;
    }

    public final boolean equals(Object obj) {
        // Equal only to another EmojiSupportMatch holding the same value; null or any other type
        // gives false.
        if (obj instanceof EmojiSupportMatch) {
            if (this.value == ((EmojiSupportMatch) obj).value) {
                return true;
            }
        }

        return false;
    }

    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    public final String toString() {
        return toName(this.value);
    }
}
