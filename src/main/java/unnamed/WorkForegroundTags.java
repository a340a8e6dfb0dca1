/*
 * Holds a log tag built once, at class initialization, by LogTags.tagWithPrefix.
 */
package unnamed;

public final class WorkForegroundTags {
    public static final String TAG = LogTags.tagWithPrefix("WorkForegroundRunnable");
}
