/*
 * Scans inline text for the parts of a link: where a destination ends, where a label ends, and
 * where the next unescaped character is. Each method returns an index, or -1 when the construct is
 * invalid. A backslash followed by a character that EscapeUtils.isEscapable accepts skips that
 * character, so it can neither close nor open anything.
 */
package unnamed;

public final class LinkScanner {
    public static boolean nullSafeEquals(Object o1, Object object) {
        // True when both are null, are the same object, or o1.equals(object).
        boolean z = (o1 == object || (o1 != null && o1.equals(object))) ? true : false;
        return z;
    }

    /**
     * Returns the index just past the destination, or -1. "<a b>" from 0 returns 5. For "a(b)c d"
     * from 0, '(' raises depth to 1 and ')' lowers it to 0, and the space at 5 returns 5.
     */
    public static int findLinkDestinationEnd(int i, CharSequence inline) {
        if (i >= inline.length()) {
            return -1;
        }
        if (inline.charAt(i) == '<') {
            while (true) {
                i++;
                if (i >= inline.length()) {
                    return -1;
                }
                char charAt = inline.charAt(i);
                // A bracketed destination may not span lines or contain another '<'; reaching the
                // end without '>' is also -1.
                if (charAt == '\n' || charAt == '<') {
                    return -1;
                }
                if (charAt == '>') {
                    break;
                }
                if (charAt != '\\') {
                    continue;
                }
                int next = i + 1;
                if (EscapeUtils.isEscapable(next, inline)) {
                    i = next;
                }
            }
            // The returned index points past the closing '>', not at it.
            i++;
            return i;
        }
        // nesting depth of unescaped parentheses
        int depth = 0;
        int i3 = i;
        while (i3 < inline.length()) {
            char charAt = inline.charAt(i3);
            // An unescaped NUL or space ends the destination; if it comes first, the destination
            // is empty and -1 is returned.
            if (charAt != '\0' && charAt != ' ') {
                if (charAt != '\\') {
                    if (charAt != '(') {
                        if (charAt != ')') {
                            // Other control characters such as tab also end the destination, with
                            // -1 when it is empty.
                            if (Character.isISOControl(charAt)) {
                                if (i3 != i) {
                                    return i3;
                                }
                                return -1;
                            }
                        } else {
                            // An unmatched ')' ends the destination at its own index. At position
                            // i this returns i itself, not -1.
                            if (depth == 0) {
                                return i3;
                            }
                            depth--;
                        }
                    } else if (++depth > 32) {
                        return -1;
                    }
                } else {
                    int next = i3 + 1;
                    if (EscapeUtils.isEscapable(next, inline)) {
                        i3 = next;
                    }
                }
                i3++;
                continue;
            }
            if (i3 == i) {
                return -1;
            }
            return i3;
        }
        // Reaching the end of the text ends the destination there.
        return inline.length();
    }

    /**
     * Returns the index of the first unescaped ']', -1 on an unescaped '[', or the length if
     * neither appears. For example, "ab]c" from 0 returns 2.
     */
    public static int findLinkLabelEnd(int i, CharSequence inline) {
        int i2 = i;
        while (true) {
            CharSequence charSequence = inline;
            if (i2 >= inline.length()) {
                return inline.length();
            }
            char charAt = charSequence.charAt(i2);
            if (charAt == '[') {
                return -1;
            }
            if (charAt == ']') {
                return i2;
            }
            if (charAt == '\\' && EscapeUtils.isEscapable(i2 + 1, charSequence)) {
                i2++;
            }
            i2++;
        }
    }

    /**
     * Returns the index of the first unescaped c, or the length if none is found. When c is ')',
     * an unescaped '(' found first returns -1.
     */
    public static int findUnescapedChar(CharSequence inline, int i, char c) {
        int i2 = i;
        while (true) {
            CharSequence charSequence = inline;
            if (i2 >= inline.length()) {
                return inline.length();
            }
            char charAt = charSequence.charAt(i2);
            if (charAt == '\\' && EscapeUtils.isEscapable(i2 + 1, charSequence)) {
                i2++;
            } else if (charAt == c) {
                return i2;
            } else {
                if (c == ')' && charAt == '(') {
                    return -1;
                }
            }
            i2++;
        }
    }
}
