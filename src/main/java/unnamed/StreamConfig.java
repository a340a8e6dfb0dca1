/*
 * Immutable value holding a timestamp in milliseconds, latitude and longitude, an int accuracy, a
 * Priority wrapping an int, and an Options set of three flags.
 */
package unnamed;

public final class StreamConfig {
    public final int accuracy;
    public final Options options;
    public final Priority priority;
    public final double latitude;
    public final double longitude;
    public final long timestampMillis;

    /**
     * Parameter order differs from field order: timestamp, priority, options, latitude, longitude,
     * accuracy.
     */
    public StreamConfig(long timestampMillis, Priority priority, Options options, double latitude, double longitude, int accuracy) {
        this.timestampMillis = timestampMillis;
        this.priority = priority;
        this.options = options;
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
    }

    public static final class Priority {
        public final int value;

        public Priority(int value) {
            this.value = value;
        }
    }

    public static final class Options {
        public final boolean enabled;
        public final boolean pinned;
        public final boolean visible;

        /**
         * Takes visible before pinned, although the fields declare pinned first, so arguments must
         * follow this order.
         */
        public Options(boolean enabled, boolean visible, boolean pinned) {
            this.enabled = enabled;
            this.visible = visible;
            this.pinned = pinned;
        }
    }
}
