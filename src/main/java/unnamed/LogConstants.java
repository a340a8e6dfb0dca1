/*
 * Class load sets DEFAULT_FLAGS to 0 and creates a java.util.logging logger named after this
 * class.
 */
package unnamed;

import java.util.logging.Logger;

public final class LogConstants {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        Logger.getLogger(LogConstants.class.getName());
    }
}
