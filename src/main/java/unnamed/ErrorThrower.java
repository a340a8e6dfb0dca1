/*
 * Appends both objects' string forms to the message and throws the result as
 * IllegalArgumentException; the method never returns normally.
 */
package unnamed;

public final class ErrorThrower {

    public static void throwWithMessage(Object obj1, Object obj2, String message) {

        StringBuilder strBuilder = new StringBuilder(message);
        strBuilder.append(obj1);
        strBuilder.append(obj2);

        throw new IllegalArgumentException(strBuilder.toString());
    }
}
