/*
 * Checks the first count slots of an array, reports only the first null index through Logger3,
 * then stops.
 */
package unnamed;

public final class NullCheckUtil {
    public static void checkNotNullElements(int count, Object[] array) {
        for (int index = 0; index < count; index++) {
            if (array[index] == null) {
                Logger3.report(StringConcat.concat(index, "at index "));
                return;
            }
        }
    }
}
