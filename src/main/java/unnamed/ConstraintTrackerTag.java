/*
 * Holds a log tag built once, at class load, by Logs.create.
 */
package unnamed;

public final class ConstraintTrackerTag {
    public static final String TAG = Logs.create("ConstraintTracker");
}
