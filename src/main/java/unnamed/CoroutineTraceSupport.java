/*
 * Static initialization prepares coroutine stack trace recovery data: a synthetic frame whose
 * class is "_COROUTINE." plus CoroutineFrame's simple name, placed at the file and line of the
 * initializer's own first stack frame. It also looks up the canonical names of CoroutineBase and
 * this class.
 */
package unnamed;

public final class CoroutineTraceSupport {
    public static final int DEFAULT_VALUE = 0;

    static {
        Throwable exception = new Exception();
        String simpleName = CoroutineFrame.class.getSimpleName();
        // Index 0 of a freshly created exception's trace is the frame that created it, so the file
        // and line come from this initializer.
        StackTraceElement firstFrame = exception.getStackTrace()[0];
        StackTraceElement stackTraceElement = new StackTraceElement("_COROUTINE." + simpleName, "_", firstFrame.getFileName(), firstFrame.getLineNumber());
        // Class names used for stack trace recovery, falling back to fixed names when lookup fails.
        Object baseName;
        try {
            baseName = CoroutineBase.class.getCanonicalName();
        } catch (Throwable e) {
            baseName = new Recovery.Failure(e);
        }
        String baseContinuationImplClassName = (String) (Recovery.exceptionOrNull(baseName) != null
                ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl" : baseName);
        Object recoveryName;
        try {
            recoveryName = CoroutineTraceSupport.class.getCanonicalName();
        } catch (Throwable e) {
            recoveryName = new Recovery.Failure(e);
        }
        String stackTraceRecoveryClassName = (String) (Recovery.exceptionOrNull(recoveryName) != null
                ? "kotlinx.coroutines.internal.StackTraceRecoveryKt" : recoveryName);
    }
}
