/*
 * Single-method source of a long timestamp, read through getTimestamp.
 */
package unnamed;

public interface TimestampSource {
    long getTimestamp();
}
