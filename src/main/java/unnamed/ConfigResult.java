/*
 * Abstract result that reports a config status, a message and a timeout in milliseconds.
 */
package unnamed;

public abstract class ConfigResult {

    public enum ConfigStatus {OK, BAD_CONFIG, AUTH_ERROR}

    public abstract ConfigStatus status();

    public abstract String message();

    public abstract long timeoutMillis();
}
