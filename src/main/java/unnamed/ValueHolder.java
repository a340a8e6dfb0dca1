/*
 * Wraps one value; isWildcardChar accepts '0' to '9' and the codes 35 and 42.
 */
package unnamed;

public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }

    public static boolean isWildcardChar(int c) {
        return ('0' <= c && c <= '9') || c == 35 || c == 42;
    }
}
