/*
 * Abstract result carrying a status category and a delay in milliseconds.
 */
package unnamed;

public abstract class SyncResult {
    public abstract long getDelayMillis();

    public abstract Status2 getStatus();

    public enum Status2 {
        OK, TRANSIENT_ERROR, FATAL_ERROR, INVALID_PAYLOAD
    }
}
