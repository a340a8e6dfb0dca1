/*
 * Picks a StackTraceProvider once, at class load, by trying two named implementations in order and
 * falling back to CallerStackTraceProvider.
 */
package unnamed;

public final class StackGetterHolder {
    public static final String[] STACK_GETTER_CLASS_NAMES = {"com.google.common.flogger.util.StackWalkerStackGetter", "com.google.common.flogger.util.JavaLangAccessStackGetter"};
    /**
     * Depends on the name array above being initialized first, since static fields initialize in
     * textual order.
     */
    public static final StackTraceProvider STACK_GETTER = getBestStackGetter();

    // Uses the first listed getter that can be instantiated, else the fallback provider.
    private static StackTraceProvider getBestStackGetter() {
        for (String str : STACK_GETTER_CLASS_NAMES) {
            StackTraceProvider stackTraceProvider = null;
            try {
                // Any failure is swallowed, including a missing class, a type mismatch or a
                // constructor error, and the loop moves on to the next name.
                stackTraceProvider = (StackTraceProvider) Class.forName(str).asSubclass(StackTraceProvider.class).getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable unused) {
            }
            if (stackTraceProvider != null) {
                return stackTraceProvider;
            }
        }
        return new CallerStackTraceProvider();
    }
}
