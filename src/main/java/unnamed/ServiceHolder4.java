/*
 * Holds two shared executors created when the class loads: a MainThreadExecutor and a
 * DirectExecutor3.
 */
package unnamed;

public final class ServiceHolder4 {
    public static final MainThreadExecutor FIRST_INSTANCE = new MainThreadExecutor();
    public static final DirectExecutor3 SECOND_INSTANCE = new DirectExecutor3();
}
