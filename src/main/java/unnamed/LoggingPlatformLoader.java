/*
 * Resolves the logging platform once, during class initialization. It uses the provided platform
 * instance if that class is present; otherwise it takes the first named platform class that can be
 * constructed reflectively. If none can be constructed, initialization fails with a message that
 * lists each class name and its failure.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class LoggingPlatformLoader {
    public static final LoggingPlatform platform;

    static {
        LoggingPlatform loadedPlatform;
        StringBuilder sb;
        LoggingPlatform candidate = null;
        try {
            // If the provided class is absent, NoClassDefFoundError is raised here, and the code
            // falls through to the reflective search.
            loadedPlatform = ProvidedPlatform.INSTANCE;
        } catch (NoClassDefFoundError unused) {
            loadedPlatform = null;
        }
        if (loadedPlatform == null) {
            int i = 0;
            sb = new StringBuilder();
            // Try each known platform class in turn and keep the first that can be instantiated
            while (true) {
                String[] strArr = LoggingPlatform.PLATFORM_CLASS_NAMES;
                // Only the first three entries of the name array are tried, whatever the array's
                // length.
                if (i >= 3) {
                    break;
                }
                String str = strArr[i];
                try {
                    candidate = (LoggingPlatform) Class.forName(str).getConstructor(new Class[0]).newInstance(new Object[0]);
                    break;
                } catch (Throwable th) {
                    Throwable cause = th;
                    sb.append('\n');
                    sb.append(str);
                    sb.append(": ");
                    // Reflective construction wraps any exception thrown by the constructor, so it
                    // is unwrapped to record the real cause.
                    if (cause instanceof InvocationTargetException) {
                        cause = cause.getCause();
                    }
                    sb.append(cause);
                    i++;
                }
            }
            if (candidate != null) {
                loadedPlatform = candidate;
            } else {
                // A throw from the static initializer leaves this class unusable, and later uses
                // get NoClassDefFoundError.
                throw new IllegalStateException(sb.insert(0, "No logging platforms found:").toString());
            }
        }
        platform = loadedPlatform;
    }
}
