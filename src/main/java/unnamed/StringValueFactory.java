/*
 * Passes the value to ValuePreconditions.throwIllegalStateAsVoid, then returns a new AppException
 * built with 0.
 */
package unnamed;

public final class StringValueFactory {

    public static AppException create(String value) {

        ValuePreconditions.throwIllegalStateAsVoid(value);

        return new AppException(0);
    }
}
