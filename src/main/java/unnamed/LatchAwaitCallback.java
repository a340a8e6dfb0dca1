/*
 * Reports an operation's outcome to resultCallback when onError is called. A non-null error goes
 * to onFailure. Otherwise onSuccess gets the stored result. When waitForCompletion is set, it
 * first starts TransportSenderTask on a new thread and waits up to two seconds on a shared
 * one-count latch.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class LatchAwaitCallback implements ErrorCallback2 {

    public final TransportConnection connection;
    public final Callback7 resultCallback;
    public final boolean waitForCompletion;
    public final DeliveryResult result;

    public LatchAwaitCallback(TransportConnection connection, Callback7 resultCallback, boolean waitForCompletion, DeliveryResult result) {
        this.connection = connection;
        this.resultCallback = resultCallback;
        this.waitForCompletion = waitForCompletion;
        this.result = result;
    }

    @Override
    public void onError(Exception error) {
        Callback7 callback = this.resultCallback;
        // A failure ends the call: no thread is started and onSuccess is not called.
        if (error != null) {
            callback.onFailure(error);
            return;
        }
        if (this.waitForCompletion) {
            CountDownLatch latch = new CountDownLatch(1);

            new Thread(new TransportSenderTask(this.connection, latch)).start();

            TimeUnit unit = TimeUnit.NANOSECONDS;
            ExecutorService executor = TaskAwaiter.EXECUTOR;
            boolean interrupted = false;
            // Waits up to two seconds, ignoring interruptions but restoring the flag afterwards.
            try {
                // The deadline is fixed once. After an interruption at, say, 0.5 s, the next await
                // waits only the remaining 1.5 s, not a fresh two seconds.
                long deadline = System.nanoTime() + 2000000000L;
                long waitNanos = 2000000000L;
                while (true) {
                    try {
                        latch.await(waitNanos, unit);
                        break;
                    } catch (InterruptedException ignored) {
                        interrupted = true;
                        waitNanos = deadline - System.nanoTime();
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
            // onSuccess runs whether the latch reached zero or the wait timed out, because await's
            // return value is not checked.
            callback.onSuccess(this.result);
        } else {
            callback.onSuccess(this.result);
        }
    }
}
