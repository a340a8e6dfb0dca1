/*
 * An immutable record of a config entry, a tag and a time in milliseconds.
 */
package unnamed;

public final class TimedConfig {
    public final ConfigEntry config;
    public final String tag;
    public final long timeMillis;

    public TimedConfig(ConfigEntry config, String tag, long timeMillis) {
        this.config = config;
        this.tag = tag;
        this.timeMillis = timeMillis;
    }
}
