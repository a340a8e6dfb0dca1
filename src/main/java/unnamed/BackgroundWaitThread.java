/*
 * A low-priority thread that does nothing but block on its own monitor until it is interrupted.
 */
package unnamed;

public final class BackgroundWaitThread extends Thread {
    public BackgroundWaitThread(ThreadGroup threadGroup, String name) {
        super(threadGroup, name);
    }

    @Override
    public final void run() {
        // Priority 19 is the lowest thread priority Android defines, so this idle thread never
        // competes with real work.
        android.os.Process.setThreadPriority(19);
        synchronized (this) {
            try {
                while (true) {
                    wait();
                }
            } catch (InterruptedException e) {
                // An interrupt ends the thread.
            }
        }
    }
}
