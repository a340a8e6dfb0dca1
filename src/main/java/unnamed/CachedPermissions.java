/*
 * Tests whether a day key is present in a result's entry map, and holds one shared LocalValue.
 */
package unnamed;

public final class CachedPermissions {
    public static final LocalValue cache = new LocalValue<>(new EmptyResultFunction2());

    public static final boolean isEnabled(ReasonsResults reasonsResults, long sourceDay) {
        SwissLongMap swissLongMap;
        // A null result or null entries give false.
        if (reasonsResults == null || (swissLongMap = reasonsResults.getEntries()) == null) {
            return false;
        }
        return swissLongMap.containsKey(sourceDay);
    }
}
