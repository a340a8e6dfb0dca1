/*
 * Maps inputs 0 to 5 to the value one greater, so 0 gives 1 and 5 gives 6; any other input,
 * negative or above 5, gives 1.
 */
package unnamed;

public final class ValueMapper {
    public static int mapToIndex(int value) {
        int[] values = {1, 2, 3, 4, 5, 6};
        for (int i = 0; i < 6; i++) {
            int currentValue = values[i];
            int index = currentValue - 1;
            if (currentValue == 0) {
                throw null;
            }
            if (index == value) {
                return currentValue;
            }
        }
        return 1;
    }
}
