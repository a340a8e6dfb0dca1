/*
 * Holds one static, insertion-ordered set shared by the whole process.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class ActiveSessions {
    public static final LinkedHashSet sessions = new LinkedHashSet<>();
}
