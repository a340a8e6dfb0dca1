/*
 * Joins two strings and two Word values, in argument order, into one string; get() throws
 * IllegalStateException on every call.
 */
package unnamed;

public final class ConcatStringFactory implements Provider2 {
    public static String concatFourParts(String a, Word b, String c, Word d) {
        return new StringBuilder().append(a).append(b).append(c).append(d).toString();
    }

    @Override // unnamed.Provider2
    public Object get() {
        throw new IllegalStateException();
    }
}
