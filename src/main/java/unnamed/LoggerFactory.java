/*
 * Creates a logger backend for each name, all sharing one level, set and value encoder.
 */
package unnamed;

import java.util.Set;
import java.util.logging.Level;

public final class LoggerFactory implements ProviderResolver {
    public final Level level;
    public final Set log;
    public final ValueEncoder msg;

    public LoggerFactory(Level level, Set set, ValueEncoder valueEncoder) {
        this.level = level;
        this.log = set;
        this.msg = valueEncoder;
    }

    @Override
    public final AbstractBackend resolve(String str) {
        // A new backend is built on every call; nothing is cached, so the same name twice gives
        // two separate instances.
        return new LevelLoggerBackend(str, this.level, this.log, this.msg);
    }
}
