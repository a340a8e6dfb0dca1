/*
 * Caps stack traces at 1024 frames; arrays of 1024 frames or fewer come back as the same instance.
 */
package unnamed;

public final class StackTraceTruncator implements StackTraceTransform {
    @Override // unnamed.StackTraceTransform
    public final StackTraceElement[] transform(StackTraceElement[] stackTraceElementArr) {
        if (stackTraceElementArr.length <= 1024) {
            return stackTraceElementArr;
        }
        // Keep the first and the last 512 frames.
        StackTraceElement[] truncated = new StackTraceElement[1024];
        int half = 512;
        int start = 0;
        System.arraycopy(stackTraceElementArr, start, truncated, start, half);
        // Example: for 1500 frames, indices 0 to 511 fill the start and indices 988 to 1499 fill
        // slots 512 to 1023.
        System.arraycopy(stackTraceElementArr, stackTraceElementArr.length - half, truncated, half, half);
        return truncated;
    }
}
