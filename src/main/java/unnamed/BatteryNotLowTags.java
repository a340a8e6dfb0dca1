/*
 * Holds the tag that WorkLogger.createTag builds from the name BatteryNotLowTracker.
 */
package unnamed;

public final class BatteryNotLowTags {

    public static final String TAG = WorkLogger.createTag("BatteryNotLowTracker");

}
