/*
 * Always throws ProcessingException whose message is format followed by both objects appended.
 */
package unnamed;

public final class ExceptionThrower2 {
    public static void throwWithMessage(Object obj, Object obj2, String format) {
        throw new ProcessingException(format + obj + obj2);
    }
}
