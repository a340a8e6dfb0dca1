/*
 * A non-null result passes silently; a null result is handed to Logger3.reportNull with a fixed
 * message.
 */
package unnamed;

public final class ProvidesNullCheck {
    public static void checkProvidesResult(Object result) {
        if(result != null) {
            return;
        }

        Logger3.reportNull("Cannot return null from a non-@Nullable @Provides method");
    }
}
