/*
 * Returns the stack frames that follow the CallerLogger frames, capped at maxDepth, or all of them
 * when maxDepth is -1; zero and other negatives fail the precondition.
 */
package unnamed;

public final class CallerStackTraceProvider implements StackTraceProvider {
    @Override // unnamed.StackTraceProvider
    public final StackTraceElement[] getStackTraceElements(int i) {
        Throwable th = new Throwable();
        boolean z = false;
        if (i == -1 || i > 0) {
            StackTraceElement[] stackTrace = th.getStackTrace();
            String name = CallerLogger.class.getName();
            int length = stackTrace.length;
            // Scanning starts at index 3. z turns true at the first CallerLogger frame, and the
            // next non-logger frame is where the copy begins.
            int i2 = 3;
            // Skip to the first frame after the logger's own frames
            while (true) {
                if (i2 >= length) {
                    i2 = -1;
                    break;
                } else if (stackTrace[i2].getClassName().equals(name)) {
                    z = true;
                } else if (z) {
                    break;
                }
                i2++;
            }
            // When there is no logger frame, or nothing after it, the result is an empty array.
            if (i2 == -1) {
                return new StackTraceElement[0];
            }
            // E.g. with 20 frames and a start of 6, maxDepth 5 copies 5 frames and maxDepth -1
            // copies 14.
            int length2 = stackTrace.length - i2;
            if (i > 0 && i < length2) {
                length2 = i;
            }
            StackTraceElement[] stackTraceElementArr = new StackTraceElement[length2];
            System.arraycopy(stackTrace, i2, stackTraceElementArr, 0, length2);
            return stackTraceElementArr;
        }
        Preconditions5.fail("maxDepth must be > 0 or -1");
        return null;
    }
}
